/*
 * Drives the medic doctor through chapter 2: getScript picks his placement and any cutscene from
 * story flags, and onUse reacts to the entry selected in the item bar. Most interactions start two
 * scripts, one for the doctor and one for the hero, that hand control back and forth through wait
 * and proceed steps naming each other, so their dialogue lines alternate. Progress is recorded
 * through done flags and the doctor_standing_next_to_commander state set inside these scripts,
 * which later calls to getScript, isActive and onUse read back.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.graphics.ItemStack;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.CharacterState;
import app.game.core.story.StoryFlag;

public class MedicDoctor extends InteractiveActor {

    public MedicDoctor(GameView gameView) {
        super(CreatureType.medic_doctor, gameView);
    }

    @Override
    public boolean isActive() {
        // The shovel interaction in onUse sets ch2_medic_door_locked, after which this returns
        // false.
        return !gameView.hasCompleted(StoryFlag.ch2_medic_door_locked);
    }

    @Override
    public boolean canStart() {
        // Needs both the flag check and isVisible, so a hidden or fully faded doctor cannot start.
        return isActive() && isVisible();
    }

    /**
     * Branches are tried in order and the first match wins, so ch2_cabin_is_locked hides him even
     * when the door-locked flag is also set; the hidden pose at [301, 20] is also the fallback
     * when no flag matches.
     */
    @Override
    public String getScript() {
        if (gameView.hasCompleted(StoryFlag.ch2_cabin_is_locked)) {
            return "xy [301, 20], hide";
        } else if (gameView.hasCompleted(StoryFlag.ch2_medic_door_locked)) {
            return "xy [297, 2], dir [left]," +
                    " move idle [medic_doctor_locked]," +
                    " idle";
        } else if (gameView.hasCompleted(StoryFlag.ch2_joined_friends)) {
            return "xy [297, 2], dir [left]," +
                    " move idle [medic_doctor_hide]," +
                    " idle";
        } else if (gameView.hasCompleted(StoryFlag.ch2_doc_has_bucket_with_water)) {
            return "xy [301, 20], hide";
        } else if (gameView.hasCompleted(StoryFlag.ch2_commander_dragged) && !gameView.hasCompleted(StoryFlag.ch2_medic_doctor_gave_tray)) {
            return "system show_battlefield_buttons [false],"
                    + " xy [750, 120], dir [right],"
                    + " state [" + CharacterState.doctor_standing_next_to_commander + "]," +
                    " move idle [medic_doctor_pills]," +
                    " wait," +
                    " text [medic_doctor_gave_tray_doctor_1]," +
                    " text [medic_doctor_gave_tray_doctor_2a]," +
                    " text [medic_doctor_gave_tray_doctor_2b]," +
                    " text [medic_doctor_gave_tray_doctor_3]," +
                    " proceed [hero]," +
                    " wait," +
                    " text [medic_doctor_gave_tray_doctor_5]," +
                    " proceed [hero]," +
                    " wait," +
                    " text [medic_doctor_gave_tray_doctor_7]," +
                    " text [medic_doctor_gave_tray_doctor_8]," +
                    " item add [" + ItemType.tray_pills + "]," +
                    " item add [" + ItemType.glass + "]," +
                    " done [" + StoryFlag.ch2_medic_doctor_gave_tray + "]," +
                    " unmove idle," +
                    " proceed [hero]," +
                    " system show_battlefield_buttons [true]," +
                    " idle";
        } else if (gameView.hasCompleted(StoryFlag.ch2_doctor_gave_empty_bucket) && gameView.hasCompleted(StoryFlag.ch2_medic_exists_with_bucket)) {
            // Both bucket branches also need ch2_medic_exists_with_bucket; once the empty bucket
            // has been handed over, he stands at [391, 106] without the bucket animation.
            return "xy [391, 106], dir [right], idle";
        } else if (gameView.hasCompleted(StoryFlag.ch2_doctor_has_empty_bucket) && gameView.hasCompleted(StoryFlag.ch2_medic_exists_with_bucket)) {
            return "xy [391, 106], move idle [medic_doctor_bucket], dir [right], idle";
        } else {
            return "xy [301, 20], hide";
        }
    }

    // The doctor is visible unless he is hiding or faded out.
    public final boolean isVisible() {
        return !(this.getCurrentAnimName().equals(ItemStack.medic_doctor_hide.name())) && this.paint.getAlpha() > 0;
    }

    @Override
    public void onUse() {
        // Each branch that reaches the final hero runScript assigns this first; it stays empty
        // only on paths that return early.
        String script = "";
        if (gameView.getInventoryView().itemBar.selected.isUse()) {
            // The first three use branches all require isVisible, so a hidden doctor falls through
            // to the door refusal below.
            if (gameView.hasCompleted(StoryFlag.ch2_doc_has_bucket_with_water) && !gameView.hasCompleted(StoryFlag.ch2_joined_friends) && isVisible()) {
                runScript(this.creatureType, "wait," +
                        " dir [right]," +
                        " text [medic_doctor_has_bucket_water_doctor_1]," +
                        " proceed [hero]," +
                        " idle");

                // The hero walks to x 591, faces left and releases the waiting doctor script, then
                // waits for it in turn.
                script = "dest x [591], dir [left]," +
                        " proceed [" + this.creatureType + "]," +
                        " wait," +
                        " idle";
            } else if (gameView.hasCompleted(StoryFlag.ch2_doctor_has_empty_bucket) && !gameView.hasCompleted(StoryFlag.ch2_doctor_gave_empty_bucket) && isVisible()) {
                // Hands over the empty bucket: the doctor's script sets
                // ch2_doctor_gave_empty_bucket, and the hero's script adds the bucket to the
                // inventory after its take animation.
                script = "wait," +
                        " dir [right]," +
                        " text [medic_doctor_has_bucket_doctor_1]," +
                        " text [medic_doctor_has_bucket_doctor_2]," +
                        " text [medic_doctor_has_bucket_doctor_3]," +
                        " move idle [medic_doctor_smile]," +
                        " text [medic_doctor_has_bucket_doctor_4]," +
                        " pause [10]," +
                        " move idle [medic_doctor_bucket]," +
                        " text [medic_doctor_has_bucket_doctor_5]," +
                        " done [" + StoryFlag.ch2_doctor_gave_empty_bucket + "]," +
                        " proceed [hero]," +
                        " unmove idle," +
                        " idle";
                runScript(this.creatureType, script);

                script = "dest x [591], dir [left]," +
                        " proceed [" + this.creatureType + "]," +
                        " wait," +
                        " animate take [1 2 2 2 2 2 1]," +
                        " item add [" + ItemType.bucket + "]," +
                        " idle";
            } else if (gameView.hasCompleted(StoryFlag.ch2_doctor_has_empty_bucket) && gameView.hasCompleted(StoryFlag.ch2_doctor_gave_empty_bucket) && !gameView.hasCompleted(StoryFlag.ch2_doc_has_bucket_with_water) && isVisible()) {
                // The bucket was given but has not come back with water, so he only gives a
                // reminder line and no flags change.
                script = "wait," +
                        " dir [right]," +
                        " text [medic_doctor_waiting_for_bucket_doctor_1]," +
                        " idle";
                runScript(this.creatureType, script);

                script = "dest x [591], dir [left]," +
                        " proceed [" + this.creatureType + "]," +
                        " idle";
            } else if (!gameView.hasProgressFlag(CharacterState.doctor_standing_next_to_commander) || !isVisible()) {
                // Reached when the doctor is not standing by the commander or is hidden; the hero
                // faces him and speaks a refusal, and no doctor script runs.
                script = "dir [" + this.creatureType + "]," +
                        " text [medic_use_doctor_door_no_1]";
            } else {
                // Default use while he is visible beside the commander is repeatable small talk;
                // the hero walks to x 994 and the two scripts trade lines twice.
                script = "wait," +
                        " dir [right]," +
                        " text [medic_use_doctor_chitchat_doctor_1]," +
                        " move idle [medic_doctor_joke]," +
                        " text [medic_use_doctor_chitchat_doctor_2]," +
                        " pause [10]," +
                        " unmove idle," +
                        " text [medic_use_doctor_chitchat_doctor_3]," +
                        " proceed [hero]," +
                        " wait," +
                        " text [medic_use_doctor_chitchat_doctor_5]," +
                        " idle";
                runScript(this.creatureType, script);

                script = "dest x [994], dir [left]," +
                        " proceed [" + this.creatureType + "]," +
                        " wait," +
                        " text [medic_use_doctor_chitchat_hero_4]," +
                        " proceed [" + this.creatureType + "]," +
                        " idle";
            }
        } else if (gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.bucket) {
            // Handing over a filled bucket removes it and sets three flags at once, opening access
            // to the front and to the tank crew; otherwise the doctor asks for water. Either way,
            // the hero then walks to x 591.
            if (gameView.hasCompleted(StoryFlag.ch2_bucket_has_water) && !gameView.hasCompleted(StoryFlag.ch2_doc_has_bucket_with_water)) {
                runScript(this.creatureType, "wait," +
                        " dir [right]," +
                        " item remove [" + ItemType.bucket + "]," +
                        " text [medic_doctor_receives_bucket_water_doctor_1]," +
                        " done [" + StoryFlag.ch2_doc_has_bucket_with_water + "]," +
                        " done [" + StoryFlag.ch2_access_front + "]," +
                        " done [" + StoryFlag.ch2_access_tankcrew + "]," +
                        " proceed [hero]," +
                        " idle");
            } else {
                runScript(this.creatureType, "wait," +
                        " dir [right]," +
                        " text [medic_doctor_ask_bucket_water_1]," +
                        " proceed [hero]," +
                        " idle");
            }

            script = "dest x [591], dir [left]," +
                    " proceed [" + this.creatureType + "]," +
                    " wait," +
                    " idle";
        } else if (gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.shovel) {
            // The shovel branch checks no story flags. The doctor locks himself in, and the hero's
            // script sets ch2_medic_door_locked between two door-banging sounds, which makes
            // isActive false from then on.
            script = "wait," +
                    " dir [left]," +
                    " move idle [medic_doctor_locked]," +
                    " proceed [hero]," +
                    " wait," +
                    " sound [door_banging]," +
                    " text [medic_use_shovel_on_cabin_lock_doctor_2]," +
                    " proceed [hero]," +
                    " idle";
            runScript(this.creatureType, script);

            script = "dest x [315], dir [right]," +
                    " text [medic_use_shovel_on_cabin_lock_hero_1]," +
                    " item remove [" + ItemType.shovel + "]," +
                    " proceed [" + this.creatureType + "]," +
                    " wait," +
                    " pause [11]," +
                    " dest x backwards [100]," +
                    " done [" + StoryFlag.ch2_medic_door_locked + "]," +
                    " proceed [" + this.creatureType + "]," +
                    " wait," +
                    " text [medic_use_shovel_on_cabin_lock_hero_3]," +
                    " sound [door_banging]," +
                    " idle";
        } else if (gameView.getInventoryView().itemBar.selected.getInventoryItemType() != ItemType.rope
                || !gameView.hasCompleted(StoryFlag.ch2_joined_friends) || gameView.hasCompleted(StoryFlag.ch2_medic_door_locked) || isVisible()) {
            // Stops here unless the rope is selected, the friends have joined, the door is not yet
            // locked and the doctor is hidden; only then does the hero walk to x 189 and comment
            // on the door.
            return;
        } else {
            script = "dest x [189], dir [right]," +
                    " text [medic_use_rope_on_door_1]," +
                    " idle";
        }
        // Runs the hero's half of whichever branch was chosen, after the doctor's script where one
        // was started.
        runScript(CreatureType.hero, script);
    }
}
