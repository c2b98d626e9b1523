/*
 * Actor that knocks when the player uses it, showing a rising line of text while it does. Using it
 * starts two linked scripts: this actor's knock animation with sounds, and the hero walking to x
 * 659 to watch. This actor's script calls callStartKnocking at the first knock. From then on, draw
 * shows the knock text, moves it up 3 pixels per frame and hides it after 56 frames; at other
 * times it draws the overlay when that is visible.
 */
package velvora.studios.occupation.foes.types;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import util.Geometry;
import game.view.GameView;
import app.creature2.CreatureType;
import app.battlefield.npc.InteractiveActor;
import app.game.core.story.StoryFlag;
import game.view.util.GraphicsUtilities;

/**
 * Soldier op straat.<br /><br />
 *
 */
public class FoeCityKarel extends InteractiveActor 
{
	public final int fontSize;
	public final Rect textBounds;
	public boolean isKnocking;
	public int textOffsetY;
	public int frameCount;
	public final String knockText;
	
	public FoeCityKarel(final GameView context) 
	{
		super(CreatureType.city_karel, context);
		// The actor is active only until the story flag ch1_soldier3_left_with_karel is completed.
		this.active = !context.hasCompleted(StoryFlag.ch1_soldier3_left_with_karel);
		this.fontSize = Geometry.scaleY(34, context);
		this.textBounds = new Rect(); 
		this.textOffsetY = 0;		
		this.frameCount = 0;
		this.isKnocking = false;
		this.knockText = Geometry.getString("city_karel_knock_1", context.getResources());
	}

	/** {@inheritDoc} */
	@Override
	public void draw(final Canvas canvas) 
	{
		super.draw(canvas);
		
		if (this.isKnocking)
		{			
			final Rect bounds = this.textBounds;			
			// The text box runs from 150 scaled units left of the actor to 400 right of it, and
			// from 100 above screenY to 200 below it.
			final int left = this.getX() - Geometry.scaleX(150, this.gameView);  			
			final int top = this.screenY - Geometry.scaleY(100, this.gameView);
			
			bounds.set
			( 
				left, 
				top, 
				this.getX() + Geometry.scaleX(400, this.gameView), 
				this.screenY + Geometry.scaleY(200, this.gameView) 
			);
			
			// Teken de knoet tekst.
			GraphicsUtilities.drawText
			(
				this.knockText, 
				this.textBounds.left, 
				this.textBounds.top - this.textOffsetY, 
				this.textBounds.width(), 
				this.textBounds.height(), 
				this.fontSize, 
				Color.BLACK, 
				this.gameView.getFontAssets().regular, 
				canvas
			);
			// The text is drawn at top minus this offset, so it moves up 3 pixels on each draw
			// call.
			this.textOffsetY = this.textOffsetY + 3;	
			// The counter goes 1, 2, … and passes 55 on the 56th call, when the offset has reached
			// 168. The offset then returns to 0; frameCount is only cleared again by
			// callStartKnocking.
			if (++this.frameCount > 55)
			{
				// Stop
				this.isKnocking = false;
				this.textOffsetY = 0;
			}				
		}
		else if (this.isOverlayVisible())
			this.drawOverlay(canvas);		
	}
	
	/** {@inheritDoc} */
	@Override
	public void onUse() 
	{		
		// Use is ignored while the knock text is still showing, so the sequence cannot be started
		// again on top of itself.
		if 
		(
			this.gameView.getInventoryView().itemBar.selected.isUse()
						
			// Doe niks tijdens de knoet uitbeelding.
			&& !this.isKnocking
		)
		{
			// This script starts with wait and ends with proceed [hero]. The hero script below
			// proceeds this actor once it has walked into place, and then waits until this script
			// has finished.
			this.runScript
			(
				this.type,
				"wait, animate idle times 8 [2], call [callStartKnocking], sound [karel_knock], animate idle times 1 [3 4 5], sound [karel_knock], animate idle times 1 [3 4 5], " +
				"animate idle times 1 [3 3 3 3], sound [karel_knock], animate idle times 1 [3 4 5], sound [karel_knock], animate idle times 1 [3 4 5], sound [karel_knock], animate idle times 1 [3 4 5], animate idle times 1 [3 3 3 3], sound [karel_knock], animate idle times 1 [3 4 5], proceed [hero]"
			);
			this.runScript
			(
				CreatureType.hero, 
				"dest x [" + 659 + "], move idle [hero_look], dir [right], " +
				"idle, proceed [" + this.type + "], wait, unmove idle"
			);
		}		
	}

	/** {@inheritDoc} */
	@Override
	public boolean isBusy() 
	{
		// Knocking does not make the actor busy; only a visible overlay does.
		return this.isOverlayVisible();
	}
	
	/**
	 * Aangeroepen vanuit het script via call [callStartKnocking].
	 */
	public void callStartKnocking()
	{
		// This is reached partway through the script, so the text appears with the first knock
		// sound, starting from zero offset and zero frames.
		this.isKnocking = true;	
		this.textOffsetY = 0;
		this.frameCount = 0;
	}	
	
	/** {@inheritDoc} */
	@Override
	public String getScript() 
	{				
		return "xy [1065, 171]";
	}
}
