/*
 * Passive soldier placed at 1782, 239, present until he leaves with Karel; he neither blocks nor
 * is enabled, so he offers no action.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class JanSoldier extends InteractiveActor {

    public JanSoldier(GameView game_) {
        super(CreatureType.jan, game_);
        // Read once, at construction, from the story flag.
        active = !game_.hasCompleted(StoryFlag.ch1_soldier3_left_with_karel);
    }
    
    @Override
    public boolean isBlocking() {
        return false;
    }
    
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getScript() {
        return "xy [1782, 239]";
    }
}
