/*
 * Dirk's act script depends on the current battlefield: getScript tests the store, the basement
 * and the execution in that order and returns that map's position and facing.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;

/**
 * Dirk stands in the store until ch1_dirk_fred_johnny_in_basement, then in the basement, and again
 * at the execution.
 */
public class DirkFoe extends StoreBasementActor {

    public DirkFoe(GameView game_) {
        super(CreatureType.dirk, game_);
    }

    @Override
    public String getScript() {
        if (game.isBattlefield(BattlefieldId.battlefield2_store)) {
            return "xy [900, 60], dir [left]";
        } else if (game.isBattlefield(BattlefieldId.battlefield7_basement)) {
            return "xy [480, 150], dir [left]";
        } else if (game.isBattlefield(BattlefieldId.battlefield20_execution)) {
            return "xy [1100, 98], dir [right]";
        }
        // Any other battlefield throws IllegalStateException, so getScript must only be reached on
        // one of these three maps.
        throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
    }
}
