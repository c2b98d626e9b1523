package app.battlefield.npc;

import android.graphics.Canvas;

import app.creature2.BaseCreature;
import app.creature2.CreatureType;
import app.game.core.action.ActionType;
import game.view.GameView;

/**
 * A battlefield actor placed by its script. Actors that are not visible to taps (scenery) still
 * draw their frame, but without the walk or use overlay. A tap runs onUse only while the actor
 * is checkable (scripts set it) and active (isActive); by default a tap does nothing.
 */
public abstract class StaticSceneActor extends BaseCreature {

    public StaticSceneActor(CreatureType creatureType, GameView game) {
        super(creatureType, game);
    }

    @Override
    public void update() {
        prepareFrame();
        super.update();
    }

    @Override
    public void drawExtras(Canvas canvas) {
        if (active && !isVisible()) {
            canvas.drawBitmap(getCurrentFrame(), getX(), posY, paint);
        }
        super.drawExtras(canvas);
    }

    /** Draws the walk or use overlay placed by drawExtras again, on top of what draw added. */
    public void drawOverlay(Canvas canvas) {
        if (getAction() == ActionType.walk && specialAnim != null) {
            specialAnim.draw(canvas);
        } else if (getAction() == ActionType.use && magicAnim != null) {
            magicAnim.draw(canvas);
        }
    }

    @Override
    public void onTouched() {
        if (checkable && isActive()) {
            onUse();
        }
    }

    /** Without a script the actor keeps its place. */
    @Override
    public String getScript() {
        return "";
    }

    @Override
    public void onUse() {
    }

    /** Whether the actor takes part now; subclasses decide from the story. */
    public boolean isActive() {
        return active;
    }

    public boolean canStart() {
        return isActive();
    }

    /** True while the actor's own script runs. */
    public boolean isRunning() {
        return animationController.isActive();
    }
}
