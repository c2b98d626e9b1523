/*
 * Base behaviour for battlefield creatures that choose their sprite from two sources: an optional
 * current action held in the inherited animation object, and a four-way walkState (walk or idle,
 * facing left or right) with frameIndex. Movement methods switch walkState and reset frameIndex so
 * a new cycle starts at its first frame. nextFrame advances it and wraps. getCurrentAnimName and
 * getCurrentFrame read this state to name and fetch the image to draw. Step and ambient sounds are
 * tied to walk frames and the battlefield terrain. Subclasses supply the base name, script,
 * startAction and onUse.
 */
package app.creature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import game.view.GameView;
import app.battle.acts.ActRunner;
import app.creature2.CreatureType;
import app.battlefield.npc.HeroActor;
import app.graphics.ActionInstance;
import app.graphics.ItemStack;
import com.adventure.game.graphics.sprite.UseSprite;
import com.adventure.game.graphics.sprite.WalkSprite;
import app.graphics.effects.targets.Actor;
import app.game.core.sprite.animation.effect.EffectType;
import app.screen.BitmapGoodies;
import app.game.engine.sound.SoundType;
import app.game.core.action.ActionType;
import app.game.core.action.WalkState;
import app.terrain.SurfaceType;
import app.terrain.TerrainWalkingProperties;
import app.util.Randoms;
import util.Geometry;

public abstract class CreatureCore extends Creature implements Actor {

	public final Paint paint;
    public String idleAnimName;
    public String walkAnimName;
    public final ActRunner animationController;
    public CreatureType creatureType;
    /**
     * Holds the type given at construction, while creatureType may be reassigned later.
     */
    public final CreatureType type;
    public boolean enabled;
    public int frameIndex;
    public UseSprite magicAnim;
    public WalkSprite specialAnim;
    public boolean active;
    public WalkState walkState;

    /**
     * getBaseName is called here, before any subclass constructor body runs, so it must not depend
     * on fields set there. A base name wolf yields wolf_idle and wolf_walk.
     */
    public CreatureCore(CreatureType creatureType, GameView game) {
			super(game);
			this.creatureType = creatureType;
			this.type = creatureType;
			active = true;
			enabled = true;
			magicAnim = null;
			specialAnim = null;
			animationController = new ActRunner(this, game);
			walkState = WalkState.idleLeft;
			idleAnimName = getBaseName() + "_idle";
			walkAnimName  = getBaseName() + "_walk";
			frameIndex = 0;
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setAlpha(255);
	 }

	public boolean canBeHit() {
		return false;
	}
	
	@Override
	public CreatureType getCreatureType() {
		return creatureType;
	}

	/**
	 * An active action takes priority over walking, and walking over idling.
	 */
	public String getCurrentAnimName() {
		if(hasActiveAction()) {
			return animation.current.type.name();
		}
		else if(isWalking()) {
			return walkAnimName;
		} else if(isIdle()) {
			return idleAnimName;
		} else {
			// Reached when walkState is none of the four walk or idle states, for example null.
			throw new IllegalStateException("wrong");
		}
	}

	public boolean hasActiveAction() {
		return animation.current != null;
	}
	
	/**
	 * For a repeating action, the action's own frame counter plus one is tested against frames, so
	 * current.frame 2 matches frames {3}. Otherwise the stored frameIndex is mapped through
	 * animation.frameAt, and frameOrder must exist.
	 */
	public boolean matchesAction(ItemStack act, int...frames) {
		if(isRepeating()) {
			String name = getCurrentAnimName();
			int frameIndex = hasActiveAction() ? animation.current.frame:-1;
			return name.equals(act.name())	&& Geometry.contains(frameIndex+1, frames);
		} else {
			return animation.frameOrder !=null && getCurrentAnimName().equals(act.name()) && Geometry.contains(animation.frameAt(frameIndex), frames);
		}
	}
	
	public boolean isRepeating() {
		return hasActiveAction() && animation.current.repeating;
	}
	
	public boolean isStepFrame(int frame) {
		return animation !=null && animation.frameOrder != null && animation.frameAt(frameIndex) == frame;
	}

	public boolean isHero() {
		return creatureType == CreatureType.hero;
	}
	
	/**
	 * Unlike the enabled field, this also requires the creature to be drawn with non-zero alpha.
	 */
	public boolean isEnabled() {
		return active && paint.getAlpha() > 0;
	}

