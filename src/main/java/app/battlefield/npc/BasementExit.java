/*
 * Exit from the basement: on the use action it scripts the hero out through the door and into
 * battlefield 2.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class BasementExit extends InteractiveActor {

    public BasementExit(GameView game_) {
        super(CreatureType.basement_exit, game_);
    }
    
    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isUse()) {
            // The hero's zindex is set back to 0 before battlefield 2 loads; there he appears at
            // 2100, 121 and walks to 2000, 141.
            runScript(CreatureType.hero, "dest x [155], creature hero zindex [0], dest xy [340, -110], load battlefield [2], sound [door_close1], xy [2100 121], dest xy [2000, 141], idle");
        }        
    }

    @Override
    public String getScript() {
        return "xy [170, 206]";
    }
}
