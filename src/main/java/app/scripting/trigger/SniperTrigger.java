/*
 * Kills the hero by sniper when they move right past x 1315 before the helmet tube is on the gate,
 * and stops them past x 2959.
 */
package app.scripting.trigger;

import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.CreatureCore;
import app.game.core.story.StoryFlag;

public class SniperTrigger implements Trigger {

    public final GameView game;

    public SniperTrigger(GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if(game.getBattlefieldView().player.isMovingRight()
                && game.getBattlefieldView().player.getMapX() > 1315
                && !game.hasCompleted(StoryFlag.ch2_helmet_tube_on_gate)) {

            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            // This branch neither stops the player nor sets a flag, and the call returns false.
            spriteFor.runScript( spriteFor.creatureType,
                    "sound [general_sniper1], " +
                            "animate die times [1][default], " +
                            "move idle [fred_front_dead], " +
                            "system interrupt_youre_dead [true], " +
                            "idle" );
        } else if(game.getBattlefieldView().player.isMovingRight()
                && game.getBattlefieldView().player.getMapX() > 2959) {
            game.getBattlefieldView().player.stop();
            return true;
        }

        return false;
    }
}
