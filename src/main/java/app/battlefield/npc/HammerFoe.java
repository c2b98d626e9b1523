package app.battlefield.npc;

import game.view.GameView;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class HammerFoe extends InteractiveActor {

    public HammerFoe(GameView game_) {
        super(CreatureType.hammer, game_);
        // Lies here until the hero holds the hammer or the repair crew has received it.
        active = !game_.hasInventoryItem(ItemType.hammer) && !game_.hasCompleted(StoryFlag.ch1_repair_crew_received_hammer);
    }

    @Override
    public void onUse() {
        // The hero walks to it and takes it. The item keeps it away on later loads.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], animate grab times [1][default], kill [" + creatureType + "], item add [" + ItemType.hammer.name() + "], idle");
        }
    }

    @Override
    public String getScript() {
        // The hammer lies in the officers and in the repair battlefield.
        return game.isBattlefield(BattlefieldId.battlefield8_repair) ? "xy [1800, 310]" : "xy [1900, 300]";
    }
}
