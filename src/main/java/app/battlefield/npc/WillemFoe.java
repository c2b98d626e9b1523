package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class WillemFoe extends InteractiveActor {

    public WillemFoe(GameView game_) {
        super(CreatureType.willem, game_);
        // Willem stands at the bushes only once the repair crew has the hammer (ch1_willem_at_bushes).
        active = game_.hasCompleted(StoryFlag.ch1_willem_at_bushes);
    }

    @Override
    public String getScript() {
        return "xy [2200, 217], dir [left]";
    }
}
