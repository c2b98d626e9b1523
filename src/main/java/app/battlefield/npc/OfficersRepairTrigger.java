/*
 * Trigger at 2757, 0 where the hero learns the lever trick, present until the officers and the
 * repair crew are gone.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class OfficersRepairTrigger extends InteractiveActor {

    public OfficersRepairTrigger(GameView game_) {
        super(CreatureType.officers_repair3, game_);
        active = !game_.hasCompleted(StoryFlag.ch1_officers_and_repair_gone);
    }
    
    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isUse()) {
            // The hero walks to 2600, looks right using the look idle, speaks, then drops the idle
            // override.
            runScript(CreatureType.hero, "dest x [2600], dir [right], move idle [hero_look], idle, text [officers_repair3_use_learn_lever_trick_1], unmove idle");
        }
    }
    
    @Override
    public String getScript() {
        return "xy [2757, 0]";
    }
}
