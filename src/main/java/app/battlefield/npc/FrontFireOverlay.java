/*
 * Places a non-checkable fire overlay at 819, 263 with zIndex -2019, and its isVisible reports
 * false.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class FrontFireOverlay extends InteractiveActor {

    public FrontFireOverlay(GameView gameView) {
        super(CreatureType.front_fire, gameView);

        sprite.zIndex = -2019;
    }

    @Override
    public String getScript() {
        // After the default idle, five fixed animate idle frame orders play, then go [1] jumps
        // back to mark [1], so the sequence repeats.
        return "xy [819, 263], creature [self][checkable][false]"
                + ", mark [1], animate idle [default]"
                + ", animate idle [6 4 3 7 5 6]"
                + ", animate idle [5 1 6 7 3 4]"
                + ", animate idle [5 1 3 7 4 6]"
                + ", animate idle [1 2 7 4 6 5]"
                + ", animate idle [1 5 7 4]"
                + ", go [1]";
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
