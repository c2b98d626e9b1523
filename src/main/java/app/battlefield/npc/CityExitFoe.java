/*
 * Creates the city_exit creature and leaves all of its behaviour to ExitBase.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class CityExitFoe extends ExitBase {

    public CityExitFoe(GameView game_) {
        super(CreatureType.city_exit, game_);
    }
}
