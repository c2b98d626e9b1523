/*
 * A hidden actor at 2476, 155 with zIndex -99. It is active until ch1_officers_and_repair_gone,
 * the same flag OfficersRepair1Actor reads, so the two leave together.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class OfficersRepair2Actor extends InteractiveActor {

    public OfficersRepair2Actor(GameView gameView) {
        super(CreatureType.officers_repair2, gameView);

        active = !gameView.hasCompleted(StoryFlag.ch1_officers_and_repair_gone);

        sprite.zIndex = -99;
    }

    @Override
    public String getScript() {
        return "xy [2476, 155]";
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
