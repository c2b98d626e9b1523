/*
 * The second SuitcaseLock digit, at 554, 356, set up like SuitcaseNumber1Actor with animate idle
 * last [1].
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class SuitcaseNumber2Actor extends SuitcaseLock {

    public SuitcaseNumber2Actor(GameView gameView) {
        super(CreatureType.suitcase_number2, gameView);
    }

    @Override
    public String getScript() {
        return "xy [554, 356], animate idle last [1]";
    }
}
