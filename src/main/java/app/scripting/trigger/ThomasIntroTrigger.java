/*
 * Blocks the left edge below map x 132. When the player first moves left past x 1570, it starts
 * Thomas's introduction, which gives the hero the uniform. The edge check runs first, so at x 100
 * moving left only the stop happens, even before the introduction. Both matching branches return
 * true; otherwise the call returns false.
 */
package app.scripting.trigger;

import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.CreatureCore;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class ThomasIntroTrigger implements Trigger {
    public final GameView game;

    public ThomasIntroTrigger(GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if (game.getBattlefieldView().player.getMapX() < 132 && game.getBattlefieldView().player.isMovingLeft()) {
            game.getBattlefieldView().player.stop();
            return true;
        } else if (!game.hasCompleted(StoryFlag.ch2_thomas_introduced)
                && game.getBattlefieldView().player.getMapX() < 1570
                && game.getBattlefieldView().player.isMovingLeft()) {

            CreatureCore spriteFor = game.getSpriteFor(CreatureType.thomas);
            // Thomas waits first. The uniform and the introduced flag come from steps inside this
            // script after his lines, not from this method.
            spriteFor.runScript( spriteFor.creatureType,
            "wait, " +
                    "dir [right], " +
                    "move idle [thomas_cool], " +
                    "idle, " +
                    "text [medic_firsttime_thomas_1], " +
                    "text [medic_firsttime_thomas_2], " +
                    "animate cool [1 2 3], " +
                    "move idle [thomas_side], " +
                    "text [medic_firsttime_thomas_3a], " +
                    "text [medic_firsttime_thomas_3b], " +
                    "animate talk [1 2 3], " +
                    "move idle [thomas_talk], " +
                    "idle, " +
                    "text [medic_firsttime_thomas_4], " +
                    "animate talk [3 2 1], " +
                    "move idle [thomas_side], " +
                    "text [medic_firsttime_thomas_5], " +
                    "item add [" + ItemType.uniform + "], " +
                    "animate cool [3 2 1], " +
                    "move idle [thomas_cool], " +
                    "done [" + StoryFlag.ch2_thomas_introduced + "], " +
                    "proceed [hero]" );



            CreatureCore spriteFor2 = game.getSpriteFor(CreatureType.hero);
            // The player is not stopped. The hero's script hides the battlefield buttons, walks to
            // x 1160 and faces left, then after its proceed naming thomas and a wait shows the
            // buttons again.
            spriteFor2.runScript( spriteFor2.creatureType,
            "system show_battlefield_buttons [false], " +
                    "dest x [1160], " +
                    "dir [left], " +
                    "idle, " +
                    "proceed [" + CreatureType.thomas + "], " +
                    "wait, " +
                    "system show_battlefield_buttons [true], " +
                    "idle");

            return true;
        } else {
            return false;
        }
    }
}