	/**
	 * Also releases the images loaded under this creature's base name from the battle image map.
	 */
	public void remove() {
		active = false;
		clearAction();
		game.getBattleImageMap().release(getBaseName());
	}
     
	public boolean canMove() {
		return enabled;
	}

	/**
	 * Does nothing outside the battlefield or when canPlaySteps is false, and stays silent on
	 * surface none. Sand tests the raw frameIndex 3 or 9, while stone and wood test the mapped
	 * frame 2 or 6 through isStepFrame.
	 */
	public void playStepSound() {
		if(game.isBattlefield() && canPlaySteps()) {
			if(game.getBattlefieldView().scene.level.terrain .getBattlefieldSurfaceType()==SurfaceType.sand) {
			    if(isWalking() && (frameIndex==3 || frameIndex==9)) {
			    	playSoundSet(SoundType.general_step_sand1, SoundType.general_step_sand2, SoundType.general_step_sand4);
			    }
			} else 	if(game.getBattlefieldView().scene.level.terrain .getBattlefieldSurfaceType()==SurfaceType.stone) {
			    if(isWalking() && (isStepFrame(2) || isStepFrame(6))) {
			    	playSoundSet(SoundType.general_step_tap1, SoundType.general_step_tap2, SoundType.general_step_tap3, SoundType.general_step_tap4);
				}
			} else 	if(game.getBattlefieldView().scene.level.terrain .getBattlefieldSurfaceType()==SurfaceType.wood) {
			    if(isWalking() && (isStepFrame(2) || isStepFrame(6))) {
			    	playSoundSet(SoundType.general_step_wood1, SoundType.general_step_wood2, SoundType.general_step_wood3, SoundType.general_step_wood4);
			    }
			} else if(game.getBattlefieldView().scene.level.terrain .getBattlefieldSurfaceType()!=SurfaceType.none) {
				// Any other surface value ends the call with an exception rather than playing
				// nothing.
				throw new IllegalStateException("Unknown surface: "+game.getBattlefieldView().scene.level.terrain .getBattlefieldSurfaceType());
			}
		}
	}

    /**
     * Needs at least one sound, because with none the empty array cannot be indexed and the call
     * throws.
     */
    public void playSoundSet(SoundType ...gsfx) {
		SoundType sfx = gsfx[Randoms.between(0, gsfx.length-1)];
		game.playSound(sfx);
	}      

    public void playSound(SoundType sfx) {
		game.playSound(sfx);
	}                                                  
      
    /**
     * Restores the default idle name in case it was replaced.
     */
    public void resetIdle()
    {
		idleAnimName = getBaseName() + "_idle";
		frameIndex = 0;
	}                   
 	 
    public int getDrawOffsetX() {
		return -animation.offsetLeft;
	}

	public int getDrawOffsetY() {
		return animation.offsetY -game.getScreenPositions().groundOffset;
	}

	/**
	 * Wraps to 0 at frameCount. With 8 frames the index goes 6, 7, 0.
	 */
	public void nextFrame() {
		this.frameIndex++;
		if(frameIndex >= animation.frameCount ) {
			frameIndex = 0;
	    }
	}

	/**
	 * Places this creature at the near edge of other. If other stands left of this one, x becomes
	 * other.x plus other's offsetLeft, else other.x minus other's offsetRight. Example: other at
	 * 500 with offsetLeft 40 and this at 600 gives 540. It then starts walking toward other, which
	 * sets the facing.
	 */
	public void moveNextTo(CreatureCore other, boolean unitUp) {
		int isBehind = other.getX()<getX()?other.getX()+other.animation.offsetLeft:other.getX()-other.animation.offsetRight;
		// Aligns both sprites' baselines by correcting for their different vertical offsets. This
		// y is applied only when unitUp is true.
		int yPos = other.y -(animation.offsetY-other.animation.offsetY);
		Point location = new Point(isBehind, yPos);
		setPosition(location.x, unitUp ? location.y:y);
		walkTowardsX(other.getX());
	}

    public abstract void startAction(String actionName);
  
