package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class BasketPotatoesFoe extends StaticSceneActor {

    public BasketPotatoesFoe(GameView game_) {
        super(CreatureType.basket_potatoes, game_);
        // Replaced by BasketGunPickup at the same spot once the gun is in the basket.
        active = !game_.hasCompleted(StoryFlag.ch1_basket_has_gun);
    }

    @Override
    public String getScript() {
        return "xy [1800, 415]";
    }

    @Override
    public void onUse() {
        // Only the gun goes in. The basket with the gun takes this basket's place at once.
        if (game.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.gun) {
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], animate grab times [1][default], done ["
                + StoryFlag.ch1_basket_has_gun + "], item remove [" + ItemType.gun.name() + "], kill [" + creatureType + "], alive [" + CreatureType.basket_gun + "], idle"
            );
        }
    }
}
