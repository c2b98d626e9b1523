package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class TankcrewGateFoe extends StaticSceneActor {

    public TankcrewGateFoe(GameView game_) {
        super(CreatureType.tankcrew_gate, game_);
    }

    @Override
    public String getScript() {
        return "xy [1300, 200]";
    }

    @Override
    public void onUse() {
        // The helmet and the panzertube go on the gate together: either one, used while both are
        // in the bar, puts both there.
        final ItemType itemType = game.getInventoryView().itemBar.selected.getInventoryItemType();
        if ((itemType == ItemType.helmet || itemType == ItemType.panzertube)
                && game.hasInventoryItem(ItemType.helmet) && game.hasInventoryItem(ItemType.panzertube)) {
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], animate grab times [1][default], done ["
                + StoryFlag.ch2_helmet_tube_on_gate + "], item remove [" + ItemType.helmet.name() + "], item remove [" + ItemType.panzertube.name() + "], idle"
            );
        }
    }
}
