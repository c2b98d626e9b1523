/*
 * Officer placed at 3000,70 facing left; it is active only if ch1_officers_and_repair_gone is
 * unset when this object is constructed.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class OfficersOfficer3Foe extends StaticSceneActor {

    public OfficersOfficer3Foe(GameView game_) {
        super(CreatureType.officers_officer3, game_);
        // Leaves together with the repair crew (ch1_officers_and_repair_gone).
        active = !game_.hasCompleted(StoryFlag.ch1_officers_and_repair_gone);
    }

    @Override
    public String getScript() {
        return "xy [3000, 70], dir [left]";
    }
}
