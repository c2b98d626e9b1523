/*
 * Trooper who escorts the leader on the front battlefield and lies dead on the tankcrew
 * battlefield. It is never visible or blocking, and stays targetable only until the tankcrew
 * checkpoint is reached.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class FrontTrooperActor extends InteractiveActor {

    public FrontTrooperActor(GameView gameView) {
        super(CreatureType.front_trooper, gameView);

        // hidden on the front battlefield once the sherman is destroyed
        active = !(gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield24_front.getId() &&
            gameView.hasCompleted(StoryFlag.ch2_sherman_destroyed));
    }

    @Override
    public String getScript() {
        // Each battlefield has a first-visit script and a shorter one for after its checkpoint
        // flag is set.
        if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield24_front.getId()) {
            if (!game.hasCompleted(StoryFlag.ch2_front_checkpoint_reached))
                return "xy [-400, 220], wait, dest x [190], dir [right], animate kneel [1 2 3], "
                    + "move idle [front_trooper_kneel], wait, animate kneel [3 2 1], dest xy [3023, 219], dir [right], animate kneel [1 2 3], move idle [front_trooper_kneel], idle";
            return "xy [3023, 219], dir [right], move idle [front_trooper_kneel], idle";
        } else if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield25_tankcrew.getId()) {
            // First tankcrew visit: the trooper runs forward after a pause and is then placed as
            // dead at 1975, 455.
            if (!game.hasCompleted(StoryFlag.ch2_tankcrew_checkpoint_reached))
                return "xy [700, 230], dir [right], pause [20], dest x [1700], xy [1975, 455], move idle [front_trooper_dead], idle";
            // After the checkpoint the trooper is placed directly in the dead pose at the same
            // spot.
            return "xy [1975, 455], move idle [front_trooper_dead], dir [left], idle";
        }

        // The trooper is only scripted for the front and tankcrew battlefields; any other id fails
        // here.
        throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public boolean isTargetable() {
        // Once the tankcrew checkpoint is reached the trooper can no longer be targeted.
        return !game.hasCompleted(StoryFlag.ch2_tankcrew_checkpoint_reached);
    }
}
