package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class EndExit extends ExitBase {

    public EndExit(GameView game_) {
        super(CreatureType.end_exit, game_);
    }

    /** An exit on the right of the end background, which other levels use too. */
    protected EndExit(CreatureType creatureType, GameView game_) {
        super(creatureType, game_);
    }
    
    @Override
    public void onUse() {
        // This reacts only to the walk selection. The buttons are hidden before the walk and the
        // scene load.
        if (game.getInventoryView().itemBar.selected.isWalk()) {
            runScript(CreatureType.hero, "system show_battlefield_buttons [false], dest xy [2950 89], load scene");
        }
    }
    
    @Override
    public String getScript() {
        return "xy [2816, 250]";
    }
}
