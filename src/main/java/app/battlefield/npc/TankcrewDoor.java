/*
 * Door to the tank crew, active once the Sherman is destroyed.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class TankcrewDoor extends ExitBase {

    public TankcrewDoor(GameView game_) {
        super(CreatureType.front_goto_tankcrew, game_);
        active = game_.hasCompleted(StoryFlag.ch2_sherman_destroyed);
    }
    
    @Override
    public void onUse() {
        // Responds to the walk action, unlike the pickups: it hides the battlefield buttons, walks
        // right, marks tank crew access and loads the scene.
        if (game.getInventoryView().itemBar.selected.isWalk()) {
            runScript(CreatureType.hero, new StringBuilder()
                    .append("system show_battlefield_buttons [false], ")
                    .append("dest [right], ")
                    .append("done [" + StoryFlag.ch2_access_tankcrew + "], ")
                    .append("load scene")
                    .toString());
        }
    }
    
    @Override
    public String getScript() {
        return "xy [4225, 270]";
    }
}
