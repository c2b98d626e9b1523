/*
 * Chooses the spotter's script by the current battlefield: a post at 1000,50 in the hideout, a
 * post at 2000,100 in the escape scene, and a post at 1500,89 in the end scene. In the escape
 * scene the intro's wait and proceed steps are added only while ch2_escape_checkpoint_reached is
 * unset.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class HideoutSpotterFoe extends InteractiveActor {

    public HideoutSpotterFoe(GameView game_) {
        super(CreatureType.hideout_spotter, game_);
    }

    @Override
    public String getScript() {
        if (game.isBattlefield(BattlefieldId.battlefield26_hideout)) {
            return "xy [1000, 50], dir [left]";
        } else if (game.isBattlefield(BattlefieldId.battlefield27_escape)) {
            // The first visit answers the three proceed [hideout_spotter], wait steps of the escape intro.
            return game.hasCompleted(StoryFlag.ch2_escape_checkpoint_reached) ? "xy [2000, 100], dir [left]" : "xy [2000, 100], dir [left], wait, proceed [hero], wait, proceed [hero], wait, proceed [hero], idle";
        } else if (game.isBattlefield(BattlefieldId.battlefield28_end)) {
            return "xy [1500, 89], dir [left]";
        }
        // Any other battlefield has no script for the spotter, so getScript throws instead of
        // returning a default position.
        throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
    }
}
