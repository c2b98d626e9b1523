/*
 * Fourth digit wheel of the suitcase lock, at 836, 356, with SuitcaseLock's behaviour.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class SuitcaseDigit4 extends SuitcaseLock {

    public SuitcaseDigit4(GameView game_) {
        super(CreatureType.suitcase_number4, game_);
    }

    @Override
    public String getScript() {
        // Frame 1 is the frame for the starting digit 0.
        return "xy [836, 356], animate idle last [1]";
    }
}
