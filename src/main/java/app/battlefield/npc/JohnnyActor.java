/*
 * Johnny appears on two battlefields, the store and the basement, and each method here branches on
 * the current battlefield id. In the store he loops an idle and listen animation and answers use
 * with one line. In the basement his pose follows the jumprow flag, and use first yields the keys
 * and then one of two lines, chosen by mission state. getScript throws for any other battlefield.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class JohnnyActor extends StoreBasementActor {

    public JohnnyActor(GameView game_) {
        super(CreatureType.johnny, game_);
    }
    
    /**
     * Enabled only in the store.
     */
    @Override
    public boolean isEnabled() {
        return game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield2_store.getId();
    }
    
    @Override
    public void onUse() {
        CreatureType effectChar;
        String effectScript;
        // In either battlefield only the use action does anything; other items return without a
        // script.
        if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield2_store.getId()) {
            if (!game.getInventoryView().itemBar.selected.isUse()) {
                return;
            }
            effectChar = CreatureType.hero;
            effectScript = new StringBuilder("dir [")
                    .append(creatureType)
                    .append("], text [store_johnny_use_1]")
                    .toString();            
        } else if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield7_basement.getId()) {
            if (!game.getInventoryView().itemBar.selected.isUse()) {
                return;
            }
            // First use in the basement: the hero walks to 560, kneels, finds the keys, sets both
            // flags and adds the keys, so later uses take the else branch.
            if (!game.hasCompleted(StoryFlag.ch1_keys_found)) {
                effectChar = CreatureType.hero;
                effectScript = new StringBuilder("dest x [560], dir [right], ")
                        .append("text [basement_johnny_use_find_keys_1], ")
                        .append("animate kneel times [1][5 4], move idle [hero_kneel], idle, text [basement_johnny_use_find_keys_2], ")
                        .append("done [").append(StoryFlag.ch1_keys_found).append("], ")
                        .append("done [").append(StoryFlag.ch1_access_johnny).append("], ")
                        .append("item add [").append(ItemType.keys.name()).append("], ")
                        .append("animate kneel times [1][4 5], unmove idle, idle")
                        .toString();                
            } else {
                // After the keys are found, the line depends on whether Johnny's mission is
                // completed.
                if (game.hasCompleted(StoryFlag.ch1_mission_completed_johnny)) {
                    effectChar = CreatureType.hero;
                    effectScript = new StringBuilder("dir [")
                        .append(creatureType)
                        .append("], text [basement_johnny_use_mission_completed_1]")
                        .toString();
                } else {
                    effectChar = CreatureType.hero;
                    effectScript = new StringBuilder("dir [")
                            .append(creatureType)
                            .append("], text [basement_johnny_use_1]")
                            .toString();
                }
            }
        } else {
            // On any other battlefield no script runs.
            return;
        }            
        runScript(effectChar, effectScript);
    }
    
    @Override
    public String getScript() {
        if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield2_store.getId()) {
            // He is marked not checkable. The idle animation plays 70 times, then the listen
            // animation rises, holds 50 times and falls back, and the steps between mark [1] and
            // go [1] form the loop.
            return "xy [1415, 75], creature [self][checkable][false], mark [1], "
                    + "move idle [johnny_idle], "
                    + "animate idle times [70][default], "
                    + "animate listen [1 1 1 1 1 2 2 2 3], animate listen times [50][default], animate listen [3 2 2 1 1 1 1 1], "
                    + "go [1]";
        }
        if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield7_basement.getId()) {
            // getScript sets the basement zIndex to 2000 as a side effect.
            sprite.zIndex = 2000;
            // Rope pose once the hero has the jumprow, hands up before that.
            return game.hasCompleted(StoryFlag.ch1_fred_has_jumprow) ? "xy [653, 203], move idle [johnny_rope]" : "xy [653, 203], move idle [johnny_handsup]";
        }
        // Any battlefield other than the store or the basement is treated as an illegal state.
        throw new IllegalStateException("Fred kan alleen in store of basement zijn");
    }
}
