package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class ChalkFoe extends InteractiveActor {

    public ChalkFoe(GameView game_) {
        super(CreatureType.chalk, game_);
        // Lies here until the hero holds the chalk or has given it to Merel.
        active = !game_.hasInventoryItem(ItemType.chalk) && !game_.hasCompleted(StoryFlag.ch1_chalk_given_to_merel);
    }

    @Override
    public void onUse() {
        // The hero walks to it and takes it. The item keeps it away on later loads.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], animate grab times [1][default], kill [" + creatureType + "], item add [" + ItemType.chalk.name() + "], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [480, 400]";
    }
}
