/*
 * Leader NPC whose script, use reactions and visibility depend on which of two battlefields is
 * loaded and on story flags. On the front battlefield he runs a choreographed entry with the
 * halftrack and takes the panzerfaust to destroy the sherman. On the tankcrew battlefield he fires
 * a looping gun sprite drawn on top of his own sprite. Several actor scripts are started together;
 * they hand control to each other through proceed/wait pairs.
 */
package app.battlefield.npc;

import android.graphics.Canvas;
import game.view.GameView;
import app.graphics.ItemStack;
import app.game.core.anim.sprite.TankGunSprite;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.CharacterState;
import app.game.core.story.StoryFlag;

public class FrontLeaderActor extends InteractiveActor {
    /**
     * Gun position relative to the leader's draw position, converted to screen units once from the
     * fixed design values 278 and 187.
     */
    public final int m_gunOffsetX, m_gunOffsetY;
    /**
     * Created lazily on the first frame the gun must show, then reused on later frames.
     */
    public TankGunSprite m_tankGun = null;

    public FrontLeaderActor(GameView gameView) {
        super(CreatureType.front_leader, gameView);
        // Uses the same flag and state checks as isVisible, so a leader who is already gone or
        // running with the halftrack starts inactive.
        active = isVisible();
        m_gunOffsetX = gameView.toScreenX(278);
        m_gunOffsetY = gameView.toScreenY(187);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // A frame index of 2 suppresses the gun. With no animation the check compares -1, which
        // always passes.
        if (active && isInView() && (hasAnimation() ? sprite.animation.frameIndex : -1) != 2) {
            // the gun sprite is only drawn while the leader shoots on the tankcrew battlefield
            if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield25_tankcrew.getId() &&
                getCurrentAnimName().equals(ItemStack.front_leader_shoot.getName())) {

                // The start position given here is irrelevant because x and y are overwritten just
                // below on every frame.
                if (m_tankGun == null) {
                    m_tankGun = new TankGunSprite(ItemStack.tankcrew_leader_gun, getDrawX(), screenY, true, game);
                    m_tankGun.loop = true;
                }

                // The gun is re-anchored each frame, so it follows the leader while he moves.
                m_tankGun.x = getDrawX() + m_gunOffsetX;
                m_tankGun.y = screenY + m_gunOffsetY;
                m_tankGun.draw(canvas);
            }
        }
    }

    @Override
    public String getScript() {
        // The front battlefield script branches on the checkpoint flag. A returning player gets
        // the leader kneeling at the end position instead of the full entry sequence.
        if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield24_front.getId()) {
            if (game.hasCompleted(StoryFlag.ch2_front_checkpoint_reached))
                return "xy [3321, 200], move idle [front_leader_idle], dir [right], idle";
            // The halftrack state is set first, which makes isVisible false until the closing
            // unstate at 3329, 224. The proceed/wait pairs step the thomas, trooper, hero and
            // halftrack scripts through the cover sequence in turn.
            return "state [" + CharacterState.leader_running_with_halftrack + "], system show_battlefield_buttons [false], "
                + "xy [-500, 223], move idle [front_leader_kneel], pause [2], dest x [352], dir [right], idle, "
                + "proceed [" + CreatureType.thomas + "], proceed [" + CreatureType.front_trooper + "], wait, "
                + "move idle [front_leader_wait], text [front_leader_halftrack_cover_1], "
                + "move idle [front_leader_back], text [front_leader_halftrack_cover_2], "
                + "move idle [front_leader_kneel], proceed [hero], wait, proceed [" + CreatureType.front_halftrack + "], "
                + "wait, proceed [" + CreatureType.thomas + "], proceed [hero], proceed [" + CreatureType.front_trooper + "], "
                + "system show_battlefield_buttons [true], dest xy [3329, 224], unstate [" + CharacterState.leader_running_with_halftrack + "], idle";
        } else if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield25_tankcrew.getId()) {
            // After the tankcrew checkpoint the leader simply kneels at x 600.
            if (game.hasCompleted(StoryFlag.ch2_tankcrew_checkpoint_reached))
                return "xy [600, 205], dir [right], move idle [front_leader_kneel], idle";
            // The leader fires three bursts, then proceeds the big explosion actor, whose script
            // is paused on its wait until then. After it comes a camera shake. Setting the
            // checkpoint flag at the end makes later loads take the short script above.
            return "xy [1164, 205], dir [right], "
                + "sound [front_leader_shoot], animate shoot [1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1], animate shoot times [10][3], "
                + "sound [front_leader_shoot], animate shoot [1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1], animate shoot times [10][3], "
                + "sound [front_leader_shoot], animate shoot [1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1], "
                + "system shaky_cam [18], proceed [" + CreatureType.tankcrew_explosion_big + "], proceed [" + CreatureType.thomas + "], proceed [hero], pause [8], system shaky_cam [0], "
                + "xy [1164 250], dest x [600], dir [right], move idle [front_leader_points], text [tankcrew_save_tank_commander_leader_1], "
                + "text [tankcrew_save_tank_commander_leader_2], animate points [1 2 3], move idle [front_leader_kneel], proceed [" + CreatureType.thomas + "], wait, "
                + "text [tankcrew_save_tank_commander_leader_5], animate points [3 2 1], move idle [front_leader_points], text [tankcrew_save_tank_commander_leader_6], "
                + "animate points [1 2 3], move idle [front_leader_kneel], done [" + StoryFlag.ch2_tankcrew_checkpoint_reached + "], proceed [hero], idle";
        }

        // The leader is only scripted for the front and tankcrew battlefields; any other id fails
        // loudly here.
        throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
    }

    @Override
    public void onUse() {
        if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield24_front.getId()) {
            if (game.getInventoryView().itemBar.selected.isUse()) {
                // Before the sherman is seen, the leader's script starts paused on wait. The
                // hero's script, queued second, walks to x 3100 and proceeds him, so he answers
                // only once the hero has arrived.
                if (!game.hasCompleted(StoryFlag.ch2_fred_sees_sherman)) {
                    runScript(creatureType, "wait, text [front_use_leader_not_seen_sherman_1], proceed [hero]");
                    runScript(CreatureType.hero, "dest x [3100], dir [right], proceed [" + creatureType + "], wait, idle");
                } else if (game.hasCompleted(StoryFlag.ch2_leader_has_panzerfaust))
                    return;
                else {
                    // Sherman seen but no panzerfaust yet: the same handoff, with the leader
                    // asking for it.
                    runScript(creatureType, "wait, dir [left], text [front_use_leader_get_me_panzerfaust_1], animate idle [4 5 5 5 5 5 5 4], text [front_use_leader_get_me_panzerfaust_2], proceed [hero]");
                    runScript(CreatureType.hero, "dest x [3100], dir [right], animate kneel [3 2 1], move idle [fred_front_kneel], proceed [" + creatureType + "], "
                        + "wait, unmove idle, idle"
                    );
                }
            } else if (game.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.panzerfaust) {
                // The leader removes the panzerfaust himself and sets both the panzerfaust and
                // sherman-destroyed flags. He proceeds the sherman, then hands off to the trooper,
                // hero and thomas. He finally enables the tankcrew exit and the tube, leaves right
                // and kills himself.
                runScript(creatureType, "wait, move idle [front_leader_pf], dir [right], "
                    + "item remove [" + ItemType.panzerfaust + "], text [front_use_leader_give_panzerfaust_1a], text [front_use_leader_give_panzerfaust_1b], proceed [hero], wait, "
                    + "animate panzerfaust [default], sound [panzerfaust_shoot], magic [magic_panzerfaust][magic_panzerfaust], move idle [front_leader_after_shot], "
                    + "done [" + StoryFlag.ch2_leader_has_panzerfaust + "], done [" + StoryFlag.ch2_sherman_destroyed + "], proceed [" + CreatureType.front_sherman + "], "
                    + "wait, animate tube [1 1 2 2], move idle [front_leader_tube], "
                    + "text [front_use_leader_give_panzerfaust_2], proceed [" + CreatureType.front_trooper + "], proceed [hero], proceed [" + CreatureType.thomas + "], "
                    + "alive [" + CreatureType.front_goto_tankcrew + "], unmove idle, pause [8], alive [" + CreatureType.panzertube + "], dest xy [4000 250], dest [right], kill [self]"
                );
                // The hero proceeds the leader twice. The first starts the leader's dialogue, and
                // the second, after reaching 3930, 234, triggers the shot. The hero's last lines
                // run once the leader proceeds him again after the explosion.
                runScript(CreatureType.hero, "system show_battlefield_buttons [false], dest x [3200], dir [right], "
                    + "animate kneel [3 2 1], move idle [fred_front_kneel], proceed [" + creatureType + "], wait, "
                    + "animate kneel [1 2 3], unmove idle, dest xy [3930, 234], "
                    + "move idle [fred_front_strafing], dir [right], pause [2], proceed [" + creatureType + "], "
                    + "wait, dir [left], animate break [1 1 2 3 4], move idle [fred_front_break], "
                    + "text [front_use_leader_give_panzerfaust_3], animate kneel [1 2 3], unmove idle, "
                    + "system show_battlefield_buttons [true], idle"
                );
                // The sherman waits for the leader's shot, explodes with camera shake and smoke
                // effects, then proceeds the leader so his script continues.
                runScript(CreatureType.front_sherman, "wait, ambiance [start][sherman_explode][once], system shaky_cam [12], animate explode [default], "
                    + "move idle [front_sherman_done], system shaky_cam [0], magic [sheman_extra_smoke][sherman_explosion_smoke2], "
                    + "magic [sheman_smoking][sherman_explosion_smoke1], "
                    + "proceed [" + creatureType + "], idle"
                );
                // Thomas and the trooper both wait for the leader's proceed and then leave right;
                // Thomas kills himself after reaching x 4000, y 250.
                runScript(CreatureType.thomas, "wait, pause [5], dest xy [4000 250], dest [right], kill [self]");
                runScript(CreatureType.front_trooper, "wait, pause [2], dest [right], kill [self]");
            }
        } else if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield25_tankcrew.getId()) {
            // On the tankcrew battlefield, the use cursor makes the leader turn to the hero and
            // repeat his instruction.
            if (game.getInventoryView().itemBar.selected.isUse()) {
                runScript(creatureType,
                    "dir [hero], animate points [3 2 1], move idle [front_leader_points], text [tankcrew_use_leader_save_commander_1], animate points [1 2 3], move idle [front_leader_kneel], dir [right]");
            } else if (game.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.helmet)
                runScript(CreatureType.hero, "dir [" + creatureType + "], text [tankcrew_use_tube_leader_1], idle");
        }

    }

    @Override
    public boolean isBlocking() {
        // The leader blocks exactly when he is visible.
        return isVisible();
    }

    @Override
    public boolean isVisible() {
        // Hidden on the front once the sherman is destroyed and on the tankcrew once the commander
        // is dragged. He is also hidden on either battlefield while the halftrack state is held.
        return !(game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield24_front.getId() &&
            game.hasCompleted(StoryFlag.ch2_sherman_destroyed)
            ||
            game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield25_tankcrew.getId() &&
            game.hasCompleted(StoryFlag.ch2_commander_dragged)) &&
            !game.hasProgressFlag(CharacterState.leader_running_with_halftrack);
    }

}
