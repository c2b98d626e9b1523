/*
 * Cabin of the front halftrack that the hero opens once, which brings the panzerfaust in. It
 * blocks and offers the use action until its open flag is set, and after that it can be passed.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class HalftrackCabin extends InteractiveActor {

    public HalftrackCabin(GameView game_) {
        super(CreatureType.front_halftrack_cabin, game_);
        // -888 lies between the halftrack's -999 and the panzerfaust's -800.
        sprite.zIndex = -888;
    }

    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isUse()) {
            String effectScript;
            CreatureType effectChar;
            // Before the hero has seen the Sherman, using the cabin only gives a not-needed line.
            if (game.hasCompleted(StoryFlag.ch2_fred_sees_sherman)) {
                // Opening happens once; after the cabin is open, further use does nothing.
                if (game.hasCompleted(StoryFlag.ch2_halftrack_cabin_open)) {
                    return;
                }
                // The cabin waits; the hero walks to 2320, takes, sets the open flag, brings the
                // panzerfaust alive and releases the cabin, which switches to its open idle.
                runScript(creatureType, "wait, move idle [front_halftrack_cabin_idle], idle");
                effectScript = new StringBuilder()
                        .append("dest x [2320], ")
                        .append("dir [left], animate take times [1][1 2 3 3 3 3 2 1], done [" + StoryFlag.ch2_halftrack_cabin_open + "], alive [" + CreatureType.panzerfaust + "], ")
                        .append("proceed [").append(creatureType).append("], ")
                        .append("idle")
                        .toString();
                effectChar = CreatureType.hero;
            } else {
                effectScript = "text [general_hero_no_need_now_1], idle";
                effectChar = CreatureType.hero;
            }
            runScript(effectChar, effectScript);
        }
    }
    
    @Override
    public boolean isBlocking() {
        // Through InteractiveActor this makes getAction return use until the cabin is opened and
        // none after.
        return !game.hasCompleted(StoryFlag.ch2_halftrack_cabin_open);
    }
    
    @Override
    public String getScript() {
        return "xy [2268, 279], dir [right], "
                + "move idle" + " "
                + (game.hasCompleted(StoryFlag.ch2_halftrack_cabin_open) ? "[front_halftrack_cabin_idle]" : "[front_halftrack_cabin_closed]")
                + ", "
                + "idle";
    }
}
