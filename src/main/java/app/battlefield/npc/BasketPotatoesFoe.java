package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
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
}
