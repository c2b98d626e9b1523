package app.creature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.battle.acts.AnimateType;
import app.game.core.sprite.animation.effect.EffectType;
import app.graphics.ActionInstance;
import app.graphics.ItemStack;
import com.adventure.game.graphics.ActionState;
import game.view.GameView;
import game.view.battle.BattlefieldView;

/**
 * Something drawn on the battlefield. x and y are the map position of the frame's top-left
 * corner in screen pixels; the screen position adds the camera offset the background is drawn
 * with. Holds the walk destination, the animation state and the per-creature sprite layout.
 */
public abstract class Creature {

    public final GameView game, gameView;
    public final Timing timing;
    public final ActionState animation;
    public final SpriteLayout sprite;
    /** Map position. */
    public int x, y;
    /** Screen position, refreshed on every draw: posY == screenY. */
    public int screenX, screenY, posY;
    /** Screen y of the walk destination. */
    public int targetPosY;
    /** Map position the creature walks to. */
    public int destinationX, destinationY;
    /** Walk step in virtual pixels per update. */
    public int speed;
    /** False keeps taps from reaching this creature. */
    public boolean checkable = true;

    public Creature(GameView game) {
        this.game = game;
        this.gameView = game;
        this.timing = new Timing();
        this.animation = new ActionState();
        this.sprite = new SpriteLayout(animation);
    }

    public abstract String getCurrentAnimName();

    public abstract Bitmap getCurrentFrame();

    public abstract boolean isWalking();

    public abstract ActionInstance selectAction(String actionName);

    public abstract void startAction(String actionName);

    public abstract void turnTowards(int targetX);

    public abstract void notifyAction(EffectType effect, ItemStack image);

    public abstract void refreshPaint();

    /** The handler of a tap with the selected slot. */
    public abstract void onUse();

    public abstract void update();

    /** Camera offset of the map on screen (0 without a battlefield camera). */
    public int cameraX() {
        BattlefieldView view = game.getBattlefieldView();
        return view == null || view.camera == null ? 0 : view.camera.backgroundX;
    }

    public int cameraY() {
        BattlefieldView view = game.getBattlefieldView();
        return view == null || view.camera == null ? 0 : view.camera.backgroundY;
    }

    /** Screen x of the frame. */
    public int getX() {
        return x + cameraX() + getDeadOffsetX();
    }

    /** Screen x of the overlays and parts: the frame plus the sprite offset. */
    public int getDrawX() {
        return getX() + sprite.offsetX;
    }

    /** Map x in virtual units, as scripts and triggers give it. */
    public int getMapX() {
        return (int) (x / game.getScreenRatios().scaleX);
    }

    /** Difference of the map x and the anchor, so anchor + offset is the map x again. */
    public int getAnchorOffset() {
        return x - getX();
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Sets the map position to walk to; a waiting loop ends. */
    public void setDestination(int x, int y) {
        walkTarget(x, y);
    }

    public void walkTarget(int x, int y) {
        destinationX = x;
        destinationY = y;
        if (animation.current != null && animation.mode == AnimateType.repeat) {
            animation.setCurrent(null);
        }
    }

    /** Screen x of the destination. */
    public int getDestinationX() {
        return destinationX + getX() - x;
    }

    /** Walks next to the target, on this creature's side of it, or onto it. */
    public void setTarget(Creature target, boolean onTop) {
        int targetX = target.x;
        if (!onTop) {
            targetX = target.x > x ? target.x - sprite.width : target.x + target.sprite.width;
        }
        walkTarget(targetX, y);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /** Plays the script animation <base>_<name>; the caller sets its frames and mode. */
    public ActionState getAnimation(String name) {
        selectAction(name);
        animation.active = true;
        return animation;
    }

    public boolean hasAnimation() {
        return animation.current != null;
    }

    public boolean isAnimationDone() {
        return animation.isDone();
    }

    public boolean isAtDestination() {
        return x == destinationX && y == destinationY;
    }

    public boolean isMoving() {
        return isWalking() && !isAtDestination();
    }

    /** One walk step towards the destination, with its step sound. */
    public void endAction() {
        step();
        playStepSound();
    }

    /** Moves at most speed towards the destination on each axis. */
    public void step() {
        int step = Math.max(1, game.toScreenX(speed));
        x += Math.max(-step, Math.min(step, destinationX - x));
        y += Math.max(-step, Math.min(step, destinationY - y));
    }

    public void playStepSound() {
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isTargetable() {
        return true;
    }

    public boolean isBlocking() {
        return true;
    }

    /** The tap entry GameView calls; runs the use handler. */
    public void onTouched() {
        onUse();
    }

    public boolean isBusy() {
        return false;
    }

    public boolean isClickable() {
        return true;
    }

    public boolean acceptsInput() {
        return true;
    }

    public void onReset() {
    }

    public int getDepthOffset() {
        return 0;
    }

    public int getDeadOffsetX() {
        return 0;
    }

    public int getDeadOffsetY() {
        return 0;
    }

    public Bitmap getBitmap() {
        return getCurrentFrame();
    }

    /** Bounds of the current frame, on screen or on the map. */
    public Rect getBounds(boolean onScreen) {
        int left = onScreen ? getX() : x;
        int top = onScreen ? posY : y;
        return new Rect(left, top, left + sprite.width, top + sprite.height);
    }

    public boolean isInView() {
        return getX() + sprite.width > 0 && getX() < game.getScreenPositions().width;
    }

    /** Refreshes the screen position and the frame size, then draws. */
    public void draw(Canvas canvas) {
        screenX = getX();
        screenY = y + cameraY() + getDeadOffsetY();
        posY = screenY;
        targetPosY = destinationY + cameraY() + getDeadOffsetY();
        prepareFrame();
        Bitmap frame = getCurrentFrame();
        if (frame != null) {
            sprite.width = frame.getWidth();
            sprite.halfWidth = sprite.width / 2;
            sprite.height = frame.getHeight();
        }
        drawExtras(canvas);
    }

    public void drawExtras(Canvas canvas) {
    }

    /** Points the animation at the walk or idle cycle shown while no action plays. */
    public void prepareFrame() {
        if (animation.current == null) {
            animation.cycle(getCurrentAnimName());
        }
    }
}