    /**
     * The action is matched by its full name, base name plus underscore plus action, so wolf and
     * bite compare against wolf_bite. The returned instance is the one now current.
     */
    public ActionInstance selectAction(String actionName) {
   	  ActionInstance current = animation.current;
   	  // A new action is created when none or another one is current. frameIndex is reset to 0 in both cases.
   	  // An unknown animation name becomes an IllegalStateException.
   	  if(current == null || (current == null || !current.type.name().equals(getBaseName()+"_"+actionName))) {
   		  try {
   			  animation.setCurrent(new ActionInstance (Geometry.getAnimationDefinition(getBaseName(), actionName)));
   		  } catch(IllegalArgumentException e) {
   			  throw new IllegalStateException("Unknow enum: "+getBaseName()+"_"+actionName+" Act: "+getScript());
   		  }
   	  }
		frameIndex = 0; // TODO: Bedenken of dit nuttig is.
   	  return animation.current;
    }
    
	public abstract String getScript();

	public abstract void onUse();
	
	@Override
	public String toString() {
		return "CreatureCore{" +
				"creatureType=" + creatureType.name() +
				", x=" + x +
				", y=" + y +	
				'}';
	}
	
	/**
	 * Returns this so calls can be chained.
	 */
	public CreatureCore clearAction() {
	    animation.setCurrent(null);
	    return this;
	}

    /**
     * Flips only the facing and keeps walking or idle as it was. frameIndex is reset only when the
     * state changes. An equal x counts as the target being on the left.
     */
    public void turnTowards(int targetX) {
      	if(getX() < targetX) {
      		if(walkState==WalkState.walkLeft) {
      			frameIndex = 0;
      			walkState=WalkState.walkRight;
      		} else if (walkState==WalkState.idleLeft) {
       			frameIndex = 0;
     			walkState=WalkState.idleRight;
     		}
      	} else {
      		if(walkState==WalkState.walkRight) {
      			frameIndex = 0;
      			walkState=WalkState.walkLeft;
      		} else if(walkState==WalkState.idleRight) {
       			frameIndex = 0;
     			walkState=WalkState.idleLeft;
      		}
      	}
   	}

    /**
     * Keeps the current facing. Idle states are left unchanged.
     */
    public void stopWalking() {
		if(canWalk()) {
			if(walkState==WalkState.walkLeft) {
				frameIndex = 0;
				walkState = WalkState.idleLeft;
			} else if (walkState==WalkState.walkRight) {
				frameIndex = 0;
				walkState = WalkState.idleRight;
			}
		}
	}
	
	public boolean isIdle() {
		return walkState == WalkState.idleLeft || walkState==WalkState.idleRight;
	}
	
	public boolean isFacingLeft() {
		return walkState == WalkState.walkLeft || walkState==WalkState.idleLeft;
	}
	
	public boolean isFacingRight() {
		return walkState == WalkState.walkRight || walkState==WalkState.idleRight;
	}
	
	public boolean canWalk() {
		return true;
	}                
 	
	public boolean isWalking() {
		return walkState == WalkState.walkLeft || walkState==WalkState.walkRight;
	}
	
	/**
	 * An equal x makes the creature walk right. Both branches restart the walk cycle at frame 0.
	 */
	public void walkTowardsX(int targetX) {
       	if(canWalk()) {
		    if(getX() <= targetX) {
				frameIndex = 0;
		    	walkState = WalkState.walkRight;
			} else {
		    	walkState = WalkState.walkLeft;
				frameIndex = 0;
			}
       	}
    }

    /**
     * Uses getDestinationX instead of a given x. An equal position also walks right.
     */
    public void walkTowardsPosition() {
       	if(canWalk()) {
		    if(getDestinationX() < getX()) {
				frameIndex = 0;
		    	walkState = WalkState.walkLeft;
			} else {
		    	walkState = WalkState.walkRight;
				frameIndex = 0;
			}
       	}
    }

	/**
	 * Always throws. Any call to this method fails.
	 */
	public void callDefault() {
		throw new IllegalStateException(
				"call [default] wordt gebruikt maar moet geimplementeerd worden.");
	}       
	
    public abstract String getBaseName();                               

	/**
	 * Draws the shared shadow bitmap at the sprite's draw offsets. This happens only for
	 * subclasses that return true from canDrawExtras, for active and visible creatures with a
	 * positive footprint.
	 */
	public void drawExtra(Canvas canvas) {
		if(canDrawExtras() && active && animation.footprint>0 && isVisible()) {
			Bitmap drawing = game.getBitmapGoodies().getShadow();
			int drawX = getX()+getDrawOffsetX();
			canvas.drawBitmap(drawing, drawX, y+getDrawOffsetY(), paint);
		}
	}                    
	
	public boolean canDrawExtras() {
		return false;
	}

