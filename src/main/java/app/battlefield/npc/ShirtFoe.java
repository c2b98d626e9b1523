package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class ShirtFoe extends InteractiveActor {

    public ShirtFoe(GameView game_) {
        super(CreatureType.shirt, game_);
        // Lies here until the hero holds the shirt or has made the white flag of it.
        active = !game_.hasInventoryItem(ItemType.shirt) && !game_.hasCompleted(StoryFlag.ch2_white_flag_created);
    }

    @Override
    public void onUse() {
        // The hero walks to it and takes it. The item keeps it away on later loads.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], kill [" + creatureType + "], item add [" + ItemType.shirt.name() + "], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [450, 200]";
    }
}
