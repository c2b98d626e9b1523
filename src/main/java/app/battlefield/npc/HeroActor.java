package app.battlefield.npc;

import game.view.GameView;
import app.creature2.BaseCreature;
import app.creature2.CreatureType;
import app.game.core.battlefield.BattlefieldId;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

/**
 * The hero. The creature type passed in decides which hero it is. Besides scripts it walks where
 * the player taps; destinations given to it are screen positions.
 */
public class HeroActor extends BaseCreature {

    /** True while a script started by a creature or trigger drives the hero. */
    public boolean scripted;
    /** The camera follows the hero while it walks. */
    public boolean followWhenWalking;

    public HeroActor(CreatureType creatureType, GameView gameView) {
        super(creatureType, gameView);
        scripted = false;
        followWhenWalking = true;
    }

    @Override
    public String getScript() {
        return "";
    }

    /** Close-ups without a hero step (ausweis, suitcase, cpr) never draw him. */
    @Override
    public boolean isVisible() {
        return game.getBattlefieldView().scene.level.isHeroVisible();
    }

    /**
     * The uniform, used on the hero in the medic level, is put on: he is a soldier from then on
     * (key fred_sol). Any other item on the hero himself only gets a remark.
     */
    @Override
    public void onUse() {
        if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield21_medic.getId()
                && game.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.uniform) {
            runScript(creatureType, "creature [self] key [fred_sol], animate take times [1][1 2 3 3 2 1], done ["
                    + StoryFlag.ch2_fred_in_uniform + "], item remove [" + ItemType.uniform.name() + "], idle");
        } else {
            runScript(creatureType, "text [general_hero_no_need_now_1], idle");
        }
    }

    /** Takes a screen position and walks to the map position under it. */
    @Override
    public void setDestination(int x, int y) {
        super.setDestination(x - cameraX(), y);
    }

    /** Walks so that the hero's middle ends at the tapped screen x. */
    public void walkTo(int screenX) {
        clearAction();
        setDestination(screenX - sprite.halfWidth, y);
        walkTowardsPosition();
    }

    public void stop() {
        stopWalking();
        destinationX = x;
        destinationY = y;
    }

    public void idle() {
        stop();
        frameIndex = 0;
    }

    public boolean isMovingLeft() {
        return isMoving() && isFacingLeft();
    }

    public boolean isMovingRight() {
        return isMoving() && isFacingRight();
    }

    /** The facing as the script act "dir" names it. */
    public String getActDir() {
        return isFacingLeft() ? "left" : "right";
    }

    /**
     * A finished script hands the hero back to the player. Without a script a tapped walk goes
     * on until the destination, else the scripted update runs.
     */
    @Override
    public void update() {
        prepareFrame();
        if (scripted && !animationController.hasActs()) {
            scripted = false;
        }
        if (!animationController.isActive() && !isRepeating() && isWalking()) {
            if (isAtDestination()) {
                stop();
            } else {
                endAction();
                nextFrame();
            }
            return;
        }
        super.update();
    }
}
