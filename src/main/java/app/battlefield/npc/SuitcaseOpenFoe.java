package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class SuitcaseOpenFoe extends StaticSceneActor {

    public SuitcaseOpenFoe(GameView game_) {
        super(CreatureType.suitcase_open, game_);
        // Shown once the code is right. SuitcaseLock also switches it on at that moment.
        active = game_.hasCompleted(StoryFlag.ch1_suitcase_open);
    }

    @Override
    public String getScript() {
        return "xy [0, 0]";
    }
}
