/*
 * Officer placed at 2900,60 facing left; it is active only if ch1_officers_and_repair_gone is
 * unset when this object is constructed.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class OfficersOfficer1Foe extends StaticSceneActor {

    public OfficersOfficer1Foe(GameView game_) {
        super(CreatureType.officers_officer1, game_);
        // Leaves together with the repair crew (ch1_officers_and_repair_gone).
        active = !game_.hasCompleted(StoryFlag.ch1_officers_and_repair_gone);
    }

    @Override
    public String getScript() {
        return "xy [2900, 60], dir [left]";
    }
}
