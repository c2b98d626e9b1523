/*
 * Base for actors shared by the store and basement battlefields, whose activity comes from
 * ch1_dirk_fred_johnny_in_basement at construction. In the store the actor is active until that
 * flag is done, and in the basement only after it. For any flag state the actor is therefore
 * active in just one of the two.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class StoreBasementActor extends InteractiveActor {

    public StoreBasementActor(CreatureType creatureType, GameView gameView) {
        super(creatureType, gameView);

        if (gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield2_store.getId()) {
            active = !gameView.hasCompleted(StoryFlag.ch1_dirk_fred_johnny_in_basement);

        } else if (gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield7_basement.getId()) {
            active = gameView.hasCompleted(StoryFlag.ch1_dirk_fred_johnny_in_basement);

            // Only the basement raises zIndex to 2000. Elsewhere, zIndex and active stay as the
            // superclass set them.
            sprite.zIndex = 2000;
        }
    }
}
