package app.battlefield.npc;

import game.view.GameView;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class ChapterTitleFoe extends StaticSceneActor {

    public ChapterTitleFoe(GameView game_) {
        super(CreatureType.chapter_title, game_);
        // At home the title belongs to the first visit only, the one that still plays the horn (until
        // ch1_access_city). The execution always shows it.
        active = !game_.isBattlefield(BattlefieldId.battlefield5_home) || !game_.hasCompleted(StoryFlag.ch1_access_city);
    }

    @Override
    public String getScript() {
        return "xy [200, 50]";
    }
}