	/**
	 * Hero actors ignore terrain effects, so playAmbientSound skips them.
	 */
	public boolean affectedByTerrain() {
		return !(this instanceof HeroActor);
	}
	

	/**
	 * Returns the image for the current state. Only a repeating action uses its own frames and
	 * counter. A non-repeating action still shows walk or idle frames chosen by walkState and
	 * frameAt(frameIndex).
	 */
	public Bitmap getCurrentFrame() {
		try {
			// Picking the name, frame set and index happens under the lock on animation, so code
			// that also synchronizes on animation cannot change them midway.
			synchronized(animation) {
				if(isRepeating()) {
					if(isFacingLeft()) {
					   return game.getBattlefieldView().imageMap.getLeftFrames(animation.current.type.name(), animation)[animation.current.frame];
					} else {
						return game.getBattlefieldView().imageMap.getRightFrames(animation.current.type.name(), animation)[animation.current.frame];
					}
				} else if(walkState== WalkState.walkLeft) {
					return game.getBattlefieldView().imageMap.getLeftFrames(walkAnimName, animation)[animation.frameAt(frameIndex)];
				}
				else if(walkState== WalkState.walkRight) {
					return game.getBattlefieldView().imageMap.getRightFrames(walkAnimName, animation)[animation.frameAt(frameIndex)];
				}
				else if(walkState== WalkState.idleLeft) {
					return game.getBattlefieldView().imageMap.getLeftFrames(idleAnimName, animation)[animation.frameAt(frameIndex)];
				}
				else {
					return game.getBattlefieldView().imageMap.getRightFrames(idleAnimName, animation)[animation.frameAt(frameIndex)];
				}
			}
		} catch (Exception err) {
			// fall back to the empty image
			BitmapGoodies bitmapGoodies = game.getBitmapGoodies();
			// Any exception, such as a missing frame set, an index out of range or no battlefield
			// view, returns the cached empty image. It is loaded once from the battlefield image
			// map, or from the game's animated image map elsewhere.
			if(bitmapGoodies.noneBitmap == null) {
				bitmapGoodies.noneBitmap = bitmapGoodies.game.isBattlefield()
						? bitmapGoodies.game.getBattlefieldView().imageMap
								.getFrames(ItemStack.none.getResourceKey(), bitmapGoodies.animationInfo())[0]
						: bitmapGoodies.game.getAnimatedImageMap().getFrames(ItemStack.none.getResourceKey(), bitmapGoodies.animationInfo())[0];
			}
			return bitmapGoodies.noneBitmap;
		}
	}

	/**
	 * Acts on the creature of the given type, not necessarily on this one. The hero is marked
	 * scripted, and other types are looked up in the battlefield's creatures. The target's action
	 * is cleared before its controller parses and starts the named acts. This requires the
	 * battlefield, or checkState fails.
	 */
	public void runScript(CreatureType creatureType, String animName) {
		Geometry.checkState(game.isBattlefield());
		ActRunner animController;
		if (creatureType.isHero()) {
			game.getBattlefieldView().hero.scripted = true;
			CreatureCore targetCreature = game.getBattlefieldView().hero;
			targetCreature.clearAction();
			animController = targetCreature.animationController;
		} else {
			CreatureCore targetCreature = game.getBattlefieldView().creatures.find(creatureType);
			targetCreature.clearAction();
			animController = targetCreature.animationController;
		}
		animController.running = true;
		animController.parseActs(animName).advance();
	}
	
    public void onEnd() {}

    public boolean canPlaySteps() {
    	return true;
    }                      

	public void onStart() {
	}

	public void onStop() {
	}
	
	public void notifyAction(EffectType hit, ItemStack sfx) {
		game.getBattlefieldView().addEffect(this, hit, sfx);
	}

	public ActionType getAction() {
		return ActionType.none;
	}
	
	/**
	 * The random check passes on about one call in twenty, and only for terrain-affected, visible
	 * creatures with a positive footprint. It adds a terrain effect through the battlefield
	 * instead of playing a sound directly.
	 */
	public void playAmbientSound() {
		if(affectedByTerrain() && animation.footprint>0 && Randoms.chance(0.05) && paint.getAlpha()>0) {
			TerrainWalkingProperties properties = game.getBattlefieldView().scene.level.terrain .getBattlefieldTerrainWalkingPropertiesType();
			if(properties!=null) {
				game.getBattlefieldView().addEffect(this, properties.getMagicPropertiesForCreaturesType(), properties.getAnimatedImageType());
			}
		}
	}             
}
