/*
 * Third city soldier, a static scene actor placed at 1150,180 and facing left; the constructor
 * leaves it active only while the ch1_soldier3_left_with_karel flag is not completed.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class CitySoldier3Foe extends StaticSceneActor {

    public CitySoldier3Foe(GameView game_) {
        super(CreatureType.city_soldier3, game_);
        // Gone once soldier3 has left with Karel.
        active = !game_.hasCompleted(StoryFlag.ch1_soldier3_left_with_karel);
    }

    @Override
    public String getScript() {
        return "xy [1150, 180], dir [left]";
    }
}
