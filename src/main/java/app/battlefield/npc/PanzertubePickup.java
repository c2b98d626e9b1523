/*
 * One-time panzertube pickup near the destroyed Sherman.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class PanzertubePickup extends InteractiveActor {

    public PanzertubePickup(GameView game_) {
        super(CreatureType.panzertube, game_);
        // Active from the moment the Sherman is destroyed until the tube is found.
        active = game_.hasCompleted(StoryFlag.ch2_sherman_destroyed) && !game_.hasCompleted(StoryFlag.ch2_panzertube_found);
    }
    
    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isUse()) {
            // The hero walks to 3418, 195, grabs, sets the flag, kills the actor, adds the item,
            // reverses the grab and backs away to 3510, 255.
            runScript(CreatureType.hero, new StringBuilder()
                    .append("dest xy [3418, 195], dir [left], animate grab [3 3 2 2 1 1 1], done [").append(StoryFlag.ch2_panzertube_found).append("], kill [").append(CreatureType.panzertube).append("], ")
                    .append("item add [").append(ItemType.panzertube.name()).append("], ")
                    .append("animate grab [1 1 1 2 2 3], ")
                    .append("dest xy backwards [3510 255]")
                    .toString()
            );
        }
    }

    @Override
    public String getScript() {
        return "xy [3426, 481], dir [left]";
    }
}
