/*
 * Handles one NPC that appears in the store and basement battlefields: getScript places it, and
 * onUse reacts to taps. onUse reads the selected item-bar slot and several story flags, then
 * starts two scripts at once, one for this actor and one for the hero or CreatureType.johnny.
 * Their wait and proceed acts name each other, which lets the two scripts take turns. Flags set
 * inside those scripts steer later onUse branches and the store backdrop built by getScript.
 * StoreBasementActor decides in which of the two battlefields the actor is active.
 */
package app.battlefield.npc;

import android.graphics.Canvas;
import game.view.GameView;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;
import app.graphics.ItemStack;
import app.game.core.sprite.animation.effect.EffectType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;
import lib.text.script.builder.ScriptBuilder;

public class FredActor extends StoreBasementActor {

    public FredActor(GameView gameView) {
        super(CreatureType.fred, gameView);
    }

    @Override
    public void drawExtras(Canvas canvas) {
        super.drawExtras(canvas);

        // The check runs on every draw, so notifyAction is called on each drawn frame while the
        // fred_idle action matches at 3 and frameIndex is at most 25.
        if (matchesAction(ItemStack.fred_idle, 3) && frameIndex <= 25) {
            notifyAction(EffectType.smoking_puff_fred, ItemStack.magic_dust1);

        }
    }

    @Override
    public boolean isTargetable() {
        // Taps are accepted only after game progress reports ready, and onUse repeats the same
        // check.
        return gameView.getGameProgress().isReady();
    }

