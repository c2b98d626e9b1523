/*
 * Drives Thomas on three battlefields, with every method branching on the current map id.
 * getScript chooses his placement and cutscene from story flags. onUse chooses a reaction from the
 * item bar selection and usually starts a Thomas script and a hero script that alternate through
 * wait and proceed steps. isActive, isEnabled and the dead offsets read back flags that those
 * scripts set. On the tank crew map, his scripted death sets ch2_thomas_dead, which changes both
 * his later placement and his dead offsets.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.CharacterState;
import app.game.core.story.StoryFlag;
import util.Geometry;

public class ThomasCharacter extends InteractiveActor {

    /**
     * Horizontal offset used while he is dead, scaled from -270 by Geometry.scale for the current
     * view; getDeadOffsetX returns it only once ch2_thomas_dead is set.
     */
    public final int deadOffsetX;

    /**
     * Vertical counterpart of deadOffsetX, scaled from 300 and also gated by ch2_thomas_dead.
     */
    public final int deadOffsetY;

    public ThomasCharacter(GameView gameView) {
        super(CreatureType.thomas, gameView);
        deadOffsetX = Geometry.scale(-270, gameView);
        deadOffsetY = Geometry.scale(300, gameView);

        // Stores the active state in the inherited field at construction, so it reflects the map
        // and flags current when this actor is created.
        active = isActive();
    }

    @Override
    public boolean isActive() {
        // Inactive on the front map once the Sherman is destroyed, and on the medic map once he
        // has left it.
        if ((gameView.getBattlefieldView().mapId == BattlefieldId.battlefield24_front.getId() && gameView.hasCompleted(StoryFlag.ch2_sherman_destroyed)) ||
                (gameView.getBattlefieldView().mapId == BattlefieldId.battlefield21_medic.getId() && gameView.hasCompleted(StoryFlag.ch2_thomas_left_medic))) {

            return false;
        }
        // His own front-map entry script sets and clears this state, so he is inactive on any map
        // while the halftrack run is under way.
        if (gameView.hasProgressFlag(CharacterState.thomas_running_with_halftrack)) {
            return false;
        }
        return true;
    }

    @Override
    public String getScript() {
        // On the front map, reaching the checkpoint skips the run-in and places him kneeling at
        // [2923, 219] directly.
        if (gameView.getBattlefieldView().mapId == BattlefieldId.battlefield24_front.getId()) {
            if (gameView.hasCompleted(StoryFlag.ch2_front_checkpoint_reached)) {
                return "creature [self] key [thomas_front], " +
                        "xy [2923, 219], " +
                        "dir [right], " +
                        "move idle [thomas_front_kneel], " +
                        "idle";
            }

            // Run-in: he enters from x -500, kneels at x 100 and hands control to the front
            // leader, then waits to be released before moving on to [2923, 219]. The state
            // brackets the whole sequence, so isActive stays false until the unstate step.
            return "creature [self] key [thomas_front]," +
                    " state [" + CharacterState.thomas_running_with_halftrack + "]," +
                    " xy [-500, 223]," +
                    " wait," +
                    " pause [20],"
                    + " dest x [100],"
                    + " dir [right],"
                    + " animate kneel [3 2 1],"
                    + " move idle [thomas_front_kneel], "
                    + "idle, "
                    + "proceed [" + CreatureType.front_leader + "], "
                    + "wait, "
                    + "pause [2], "
                    + "animate kneel [1 2 3], "
                    + "dest xy [2923, 219], "
                    + "dir [right], "
                    + "animate kneel [3 2 1], "
                    + "move idle [thomas_front_kneel],"
                    + " unstate [" + CharacterState.thomas_running_with_halftrack + "],"
                    + " idle";
        } else if (gameView.getBattlefieldView().mapId == BattlefieldId.battlefield25_tankcrew.getId()) {
            // Once dead, he is placed lying at [1110, 270], the spot where the death sequence
            // ends.
            if (gameView.hasCompleted(StoryFlag.ch2_thomas_dead)) {
                return "creature [self] key [thomas_front], "
                        + "xy [1110, 270], dir [left], "
                        + "move idle [thomas_front_dead], "
                        + "idle";
            } else {
                // The tank crew cutscene ends with a sniper shot: he dies at [1110, 270], the
                // helmet creature is made alive, ch2_thomas_dead is set and control passes to the
                // front leader.
                return "creature [self] key [thomas_front],"
                        + " xy [330, 205],"
                        + " move idle [thomas_front_wall],"
                        + " dir [right],"
                        + " wait,"
                        + " animate kneel [3 2 1],"
                        + " move idle [thomas_front_kneel],"
                        + " wait,"
                        + " animate kneel [1 2 3],"
                        + " unmove idle,"
                        + " dest xy [1144 270],"
                        + " text [tankcrew_save_tank_commander_thomas_3], "
                        + "dest x [1353], "
                        + "dir [left],"
                        + " text [tankcrew_save_tank_commander_thomas_4],"
                        + " xy [1110 270],"
                        + " sound [general_sniper1],"
                        + " animate die times [1][default],"
                        + " alive [" + CreatureType.helmet + "],"
                        + " move idle [thomas_front_dead],"
                        + " done [" + StoryFlag.ch2_thomas_dead + "],"
                        + " proceed [" + CreatureType.front_leader + "],"
                        + " idle";
            }
        } else if (gameView.getBattlefieldView().mapId == BattlefieldId.battlefield21_medic.getId()) {
            // On the medic map he only stands at [923, 64] in the cool idle.
            return "xy [923, 64], move idle [thomas_cool], dir [right]";
        } else {
            // Any other map id throws, so this actor must only be created on the three maps above.
            throw new IllegalStateException(this.creatureType.name() + " kan niet voorkomen in huidige battlefield.");
        }
    }

    @Override
    public boolean isEnabled() {
        // Enabled exactly when active, so the halftrack state and the leave and destroy flags also
        // disable use.
        return isActive();
    }

    @Override
    public void onUse() {
        // Each branch either returns early or assigns the hero script that runs at the end.
        String script = "";
        if (gameView.getBattlefieldView().mapId == BattlefieldId.battlefield21_medic.getId()) {
            // On the medic map, only the shirt gets a reaction among non-use items; everything
            // else is ignored.
            if (!gameView.getInventoryView().itemBar.selected.isUse()) {
                if (gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.shirt) {
                    script = "wait," +
                            " dir [right]," +
                            " text [medic_thomas_stink_shirt_1]," +
                            " proceed [hero]," +
                            " idle";
                    runScript(this.creatureType, script);

                    script = "dest x [1150], dir [left]," +
                            " idle," +
                            " proceed [" + this.creatureType + "]," +
                            " wait," +
                            " idle";
                } else {
                    return;
                }
            } else {
                // With Fred in uniform, Thomas says goodbye: he sets ch2_access_front and
                // ch2_thomas_left_medic, walks right and kills himself off, while the hero's
                // script waits at x 1150 for his proceed. Without the uniform, he only tells the
                // hero to get dressed.
                if (gameView.hasCompleted(StoryFlag.ch2_fred_in_uniform)) {
                    script = "wait," +
                            " dir [right]," +
                            " animate cool [1 2 3]," +
                            " unmove idle," +
                            " idle," +
                            " text [medic_lets_go_front_thomas_1]," +
                            " animate talk [1 2 3]," +
                            " move idle [thomas_talk]," +
                            " text [medic_lets_go_front_thomas_2]," +
                            " animate talk [3 2 1]," +
                            " unmove idle," +
                            " idle," +
                            " text [medic_lets_go_front_thomas_3]," +
                            " text [medic_lets_go_front_thomas_4],"
                            + " pause [8],"
                            + " text [medic_lets_go_front_thomas_5],"
                            + " proceed [hero],"
                            + " done [" + StoryFlag.ch2_access_front + "],"
                            + " done [" + StoryFlag.ch2_thomas_left_medic + "],"
                            + " dest [right],"
                            + " kill [self]";
                    runScript(this.creatureType, script);

                    script = "dest x [1150], dir [left],"
                            + " idle,"
                            + " proceed [" + this.creatureType + "],"
                            + " wait,"
                            + " pause [5],"
                            + " dir [right],"
                            + " idle";
                } else {
                    script = "wait," +
                            " dir [right]," +
                            " move idle [thomas_cool]," +
                            " idle," +
                            " text [medic_thomas_get_dressed_1]," +
                            " text [medic_thomas_get_dressed_2]," +
                            " proceed [hero]," +
                            " idle";
                    runScript(this.creatureType, script);

                    script = "dest x [1150], dir [left]," +
                            " idle," +
                            " proceed [" + this.creatureType + "]," +
                            " wait," +
                            " idle";
                }
            }
        } else if (gameView.getBattlefieldView().mapId == BattlefieldId.battlefield24_front.getId()) {
            if (gameView.getInventoryView().itemBar.selected.isUse()) {

                // Before Fred has seen the Sherman, or after the leader has the panzerfaust, only
                // Thomas speaks, telling the hero to take cover, and the hero's script is never
                // started.
                if (!gameView.hasCompleted(StoryFlag.ch2_fred_sees_sherman) || gameView.hasCompleted(StoryFlag.ch2_leader_has_panzerfaust)) {
                    script = "dir [hero],"
                            + " text [front_use_thomas_take_cover_1],"
                            + " idle";
                    runScript(this.creatureType, script);
                    return;
                }

                // If the hero already holds a panzerfaust, he kneels at x 2669 to hear that.
                // Otherwise Thomas asks him to find one, and the hero kneels at x 3100 facing
                // left.
                if (gameView.hasInventoryItem(ItemType.panzerfaust)) {
                    script = "wait, "
                            + "dir [right],"
                            + " text [front_use_thomas_already_have_panzerfaust_thomas_1],"
                            + " proceed [hero],"
                            + " idle";
                    runScript(this.creatureType, script);

                    script = "dest x [2669], dir [right],"
                            + " animate kneel [3 2 1], move idle [fred_front_kneel],"
                            + " idle,"
                            + " proceed [" + this.creatureType + "],"
                            + " wait,"
                            + " text [front_use_thomas_already_have_panzerfaust_hero_2],"
                            + " animate kneel [1 2 3], unmove idle,"
                            + " idle";
                } else {
                    script = "wait, dir [right],"
                            + " text [front_use_thomas_find_panzerfaust_1],"
                            + " text [front_use_thomas_find_panzerfaust_2],"
                            + " proceed [hero]";
                    runScript(this.creatureType, script);

                    script = "dest x [3100], dir [left],"
                            + " animate kneel [3 2 1], move idle [fred_front_kneel], proceed [" + this.creatureType + "],"
                            + " wait,"
                            + " unmove idle,"
                            + " idle";
                }
            } else {
                return;
            }
        } else if (gameView.getBattlefieldView().mapId == BattlefieldId.battlefield25_tankcrew.getId()) {
            if (gameView.getInventoryView().itemBar.selected.isUse()) {

                // The closet key search runs only as a hero script: it adds closet_keys and sets
                // ch2_closet_keys_found, so this branch is skipped once the keys are found.
                if (gameView.hasCompleted(StoryFlag.ch2_commander_give_key_hint) && !gameView.hasCompleted(StoryFlag.ch2_closet_keys_found)) {
                    script = "dest x [920], dir [right],"
                            + " animate kneel times [1][3 2 1],"
                            + " move idle [fred_front_kneel],"
                            + " text [tankcrew_use_thomas_find_closet_key_1a],"
                            + " animate kneel [1 4 5 5 5 5 4 4 1],"
                            + " text [tankcrew_use_thomas_find_closet_key_1b],"
                            + " item add [" + ItemType.closet_keys + "],"
                            + " done [" + StoryFlag.ch2_closet_keys_found + "],"
                            + " animate kneel times [1][1 2 3],"
                            + " unmove idle,"
                            + " move idle [fred_sol_down],"
                            + " text [tankcrew_use_thomas_find_closet_key_2]";
                } else if (gameView.hasCompleted(StoryFlag.ch2_thomas_dead)) {
                    // After Thomas's death, use makes the hero kneel beside him at x 906; before
                    // it, and outside the key-hint window, use does nothing.
                    script = "dest x [906], dir [right]," +
                            " animate kneel [3 2 1]," +
                            " move idle [fred_front_ground],"
                            + " idle,"
                            + " text [tankcrew_use_thomas_is_dead_1],"
                            + " idle";
                } else {
                    return;
                }
            } else if (gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.helmet) {
                // The helmet gets the same kneel at x 906 with its own line, without checking any
                // story flag.
                script = "dest x [906], dir [right],"
                        + " animate kneel [3 2 1],"
                        + " move idle [fred_front_ground],"
                        + " idle,"
                        + " text [tankcrew_use_helmet_on_thomas_1],"
                        + " idle";
            } else {
                return;
            }
        } else {
            return;
        }
        // Starts the hero's script for whichever branch assigned it, after Thomas's script where
        // one was started.
        runScript(CreatureType.hero, script);
    }

    @Override
    public int getDeadOffsetX() {
        // Zero until ch2_thomas_dead is set, so the living sprite is never shifted.
        return gameView.hasCompleted(StoryFlag.ch2_thomas_dead) ? deadOffsetX : 0;
    }

    @Override
    public int getDeadOffsetY() {
        return gameView.hasCompleted(StoryFlag.ch2_thomas_dead) ? deadOffsetY : 0;
    }
}
