/*
 * A SuitcaseLock digit at 411, 356 that starts with animate idle last [1]. SuitcaseNumber2Actor
 * sits on the same row at x 554.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class SuitcaseNumber1Actor extends SuitcaseLock {

    public SuitcaseNumber1Actor(GameView gameView) {
        super(CreatureType.suitcase_number1, gameView);
    }

    @Override
    public String getScript() {
        return "xy [411, 356], animate idle last [1]";
    }
}
