package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

/**
 * Soldier next to the poster. PosterActor runs his lines when the poster is brushed.
 */
public class PlatoonSoldier7Foe extends InteractiveActor {

    public PlatoonSoldier7Foe(GameView game_) {
        super(CreatureType.platoon_soldier7, game_);
    }

    @Override
    public String getScript() {
        return "xy [1150, 190], dir [left]";
    }
}
