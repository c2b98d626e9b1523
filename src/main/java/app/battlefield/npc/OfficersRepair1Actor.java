package app.battlefield.npc;

import android.graphics.Canvas;
import game.view.GameView;
import app.creature2.CreatureType;
import app.graphics.ItemStack;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;
import app.game.engine.sound.SoundType;
import lib.text.script.builder.ScriptBuilder;

/**
 * An NPC that accepts the hammer item. onUse starts paired scripts that record the hand-over in
 * story flags, and getScript picks the actor's pose from ch1_repair_crew_received_hammer. After
 * the hand-over, drawExtras plays a hammer sound on the matching frame. The actor is active only
 * until ch1_officers_and_repair_gone is done.
 */
public class OfficersRepair1Actor extends InteractiveActor {

    /**
     * Latch for the hammer sound. It is set when the sound plays and cleared once isStepFrame(1)
     * is false, so the sound plays once per pass through that frame rather than on every draw.
     */
    public boolean hammerDropped;

    public OfficersRepair1Actor(GameView gameView) {
        super(CreatureType.officers_repair1, gameView);

        active = !gameView.hasCompleted(StoryFlag.ch1_officers_and_repair_gone);

        hammerDropped = false;
    }

    @Override
    public void drawExtras(Canvas canvas) {
        super.drawExtras(canvas);

        if (gameView.hasCompleted(StoryFlag.ch1_repair_crew_received_hammer)
                && matchesAction(ItemStack.officers_repair1_hammer, 1) && hammerDropped == false) {

            playSound(SoundType.foe_hammer1);

            hammerDropped = true;
        }
        if (isStepFrame(1) == false) {
            hammerDropped = false;
        }
    }

    @Override
    public void onUse() {
        if (gameView.getInventoryView().itemBar.selected.isUse()) {

            // Plain use only gives the hero a remark, and only while the hammer is held but not
            // yet given; otherwise it does nothing.
            if (!gameView.hasCompleted(StoryFlag.ch1_repair_crew_received_hammer) && gameView.hasInventoryItem(ItemType.hammer)) {
                runScript(CreatureType.hero, "dir [" + creatureType + "], text [officers_repair2_use_hero_1]");
            }

        } else if (gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.hammer) {

            // The actor waits for the hero's proceed, then sets ch1_willem_at_bushes and
            // ch1_repair_crew_received_hammer and clears ch1_repair_guard_lets_pass. It removes
            // the hammer and, after the pause, ends at 3106, 119 in the hammer idle, the pose
            // getScript uses once the flag is set.
            runScript(creatureType, ScriptBuilder.start("wait, move idle [officers_repair1_receives], idle, xy [3087, 58]")
                    .append(", text [officers_repair2_use_hammer_repeair_2]")
                    .append(", done [").append(StoryFlag.ch1_willem_at_bushes).append("]")
                    .append(", done [").append(StoryFlag.ch1_repair_crew_received_hammer).append("]")
                    .append(", undone [").append(StoryFlag.ch1_repair_guard_lets_pass).append("]")
                    .append(", item remove [").append(ItemType.hammer.name()).append("]")
                    .append(", pause [10], xy [3106, 119], move idle [officers_repair1_hammer], dir [left]")
                    .toString());
            // The hero walks to this actor, speaks, releases it, then backs away to 2731, 40.
            runScript(CreatureType.hero, ScriptBuilder.start("dest foe [").append(creatureType).append("], dir [right], text [officers_repair2_use_hammer_hero_1]")
                    .append(", proceed [").append(creatureType).append("]")
                    .append(", dest xy backwards [2731 40], idle").toString());
        }
    }

    @Override
    public String getScript() {
        // The hammer pose sits at y 119, while the plain idle pose sits at y 115.
        if (gameView.hasCompleted(StoryFlag.ch1_repair_crew_received_hammer)) {
            return "xy [3106, 119], move idle [officers_repair1_hammer], dir [left]";

        } else {
            return "xy [3106, 115], move idle [officers_repair1_idle], dir [left]";
        }
    }
}
