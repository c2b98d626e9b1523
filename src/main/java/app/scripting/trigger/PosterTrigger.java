/*
 * Stops the player moving right past map x 2234. Before the poster is brushed, it turns them back
 * past x 1387 with a nervous line.
 */
package app.scripting.trigger;

import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.CreatureCore;
import app.game.core.story.StoryFlag;

public class PosterTrigger implements Trigger {
    public final GameView game;

    public PosterTrigger(GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        // Checked first, so past x 2234 the poster branch never runs.
        if( game.getBattlefieldView().player.getMapX() > 2234
                && game.getBattlefieldView().player.isMovingRight() ) {
            game.getBattlefieldView().player.stop();
            return true;
        } else if( game.getBattlefieldView().player.getMapX() > 1387
                && game.getBattlefieldView().player.isMovingRight()
                && !game.hasCompleted(StoryFlag.ch1_poster_was_brushed)) {
            game.getBattlefieldView().player.stop();


            CreatureCore spriteFor2 = game.getSpriteFor(CreatureType.hero);
            // Example: at x 1500 moving right without the flag, the hero speaks, then walks
            // backwards to x 1180.
            spriteFor2.runScript( spriteFor2.creatureType,
                    "text [platoon_use_nervous_1], " +
                            "dest x backwards [1180], " +
                            "idle");

            return true;
        }
        return false;
    }
}
