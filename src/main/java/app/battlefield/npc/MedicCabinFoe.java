package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class MedicCabinFoe extends StaticSceneActor {

    public MedicCabinFoe(GameView game_) {
        super(CreatureType.medic_cabin, game_);
    }

    @Override
    public String getScript() {
        return "xy [250, 0]";
    }

    /** Scenery: taps go to the doctor hiding in the cabin. */
    @Override
    public boolean isTargetable() {
        return false;
    }
}
