package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class Jumprow2Foe extends InteractiveActor {

    public Jumprow2Foe(GameView game_) {
        super(CreatureType.jumprow2, game_);
        // Lies here until the hero holds the jumprow or has given it to Merel.
        active = !game_.hasInventoryItem(ItemType.jumprow2) && !game_.hasCompleted(StoryFlag.ch2_end_of_game);
    }

    @Override
    public void onUse() {
        // The hero walks to it and takes it. The item keeps it away on later loads.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], kill [" + creatureType + "], item add [" + ItemType.jumprow2.name() + "], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [1500, 300]";
    }
}
