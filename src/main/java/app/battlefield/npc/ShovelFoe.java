package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class ShovelFoe extends InteractiveActor {

    public ShovelFoe(GameView game_) {
        super(CreatureType.shovel, game_);
        // Lies here until the hero holds the shovel or has used it on the cabin lock.
        active = !game_.hasInventoryItem(ItemType.shovel) && !game_.hasCompleted(StoryFlag.ch2_medic_door_locked);
    }

    @Override
    public void onUse() {
        // The hero walks to it and takes it. The item keeps it away on later loads.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], kill [" + creatureType + "], item add [" + ItemType.shovel.name() + "], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [600, 420]";
    }
}
