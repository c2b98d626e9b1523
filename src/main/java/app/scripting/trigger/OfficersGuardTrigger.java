/*
 * Covers the guard turning the hero back, a reminder to hand over the hammer, a stop before the
 * officers leave, and the end-of-map line. Branches run in order, and the first match stops the
 * player and returns true.
 */
package app.scripting.trigger;

import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.CreatureCore;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class OfficersGuardTrigger implements Trigger {
    public final GameView game;

    public OfficersGuardTrigger(GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        // This branch has no upper x bound and sets no flag, so until ch1_officers_guard_lets_pass
        // is completed any rightward move past 480, for example at x 2800, lands here before any
        // later branch.
        if (game.getBattlefieldView().player.getMapX() > 480
                && game.getBattlefieldView().player.isMovingRight()
                && !game.hasCompleted(StoryFlag.ch1_officers_guard_lets_pass)) {
            game.getBattlefieldView().player.stop();

            CreatureCore playerSprite = game.getSpriteFor(CreatureType.hero);
            // The hero waits first, then walks back to x 389, left of the 480 threshold.
            playerSprite.runScript( playerSprite.creatureType,
                    "wait, " +
                            "dest x [389], " +
                            "idle");


            CreatureCore officersGuard = game.getSpriteFor(CreatureType.officers_guard);
            // The guard's proceed names hero, then pause [5] runs before the guard's idle
            // animation reverses.
            officersGuard.runScript( officersGuard.creatureType,
            "animate idle [1 4 2], " +
                    "move idle [officers_guard_point], " +
                    "text [officers_guard_no_pass_1], " +
                    "proceed [hero], " +
                    "pause [5], " +
                    "animate idle [2 4 1], " +
                    "move idle [officers_guard_idle]");

            return true;
        } else if(game.getBattlefieldView().player.getMapX() < 800
                && game.getBattlefieldView().player.isMovingLeft()
                && game.hasInventoryItem(ItemType.hammer)
                && !game.hasCompleted(StoryFlag.ch1_repair_crew_received_hammer)) {
            game.getBattlefieldView().player.stop();

            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            spriteFor.runScript( spriteFor.creatureType,
            "move idle [hero_focus], " +
                    "idle, " +
                    "text [officers_hero_forgets_to_give_hammer_1], " +
                    "unmove idle" );


            return true;
        } else if(game.hasCompleted(StoryFlag.ch1_repair_crew_received_hammer)
                && !game.hasCompleted(StoryFlag.ch1_officers_and_repair_gone)
                && game.getBattlefieldView().player.getMapX() > 2777
                && game.getBattlefieldView().player.isMovingRight()) {
            game.getBattlefieldView().player.stop();

            return true;
        } else if(game.getBattlefieldView().background.reachedBy(game.getBattlefieldView().player)) {
            game.getBattlefieldView().player.stop();
            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            spriteFor.runScript(spriteFor.creatureType, "text [general_hero_end_of_map]");

            return true;
        }

        return false;
    }
}
