/*
 * Frank in the end level: he talks with the hero on use, reacts to the jumprow, and takes his pose
 * from the end-of-game flag.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class EndFrank extends InteractiveActor {

    public EndFrank(GameView game_) {
        super(CreatureType.end_frank, game_);
        sprite.zIndex = -999;
    }
    
    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isUse()) {
            // Frank's script starts with wait; the hero walks to 1080, faces left, releases Frank
            // and waits until Frank has spoken his line and released him.
            runScript(creatureType, "wait, dir [right], text [end_frank_about_merel_frank_1], proceed [hero], idle");
            runScript(CreatureType.hero, new StringBuilder()
                    .append("dest x [1080], dir [left], proceed [").append(CreatureType.end_frank).append("], wait, idle")    
                    .toString());
        } else if (game.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.jumprow2) {
            // With the jumprow selected only the hero speaks; Frank runs no script.
            runScript(CreatureType.hero, "dir [" + creatureType + "], text [end_use_jumprow_on_frank_1], idle");
        }
    }
    
    @Override
    public String getScript() {
        // After the end of the game Frank stands at 989 facing left in his down pose; before it he
        // stands at 909 facing right.
        if (game.hasCompleted(StoryFlag.ch2_end_of_game)) {
            return "xy [989, 127], dir [left], move idle [end_frank_down], idle";
        } else {
            return "xy [909, 127], dir [right], idle";
        }
    }
}
