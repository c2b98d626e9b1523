package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;

public class RopeFoe extends InteractiveActor {

    public RopeFoe(GameView game_) {
        super(CreatureType.rope, game_);
        // Lies here until the hero holds the rope.
        active = !game_.hasInventoryItem(ItemType.rope);
    }

    @Override
    public void onUse() {
        // The hero walks to it and takes it. The item keeps it away on later loads.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], kill [" + creatureType + "], item add [" + ItemType.rope.name() + "], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [800, 300]";
    }
}
