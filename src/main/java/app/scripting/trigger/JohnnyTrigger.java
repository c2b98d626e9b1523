/*
 * Handles Johnny's greeting, the map edges and the logbook reminder, tried in that order, with the
 * first match winning. Each matching branch stops the player and returns true; when none match the
 * call returns false.
 */
package app.scripting.trigger;

import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.CreatureCore;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class JohnnyTrigger implements Trigger {
    public final GameView game;

    public JohnnyTrigger(GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        // Example: a player moving right at x 1900 with neither flag set matches here, even if the
        // logbook branch would also match.
        if (game.getBattlefieldView().player.isMovingRight()
                && game.getBattlefieldView().player.getMapX() > 1803
                && !game.hasCompleted(StoryFlag.ch1_johnny_greets_hero)
                && !game.hasCompleted(StoryFlag.ch1_dirk_fred_johnny_in_basement)) {
            game.getBattlefieldView().player.stop();

            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            spriteFor.runScript(spriteFor.creatureType, "wait, " +
                    "dir [right], " +
                    "text [store_johnny_greets_hero_2], " +
                    "done [" + StoryFlag.ch1_johnny_greets_hero + "], " +
                    "proceed [" + CreatureType.johnny + "], " +
                    "idle");


            CreatureCore spriteFor2 = game.getSpriteFor(CreatureType.johnny);
            // Johnny's script places him at 1415, 75 and makes him not checkable. After mark [1]
            // it runs idle frames, then listen frames rising to 3, a long listen and falling back
            // to 1, and ends in go [1], which names the same mark.
            spriteFor2.runScript( spriteFor2.creatureType,
                    "sound [general_horn1], " +
                            "move idle [johnny_talk], " +
                            "idle, " +
                            "text [store_johnny_greets_johnny_1], " +
                            "proceed [hero], " +
                            "wait, " +
                            "unmove idle, " +
                            "xy [1415, 75], " +
                            "creature [self][checkable][false], " +
                            "mark [1], " +
                            "move idle [johnny_idle], " +
                            "animate idle times [70][default], " +


                            "animate listen [1 1 1 1 1 2 2 2 3], " +
                            "animate listen times [50][default], " +
                            "animate listen [3 2 2 1 1 1 1 1], " +
                            "go [1]");

            return true;
        } else if(game.getBattlefieldView().player.getMapX() < 90 && game.getBattlefieldView().player.isMovingLeft()
                || game.getBattlefieldView().background.reachedBy(game.getBattlefieldView().player)) {
            game.getBattlefieldView().player.stop();
            return true;
        } else if(game.getBattlefieldView().player.getMapX() > 1400
                && game.getBattlefieldView().player.isMovingRight()
                        && game.hasInventoryItem(ItemType.logbook)
                        && !game.hasCompleted(StoryFlag.ch1_logbook_read)) {
            game.getBattlefieldView().player.stop();

            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            spriteFor.runScript(spriteFor.creatureType,
                    "move idle [hero_focus], " +
                            "idle, " +
                            "text [hero_use_logbook_forgetting_1], " +
                            "unmove idle");

            return true;
        }

        return false;
    }
}