    @Override
    public void onUse() {
        if (gameView.getGameProgress().isReady()) {

            // Only the store and basement battlefields get reactions; in any other battlefield
            // onUse does nothing.
            if (gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield2_store.getId()) {
                // isUse is tested before the item types, and a selected item that matches no
                // branch below gets no script.
                if (gameView.getInventoryView().itemBar.selected.isUse()) {
                    // Once ch1_fred_has_gun is done, only the hero's one-line remark plays, so the
                    // gun request cannot repeat.
                    if (gameView.hasCompleted(StoryFlag.ch1_fred_has_gun)) {
                        runScript(CreatureType.hero, "text [store_fred_use_1]");
                    } else if (!gameView.hasCompleted(StoryFlag.ch1_fred_ask_for_gun)) {
                        // This is the first request. The actor's script stops at wait until the
                        // hero script below reaches proceed with this creature type, which happens
                        // after the hero walks to x 597. The actor then speaks two lines and hands
                        // back with proceed [hero].
                        runScript(creatureType, "move idle [fred_idle], wait, animate whisper [1 2 3], move idle [fred_whisper], text [store_fred_ask_for_gun_fred_1], text [store_fred_ask_for_gun_fred_2], proceed [hero], animate whisper [3 2 1], move idle [fred_idle]");
                        // ch1_fred_ask_for_gun is set in the hero's part, after the actor's lines,
                        // and sends later taps to the shorter repeat branch.
                        runScript(CreatureType.hero, ScriptBuilder.start("dest x [597], dir [right], proceed [").append(creatureType).append("], wait, idle, animate whisper [1 2 3], move idle [hero_whisper], done [").append(StoryFlag.ch1_fred_ask_for_gun).append("], text [store_fred_ask_for_gun_hero_3], animate whisper [3 2 1], unmove idle").toString());
                    } else {
                        // On a repeat request the actor says one line with the same hand-off and
                        // no flag change.
                        runScript(creatureType, "move idle [fred_idle], wait, animate whisper [1 2 3], move idle [fred_whisper], text [store_fred_ask_for_gun_again_fred_1], animate whisper [3 2 1], proceed [hero], move idle [fred_idle]");
                        runScript(CreatureType.hero, ScriptBuilder.start("dest x [597], dir [right], proceed [").append(creatureType).append("], wait, idle").toString());
                    }
                } else if (gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.basket_gun) {
                    // Handing over basket_gun sets ch1_fred_has_gun and removes the item. It also
                    // merges basket_gun_idle at 610, 400, the same merge getScript adds for that
                    // flag, so the store looks the same when reloaded.
                    String script
                            = ScriptBuilder.start("animate whisper [1 2 3], move idle [fred_whisper], wait, text [store_fred_use_basket_gun_give_gun_fred_3]")
                            .append(", done [").append(StoryFlag.ch1_fred_has_gun).append("]")
                            .append(", item remove [").append(ItemType.basket_gun.name()).append("]")
                            .append(", mergebackground [basket_gun_idle][610, 400][false]")
                            .append(", animate whisper [3 2 1], proceed [hero], move idle [fred_idle]")
                            .toString();
                    runScript(creatureType, script);
                    // Here the hero speaks first at x 597 and then releases the actor's wait. The
                    // hero's own wait resumes after the actor's proceed [hero].
                    runScript(CreatureType.hero, ScriptBuilder.start("dest x [597], dir [right], animate whisper [1 2 3], move idle [hero_whisper], text [store_fred_use_basket_gun_give_gun_hero_1], text [store_fred_use_basket_gun_give_gun_hero_2], proceed [").append(creatureType).append("], wait, animate whisper [3 2 1], unmove idle").toString());
                } else if (gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.camera) {
                    // The camera branch is dialogue only, with no flag or inventory change.
                    runScript(creatureType, "move idle [fred_idle], wait, animate whisper [1 2 3], move idle [fred_whisper], text [store_fred_use_camera_tell_fred_2], " + "proceed [hero], animate whisper [3 2 1], move idle [fred_idle]");
                    String script
                            = ScriptBuilder.start("dest x [597], dir [right], " +
                            "animate whisper [1 2 3], move idle [hero_whisper], " +
                            "text [store_fred_use_camera_tell_hero_1], " +
                            "proceed [").append(creatureType).append("], " +
                            "wait, animate whisper [3 2 1], unmove idle, idle")
                            .toString();
                    runScript(CreatureType.hero, script);
                }
            } else if (gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield7_basement.getId()) {
                if (gameView.getInventoryView().itemBar.selected.isUse()) {
                    // Before the jumprow is received, johnny waits, this actor speaks and sets
                    // ch1_fred_ask_for_jumprow, then proceeds johnny and waits for johnny's line
                    // before its last line. HomeSoldier5Actor and HomeSoldier6Actor read that flag
                    // when constructed and stay inactive once it is set.
                    if (!gameView.hasCompleted(StoryFlag.ch1_fred_has_jumprow)) {
                        runScript(CreatureType.johnny, ScriptBuilder.start("wait, text [basement_fred_want_jumprow_johnny_2], proceed [").append(creatureType).append("]").toString());
                        runScript(creatureType, "text [basement_fred_want_jumprow_fred_1], done [" + StoryFlag.ch1_fred_ask_for_jumprow + "], proceed [" + CreatureType.johnny + "], wait, text [basement_fred_want_jumprow_fred_3]");
                    } else if (gameView.hasCompleted(StoryFlag.ch1_mission_completed_johnny)) {
                        runScript(creatureType, "text [basement_fred_use_leave_1]");
                    } else {
                        runScript(CreatureType.hero, "text [basement_fred_angry_1]");
                    }
                } else if (gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.jumprow) {
                    // Giving the jumprow sets ch1_fred_has_jumprow and removes the item. The hero
                    // walks to x 124 and speaks first, which releases this actor's wait.
                    runScript(creatureType, ScriptBuilder.start("wait, idle, text [basement_fred_use_jumprow_fred_2], done [").append(StoryFlag.ch1_fred_has_jumprow).append("], item remove [").append(ItemType.jumprow.name()).append("], proceed [hero]").toString());
                    runScript(CreatureType.hero, ScriptBuilder.start("dest x [124], dir [right], text [basement_fred_use_jumprow_hero_1], proceed [").append(creatureType).append("], wait, idle").toString());
                } else if (gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.logbook) {
                    // The logbook reply depends only on whether the jumprow was already received.
                    runScript(creatureType, gameView.hasCompleted(StoryFlag.ch1_fred_has_jumprow) ? "text [basement_fred_give_logbook_cant_read_1]" : "text [basement_fred_want_jumprow_urgent_1]");
                }
            }
        }
    }

    @Override
    public String getScript() {
        // The actor is placed at 650, 44 in the store. The suffix passed to combine adds
        // background merges: an empty basket and two potato piles once
        // ch1_dirk_fred_johnny_in_basement is done, otherwise the basket gun if ch1_fred_has_gun
        // is done, otherwise nothing. The basement flag wins over the gun flag.
        if (gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield2_store.getId()) {
            return ScriptBuilder.combine("xy [650, 44], move idle [fred_idle]",
                    gameView.hasCompleted(StoryFlag.ch1_dirk_fred_johnny_in_basement)
                            ? ", mergebackground [basket_empty][610, 400][false]"
                                + ", mergebackground [potatoes_idle][800, 450][false]"
                                + ", mergebackground [potatoes_idle][680, 452][true]"
                            : (gameView.hasCompleted(StoryFlag.ch1_fred_has_gun) ? ", mergebackground [basket_gun_idle][610, 400][false]" : ""));

        } else if (gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield7_basement.getId()) {
            // The basement placement checks no flag and always uses the fred_gun idle.
            return "xy [323, 100], move idle [fred_gun]";
        } else {
            // Any other battlefield throws here, so this actor may only be placed in these two.
            throw new IllegalStateException("Fred kan alleen in store of basement zijn");
        }
    }
}
