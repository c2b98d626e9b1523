package app.battlefield.npc;

import game.view.GameView;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class PieterFoe extends InteractiveActor {

    public PieterFoe(GameView game_) {
        super(CreatureType.pieter, game_);
    }

    @Override
    public String getScript() {
        if (game.isBattlefield(BattlefieldId.battlefield6_farm)) {
            return "xy [2000, 89], dir [right]";
        } else if (game.isBattlefield(BattlefieldId.battlefield26_hideout)) {
            return "xy [600, 195], dir [left]";
        } else if (game.isBattlefield(BattlefieldId.battlefield27_escape)) {
            // The first visit answers the one proceed [pieter], wait of the escape intro.
            return game.hasCompleted(StoryFlag.ch2_escape_checkpoint_reached) ? "xy [150, 192], dir [right]" : "xy [150, 192], dir [right], wait, proceed [hero], idle";
        } else if (game.isBattlefield(BattlefieldId.battlefield28_end)) {
            // The first visit answers the two proceed [pieter], wait steps of the end intro.
            return game.hasCompleted(StoryFlag.ch2_end_checkpoint_reached) || game.hasCompleted(StoryFlag.ch2_end_of_game) ? "xy [2300, 89], dir [right]" : "xy [2300, 89], dir [right], wait, proceed [hero], wait, proceed [hero], idle";
        }
        throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
    }
}
