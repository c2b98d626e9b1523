package app.creature2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import game.view.GameView;
import app.game.core.action.ActionType;
import app.creature.CreatureCore;
import app.battle.acts.ActType;
import com.adventure.game.graphics.ActionState;
import com.adventure.game.graphics.SpriteAnchor;
import com.adventure.game.graphics.sprite.UseSprite;
import com.adventure.game.graphics.sprite.WalkSprite;

/**
 * A moving character.
 * Contains main action sequences to display his/her animation.
 * Handles drawing, the idle animation and walking.
 */
public abstract class BaseCreature extends CreatureCore {

	
	/**
	 * A main animation for a character or object.
	 * @param creatureType Type of creature: holds speed and list of part names.
	 * @param game Access to game data.
	 */
	public BaseCreature(CreatureType creatureType, GameView game) {
		
		super(creatureType, game);
		// The enum constant name becomes the animation base name, so renaming a constant changes
		// which animations are looked up.
		startAction(this.creatureType.name());
		// Types with speed 0 stay in place.
		setSpeed(this.creatureType.getSpeed());
	}
	

	/**
	 * The name of this creature.
	 */
	public String creatureName;
	
	
	/**
	 * Horizontal offset of the overlay.
	 * @return The horizontal offset correction.
	 */
	public int getOffsetX() {
		return 0;
	}
	

	/**
	 * Vertical offset of the overlay.
	 * @return The vertical offset correction.
	 */
	public int getOffsetY() {
		return 0;
	}

	
	/**
	 * Start an animation.
	 * Set the main animations here.
	 * @param animationName Creature name.
	 */
	@Override
	public void startAction(String animationName) {
		creatureName = animationName;
		idleAnimName = creatureName + "_idle";
		// For example, "hero" gives "hero_idle" and "hero_walk".
		walkAnimName = creatureName + "_walk";
	}
	
	
	/**
	 * Called on each walking step before the next frame.
	 * To be overridden by creature classes.
	 */
	public void onBeforeAction() {
	}

	
	/**
	 * Special handling to determine if an overlay is to be drawn with additional effects to a sprite; scene specific; based on hero actions.
	 * To be overridden by creature classes.
	 * @return <code>true</code> if the overlay should be drawn.
	 */
	public boolean isOverlayVisible() {
		return true;
	}

	
	/**
	 * Draw the creature and any extra overlay sprites.
	 * @param canvas Where to draw.
	 */
	@Override
	public void drawExtras(Canvas canvas) {
		
		// Inactive or hidden creatures draw nothing, and their overlays are skipped too.
		if (!active)
			return;
			
		if (!isVisible())
			return;
		
		Bitmap frame = getCurrentFrame();
		// The base frame is drawn first, so any overlay appears on top of it.
		canvas.drawBitmap(frame, getX(), posY, paint);
		
		if (!isOverlayVisible())
			return;
		
		// Handle animation overlay for walking
		if (getAction() == ActionType.walk && game.getInventoryView().itemBar.selected.isWalk()) {

			// Paint the sprite with extra walk animation
			if (this.specialAnim == null) {
				// Created on the first walk overlay and reused after that.
				this.specialAnim = new WalkSprite(game);
			}

			WalkSprite walkSprite = this.specialAnim;
			// Uses the same x as the base frame plus the sprite offset and the subclass offset.
			int drawX = getX() + this.sprite.offsetX + getOffsetX();
			int drawY = this.posY + getOffsetY();
			// While the battlefield view is locked the overlay is skipped for this frame only.
			if (!walkSprite.game.getBattlefieldView().isLocked()) {
				SpriteAnchor anchor = walkSprite.anchor;
				walkSprite.x = drawX - anchor.offsetX;
				// The y value never goes below the anchor minimum, so the overlay is never drawn
				// higher than minY.
				walkSprite.y = Math.max(anchor.minY, drawY);
				walkSprite.draw(canvas);
			}
		}

		// Handle animation overlay for 'use'
		else if (getAction() == ActionType.use && !game.getInventoryView().itemBar.selected.isWalk()) {

			// Paint the sprite with extra use animation
			if (this.magicAnim == null) {
				// Created once, like the walk overlay; it is shown only while the hero is not
				// walking.
				this.magicAnim = new UseSprite(game);
			}

			UseSprite useSprite = this.magicAnim;
			int drawX = getX() + this.sprite.offsetX + getOffsetX();
			int drawY = this.posY + getOffsetY();
			// Drawing errors of the overlay are ignored
			try {
				if (!useSprite.game.getBattlefieldView().isLocked()) {
					SpriteAnchor anchor = useSprite.anchor;
					useSprite.x = drawX - anchor.offsetX;
					useSprite.y = Math.max(anchor.minY, drawY);
					useSprite.draw(canvas);
				}
			}
			catch (Exception e) {
			}
		}
	}
	
	
	/**
	 * Update the animation sequences of the creature.
	 * - Restart the main animation when a repeating animation is done.
	 * - Continue walking or start the next action when walking is done.
	 * - In combat, walk towards the next position or continue after a wait.
	 */
	@Override 
	public void update() {
		
		if (isRepeating()) {
			sprite.animation.reset();
			
			// wait until the animation is done
			if (!isAnimationDone())
				return;
			
			// in the middle of an action
			ActionState animation = sprite.animation;
			// An action index of -1 means no action. A running action waits if it is not an idle
			// animation or if the controller still has work.
			if (animation.actionIndex != -1 && (!animation.type.name().endsWith("_idle") || animationController.isActive()))
				return;
			
			// start next action
			if (animationController.isActive()) {
				// When the controller is busy this is reached only with action index -1, because a
				// busy controller with an action returned above.
				clearAction();
				stopWalking();

				animationController.advance();
			}

			// start the main animation action (specific for this object/creature)
			else {
				
				clearAction();
				stopWalking();
			}
		}
		else if (animationController.isActive()) {
			
			if (isWalking()) {
				
				// keep walking
				if (!isAtDestination()) {
					// The subclass hook runs before the frame advances.
					onBeforeAction();
					nextFrame();
					playAmbientSound();
					endAction();
				}
				
				// finished walking, so start the next action
				else {

					// snap to the target position
					posY = targetPosY;
					
					// Walking stops before the next action starts, so that action begins from the
					// snapped position.
					stopWalking();
					animationController.advance();
				}
			}
			
			// move a changing creature position when using positional targets in combat
			else if (game.getBattlefieldView().inCombat) {
				
				// Acts only when the creature is idle, so a walk already in progress is not
				// restarted on every tick.
				if (animationController.currentAct().type == ActType.dest && isIdle())
					walkTowardsPosition();
				
				else if (animationController.currentAct().type == ActType.callwait && isIdle())
					animationController.advance();
			}
		}
		
		// In the background advance the idle animation and do not walk.
		else if (active) {
			// With no queued actions the idle animation keeps cycling and walking stays off.
			nextFrame();
			stopWalking();
		}
	}


	@Override
	public String getBaseName() {
		// Holds the name last passed to startAction, which is the type name after construction.
		return creatureName;
	}
	
	/**
	 * Gives the overlay sprites the creature's alpha after the paint changed.
	 */
	@Override
	public void refreshPaint() {
		if (specialAnim != null) {
			specialAnim.paint.setAlpha(paint.getAlpha());
		}
		if (magicAnim != null) {
			magicAnim.paint.setAlpha(paint.getAlpha());
		}
	}

}
