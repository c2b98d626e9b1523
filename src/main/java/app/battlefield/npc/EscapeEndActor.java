/*
 * Exit that is active only once the end has been unlocked. Walking onto it hides the battlefield
 * buttons, sends the hero off the right edge and loads the next scene.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class EscapeEndActor extends ExitBase {

    public EscapeEndActor(GameView gameView) {
        super(CreatureType.escape_goto_end, gameView);
        active = gameView.hasCompleted(StoryFlag.ch2_access_end);
    }

    @Override
    public String getScript() {
        return "xy [2900, 250]";
    }

    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isWalk())
            runScript(CreatureType.hero, "system show_battlefield_buttons [false], dest [right], load scene");
    }
}
