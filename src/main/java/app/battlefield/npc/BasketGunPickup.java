/*
 * One-time pickup for the gun hidden in the basket, present only while one story flag is set and
 * another is not.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class BasketGunPickup extends InteractiveActor {

    public BasketGunPickup(GameView game_) {
        super(CreatureType.basket_gun, game_);
        // Active only once the basket holds the gun and until it is found; the flags are read
        // once, at construction.
        active = game_.hasCompleted(StoryFlag.ch1_basket_has_gun) && !game_.hasCompleted(StoryFlag.ch1_basket_gun_found);
    }

    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isUse()) {
            // The hero kneels, the found flag is set, this actor is killed by its creature type
            // and the gun is added, so on a later visit the constructor leaves it inactive.
            runScript(CreatureType.hero, new StringBuilder()
                    .append("dest x [1650], dir [right], animate kneel times [1][5 4 3 3 3 3 3], move idle [hero_kneel], ")
                    .append("done [").append(StoryFlag.ch1_basket_gun_found).append("], ")
                    .append("kill [").append(creatureType.name()).append("], ")
                    .append("item add [").append(ItemType.basket_gun.name()).append("], ")
                    .append("animate kneel times [1][3 3 3 3 4 5 5], unmove idle")
                    .toString()
            );
        }
    }

    @Override
    public String getScript() {
        return "xy [1800, 415]";
    }
}
