/*
 * Glue placed at 1200,300; using the brush on it walks the hero over, plays a grab and sets
 * ch1_brush_has_glue.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class OfficersGlueFoe extends StaticSceneActor {

    public OfficersGlueFoe(GameView game_) {
        super(CreatureType.officers_glue, game_);
    }

    @Override
    public String getScript() {
        return "xy [1200, 300]";
    }

    @Override
    public void onUse() {
        // Only the brush is dipped in the glue. It stays in the bar.
        if (game.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.brush) {
            // Any other selected item is ignored; the done step records the glued brush only as a
            // story flag, with no item change.
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], animate grab times [1][default], done ["
                + StoryFlag.ch1_brush_has_glue + "], idle"
            );
        }
    }
}
