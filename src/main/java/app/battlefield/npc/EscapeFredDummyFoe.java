package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

/**
 * Shows Fred while the hero is hidden during the first escape visit.
 */
public class EscapeFredDummyFoe extends InteractiveActor {

    public EscapeFredDummyFoe(GameView game_) {
        super(CreatureType.escape_fred_dummy, game_);
        // Only the first visit has the intro that needs it.
        active = !game_.hasCompleted(StoryFlag.ch2_escape_checkpoint_reached);
    }

    @Override
    public String getScript() {
        // Answers the two proceed [escape_fred_dummy], wait steps of the escape intro, then leaves.
        return "xy [300, 192], dir [right], wait, proceed [hero], wait, proceed [hero], kill [self]";
    }
}
