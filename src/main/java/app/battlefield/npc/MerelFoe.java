package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

/**
 * Merel at home. JumprowActor runs her refusal while the hero may not take the jumprow yet.
 */
public class MerelFoe extends InteractiveActor {

    public MerelFoe(GameView game_) {
        super(CreatureType.merel, game_);
    }

    @Override
    public String getScript() {
        return "xy [1350, 200], dir [left]";
    }
}
