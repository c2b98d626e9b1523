/*
 * Scenery actor that its script puts at 2400,100; taps reach only the inherited empty onUse.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class TankcrewPanzerSmokeFoe extends StaticSceneActor {

    public TankcrewPanzerSmokeFoe(GameView game_) {
        super(CreatureType.tankcrew_panzer_smoke, game_);
    }

    @Override
    public String getScript() {
        return "xy [2400, 100]";
    }
}
