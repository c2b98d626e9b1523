/*
 * Brush pickup: with the use cursor, the hero walks to x 900 and grabs. The script then marks the
 * brush as found, removes this actor and adds the brush item.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class BrushActor extends InteractiveActor {
    public BrushActor(GameView gameView) {
        super(CreatureType.brush, gameView);
        // Once the brush is found the actor stays inactive, so the pickup cannot repeat after a
        // reload.
        active = !gameView.hasCompleted(StoryFlag.ch1_brush_found);
    }

    @Override
    public String getScript() {
        return "xy [1080, 360]";
    }

    @Override
    public void onUse() {
        // Only the use cursor triggers the pickup; any selected item does nothing.
        if (!game.getInventoryView().itemBar.selected.isUse())
            return;

        runScript(CreatureType.hero, "dest x [900], dir [right], animate grab times [1][default], done ["
            + StoryFlag.ch1_brush_found + "], kill [" + creatureType + "], item add [" + ItemType.brush.name() + "], idle"
        );
    }
}
