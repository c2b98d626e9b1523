package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class GunFoe extends InteractiveActor {

    public GunFoe(GameView game_) {
        super(CreatureType.gun, game_);
        // Lies here until the hero holds the gun or has hidden it in the basket.
        active = !game_.hasInventoryItem(ItemType.gun) && !game_.hasCompleted(StoryFlag.ch1_basket_has_gun);
    }

    @Override
    public void onUse() {
        // The hero walks to it and takes it. The item keeps it away on later loads.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], animate grab times [1][default], kill [" + creatureType + "], item add [" + ItemType.gun.name() + "], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [1000, 400]";
    }
}
