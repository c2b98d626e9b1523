package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class HomeExitFoe extends ExitBase {

    public HomeExitFoe(GameView game_) {
        super(CreatureType.home_exit, game_);
    }

    @Override
    public void onUse() {
        // Only the walk action leaves. Leaving home opens the city (ch1_access_city), which also ends
        // the horn and the title of the first home visit.
        if (game.getInventoryView().itemBar.selected.isWalk()) {
            runScript(CreatureType.hero, "system show_battlefield_buttons [false], dest x [-200], done [" + StoryFlag.ch1_access_city + "], load scene");
        }
    }

    @Override
    public String getScript() {
        return "xy [10, 250]";
    }
}
