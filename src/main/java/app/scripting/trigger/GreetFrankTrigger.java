/*
 * Starts the greeting between the hero and Frank when the player walks left below map x 1430
 * before the greeting flag is set, returning true; otherwise returns false.
 */
package app.scripting.trigger;

import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.CreatureCore;
import app.game.core.story.StoryFlag;

public class GreetFrankTrigger implements Trigger {
    public final GameView game;

    public GreetFrankTrigger(GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        // The player is not stopped here; instead the hero's own script walks to x 1080 and turns
        // left.
        if (!game.hasCompleted(StoryFlag.ch2_greet_frank)
                && game.getBattlefieldView().player.getMapX() < 1430
                && game.getBattlefieldView().player.isMovingLeft()) {

            CreatureCore spriteFor = game.getSpriteFor(CreatureType.end_frank);
            // Frank waits first. Frank's proceeds name hero and the hero's proceeds name
            // end_frank, so the two scripts are written to pair their proceed and wait steps
            // twice.
            spriteFor.runScript( spriteFor.creatureType, "wait, " +
                    "dir [right], " +
                    "text [end_greet_frank_frank_2], " +
                    "text [end_greet_frank_frank_3], " +
                    "proceed [hero], " +
                    "wait, " +
                    "text [end_greet_frank_frank_7], " +
                    "text [end_greet_frank_frank_8], " +
                    "text [end_greet_frank_frank_9], " +
                    "proceed [hero], " +
                    "idle");



            CreatureCore spriteFor2 = game.getSpriteFor(CreatureType.hero);
            // The greeting flag is set only by the done step at the end of this script, not by
            // this method, so this condition can still hold until the script reaches it.
            spriteFor2.runScript( spriteFor2.creatureType,
                    "dest x [1080], " +
                            "dir [left], " +
                            "text [end_greet_frank_fred_1], " +
                            "proceed [" + CreatureType.end_frank + "], " +
                            "wait, " +
                            "text [end_greet_frank_fred_4], " +
                            "text [end_greet_frank_fred_5], " +
                            "text [end_greet_frank_fred_6], " +
                            "proceed [" + CreatureType.end_frank + "], " +
                            "wait, " +
                            "done [" + StoryFlag.ch2_greet_frank + "], " +
                            "idle");
            return true;
        } else {
            return false;
        }
    }
}
