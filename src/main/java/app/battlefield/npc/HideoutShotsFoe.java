package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

/**
 * Source of the spotter's shots. SpotterTrigger plays each shot with call [default].
 */
public class HideoutShotsFoe extends StaticSceneActor {

    public HideoutShotsFoe(GameView game_) {
        super(CreatureType.hideout_shots, game_);
    }

    @Override
    public String getScript() {
        return "xy [1000, 0]";
    }

    @Override
    public void callDefault() {
        // Every shot restarts the shot animation from its first frame.
        frameIndex = 0;
    }
}
