/*
 * Patient placed at 1800,120 by its script, with nothing else overridden from StaticSceneActor.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class MedicPatientFoe extends StaticSceneActor {

    public MedicPatientFoe(GameView game_) {
        super(CreatureType.medic_patient, game_);
    }

    @Override
    public String getScript() {
        return "xy [1800, 120]";
    }
}
