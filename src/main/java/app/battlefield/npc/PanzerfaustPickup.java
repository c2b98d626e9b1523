/*
 * One-time panzerfaust pickup inside the halftrack cabin.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class PanzerfaustPickup extends InteractiveActor {

    public PanzerfaustPickup(GameView game_) {
        super(CreatureType.panzerfaust, game_);
        // Active only after the cabin is opened and before pickup; the cabin's alive step shows it
        // during the same visit. Its -800 zIndex is above the cabin's -888.
        active = game_.hasCompleted(StoryFlag.ch2_halftrack_cabin_open) && !game_.hasCompleted(StoryFlag.ch2_panzerfaust_found);
        sprite.zIndex = -800;
    }
    
    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isUse()) {
            // Uses the same x, 2320, as the cabin opening; it sets the found flag, kills the
            // actor, adds the item and ends the kneel.
            runScript(CreatureType.hero, new StringBuilder()
                    .append("dest x [2320], dir [left], animate take times [1][1 2 3 3 3 3 3 2 1], done [").append(StoryFlag.ch2_panzerfaust_found).append("], kill [").append(CreatureType.panzerfaust).append("], ")
                    .append("item add [").append(ItemType.panzerfaust.name()).append("], ")
                    .append("animate kneel [3 2 1], move idle [fred_front_kneel], idle")
                    .toString()
            );
        }
    }

    @Override
    public String getScript() {
        return "xy [2300, 271], dir [right]";
    }
}
