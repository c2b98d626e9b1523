/*
 * Digit wheel of a four-digit suitcase combination; each use advances the wheel's digit and then
 * checks all four wheels. It looks up the four digit creatures in the battlefield view on first
 * use and, while the suitcase is still shut, opens it when the digits read 1894.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.game.core.action.ActionType;
import app.creature2.CreatureType;
import app.creature.CreatureCore;
import app.game.engine.sound.SoundType;
import app.game.core.story.StoryFlag;

/**
 * Ontsluit de koffer met het logboek erin.
 */
public class SuitcaseLock extends InteractiveActor {

    /**
     * Current digit, 0 to 9; the frame shown is this value plus one.
     */
    public int animationStep = 0;
    /**
     * Filled on first use and kept by this instance.
     */
    public CreatureCore digit1, digit2, digit3, digit4;

    public SuitcaseLock(CreatureType bt, GameView game_) {
        super(bt, game_);
    }
    
    @Override
    public boolean isVisible() {
        return false;
    }

    /**
     * Always use, whether blocking or not.
     */
    @Override
    public ActionType getAction() {
        return ActionType.use;
    }

    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isUse()) {
            // Wraps 9 to 0: from 9 a press gives 10, which resets to 0, and frame 1 is shown.
            animationStep++;
            if (animationStep == 10) {
                animationStep = 0;
            }
            sprite.digit = animationStep;
            game.getBattlefieldView().hero.playSound(SoundType.suitecase_button);
            String effectScript = "animate idle last [" + (animationStep + 1) + "]";
            runScript(creatureType, effectScript);

            if (digit1 == null) {
                digit1 = game.getBattlefieldView().creatures.get(CreatureType.suitcase_number1);
                digit2 = game.getBattlefieldView().creatures.get(CreatureType.suitcase_number2);
                digit3 = game.getBattlefieldView().creatures.get(CreatureType.suitcase_number3);
                digit4 = game.getBattlefieldView().creatures.get(CreatureType.suitcase_number4);
            }
            // The check runs only while the suitcase is shut and all four sprites exist.
            if (!game.hasCompleted(StoryFlag.ch1_suitcase_open) && digit1.sprite != null && digit2.sprite != null && digit3.sprite != null && digit4.sprite != null) {
                // Digits one to four joined in order; for example 1, 8, 9, 4 gives "1894".
                String code =
                        "" + digit1.sprite.digit + digit2.sprite.digit + digit3.sprite.digit + digit4.sprite.digit;
                if (code.equals("1894")) {
                    // Adds the flag straight to progress and activates the open suitcase and the
                    // logbook.
                    game.getGameProgress().completedStories.add(StoryFlag.ch1_suitcase_open);
                    game.getBattlefieldView().creatures.get(CreatureType.suitcase_open).active = true;
                    game.getBattlefieldView().creatures.get(CreatureType.logbook).active = true;
                    game.getBattlefieldView().hero.playSound(SoundType.suitecase_open);
                }
            }
        }
    }
}
