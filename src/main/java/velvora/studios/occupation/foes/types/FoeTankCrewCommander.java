/*
 * Tank-crew commander, who appears in the hospital battlefield and in the tank-crew battlefield.
 * onUse first checks which battlefield is loaded, then the selected item and the story flags, and
 * picks a pair of dialogue scripts for this actor and the hero. In the tank-crew scene, use starts
 * a CPR sequence through a script that calls callStartCpr. Each later tap counts as a compression
 * or a breath depending on where it lands. Exactly 30 compressions followed by exactly 2 breaths
 * wake him. draw shows both counters and clears them after 2400 ms without a tap. getScript gives
 * his position and pose for each battlefield and flag state.
 */
package velvora.studios.occupation.foes.types;

import android.graphics.Canvas;
import android.os.SystemClock;

import util.Geometry;
import game.view.GameView;
import app.graphics.ItemStack;
import game.engine.core.animation.effect.BreathIndicator;
import game.engine.core.animation.effect.CompressionIndicator;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;
import app.battlefield.npc.InteractiveActor;
import app.creature.part.TextLabel;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

/**
 *  
 * The tank-crew commander. <br /><br />
 * 
 */
public class FoeTankCrewCommander extends InteractiveActor 
{
	/** Aantal cpr kompressies. */
	public int cprCount;
	
	/** Aantal beademingen. */
	public int breathCount;
	
	/** Vereist aantal cpr kompressies. */
	public final int maxCprCount;
	
	/** Vereist aantal beademingen. */
	public final int maxBreathCount;
	
	/** Geef een visuele indicatie van het huidige aantal gedane cpr kompressies. */
	public TextLabel cprEffect;
	
	/** Geef een visuele indicatie van het huidige aantal gedane beademingen. */
	public TextLabel breathEffect;
	
	/** True na een cpr kompressie, false na een beademing. */
	public boolean inCprPhase;
	
	/** Het moment van de laatste cpr invoer. */
	public long lastEffectTime;
	
	/** Voer cpr uit? */
	public boolean cprActive;
	
	public FoeTankCrewCommander(final GameView context) 
	{
		super(CreatureType.tankcrew_commander, context);
		
		// He is active in the hospital from the moment he has been dragged there until he has said
		// farewell. In the tank-crew scene he is active only until he has been dragged away.
		this.active = 
		
		(
			context.getBattlefieldView().battlefieldId == BattlefieldId.battlefield21_medic.getId()
			
			&& context.hasCompleted(StoryFlag.ch2_commander_dragged)
			&& !context.hasCompleted(StoryFlag.ch2_commander_says_farwell)
		)
		
		// Lig tegen de fred_sol aan voor cpr
		|| 
		(
			context.getBattlefieldView().battlefieldId == BattlefieldId.battlefield25_tankcrew.getId()
			
			&& !context.hasCompleted(StoryFlag.ch2_commander_dragged)
		);
		
		// In the hospital he is drawn behind everything else; in the tank-crew scene he is drawn
		// in front.
		if (context.getBattlefieldView().battlefieldId == BattlefieldId.battlefield21_medic.getId())
			this.sprite.zIndex = -999;
		else
			this.sprite.zIndex = 999;
		
		this.maxCprCount = 30;
		this.maxBreathCount = 2;
		this.cprEffect = null;
		this.breathEffect = null;
		this.resetCprCounters();
		this.inCprPhase = false;
		// The timer starts at construction. It only matters once CPR is active and is refreshed by
		// every tap.
		this.lastEffectTime = SystemClock.elapsedRealtime();
		this.cprActive = false;
	}		

	/**   {@inheritDoc} */
	@Override
	public void onReset()
	{
		// Undoes a CPR sequence in progress. The start script sets alpha to 1, so full opacity is
		// restored and the counters are cleared. The labels are kept for reuse.
		if (this.cprActive)
		{
            this.runScript(this.type, "alpha value [255]");
			this.resetCprCounters();
			this.cprActive = false;
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public void draw(final Canvas canvas) 
	{
		// Teken acteur.			
		super.draw(canvas);
		
		// Teken cpr progress.
		if (this.cprActive)
		{
			// Reset labels.
			if (SystemClock.elapsedRealtime() - this.lastEffectTime > 2400 * 1)
			{
				// After 2400 ms with no tap, the labels and both counts go back to zero, so a
				// pause breaks the round and the player starts again. The labels exist here
				// because onUse creates them before running the script that calls callStartCpr.
				this.cprEffect.yCursor = 0;
				this.breathEffect.yCursor = 0;
				this.cprEffect.text = "";
				this.breathEffect.text = "";
				this.resetCprCounters();
			}
			// Teken de cpr teller.
			this.cprEffect.draw(this.getX(), this.screenY, canvas);
			
			// Teken de beademingsteller.
			this.breathEffect.draw(this.getX() + this.gameView.getScreenPositions().buttonWidth, this.screenY, canvas);
		}			
	}
	
	/** {@inheritDoc} */
	@Override
	public void onUse() 
	{		
		// In het ziekenhuis.
		if (this.gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield21_medic.getId())
		{
			// In the hospital, plain use goes through the story flags in a fixed order: at the
			// door, no water yet, chocolate asked for but not given, chocolate given but friends
			// not yet joined, closet locked before the hint, closet locked after the hint, and
			// otherwise the flee line. Reordering these branches changes which line the player
			// hears.
			if 
			(
				// medic_use_commander
				this.gameView.getInventoryView().itemBar.selected.isUse()
			)
			{
				// Once he is at the door, use does nothing after the farewell has been played. The
				// farewell script marks it as done and then loads the next scene.
				if (this.gameView.hasCompleted(StoryFlag.ch2_commander_at_door))
				{
					if (!this.gameView.hasCompleted(StoryFlag.ch2_commander_says_farwell))
					{
						// medic_commander
						this.runScript
						(
							this.type, 
							"wait, text [medic_farwell_commander_3], text [medic_farwell_commander_4], proceed [hero], idle"
						);

						// hero
						this.runScript
						(
							CreatureType.hero, 
							"dest x [2370], dir [right], text [medic_farwell_fred_1], " +
							"text [medic_farwell_fred_2], proceed [" + this.type + "], wait, done [" + StoryFlag.ch2_commander_says_farwell + "], " +
							"dest [right], load scene"
						);
					}
				}
				
				// Nog geen water gekregen.
				else if (!this.gameView.hasCompleted(StoryFlag.ch2_commander_has_water))
				{
					// medic_commander_hero_idle
					this.runScript
					(
						type, 
						"wait, animate talk [2 1], move idle [tankcrew_commander_talk], text [medic_give_water_commander_no_1], animate talk [1 2], unmove idle"
					);
					
					// hero
					this.runScript
					(
						CreatureType.hero, 
						"dest x [1100], dir [right], proceed [" + this.type + "], idle"
					);
				}
			
				else if 
				(
					this.gameView.hasCompleted(StoryFlag.ch2_commander_wants_choco)
					&& !this.gameView.hasCompleted(StoryFlag.ch2_commander_has_choco)
						
				)
				{
					// medic_commander_hero_idle
					this.runScript
					(
						type, 
						"wait, animate talk [2 1], move idle [tankcrew_commander_talk], text [medic_give_commander_ask_cholocate_1], animate talk [1 2], unmove idle"
					);
					
					// hero
					this.runScript
					(
						CreatureType.hero, 
						"dest x [1100], dir [right], proceed [" + this.type + "], idle"
					);
				}
				
				else if 
				(
					this.gameView.hasCompleted(StoryFlag.ch2_commander_has_choco)
					&& !this.gameView.hasCompleted(StoryFlag.ch2_joined_friends)										
				)
				{
					// medic_commander_hero_idle
					this.runScript
					(
						type, 
						"wait, animate talk [2 1], move idle [tankcrew_commander_talk], text [medic_commander_find_friends_1], animate talk [1 2], unmove idle"
					);
					
					// hero
					this.runScript
					(
						CreatureType.hero, 
						"dest x [1100], dir [right], proceed [" + this.type + "], idle"
					);							
				}
				
				else if 
				(
					// Kan de kast nog niet open.
					this.isClosetLocked()
					
					// Hint nog niet gegeven.
					&& !this.gameView.hasCompleted(StoryFlag.ch2_commander_give_key_hint)				
				)
				{
					// hero
					this.runScript
					(
						CreatureType.hero, 
						"dest x [940], dir [right]," +
						" text [medic_commander_closet_locked_hero_1], proceed [" + this.type + "], wait," +
						" text [medic_commander_closet_locked_hero_6], proceed [" + this.type + "], wait," +
						" text [medic_commander_closet_locked_hero_8], proceed [" + this.type + "], wait, done [" + StoryFlag.ch2_commander_give_key_hint + "], idle"
					);

					// medic_commander_hero_idle
					this.runScript
					(
						type, 
						"move idle [tankcrew_commander_bed_talk], wait, text [medic_commander_closet_locked_commander_2], text [medic_commander_closet_locked_commander_3]," +
						" text [medic_commander_closet_locked_commander_4], text [medic_commander_closet_locked_commander_5]," +
						" proceed [hero], wait, text [medic_commander_closet_locked_commander_7]," +
						" proceed [hero], wait, text [medic_commander_closet_locked_commander_9], proceed [hero], move idle [tankcrew_commander_bed_idle]"
					);
				}
				else if
				(
					this.isClosetLocked()
					&& this.gameView.hasCompleted(StoryFlag.ch2_commander_give_key_hint)					
				)
				{
					// medic_commander_hero_idle
					this.runScript
					(
						type, 
						"wait, move idle [tankcrew_commander_bed_talk], text [medic_commander_closet_locked_commander_after_hint_1], move idle [tankcrew_commander_bed_idle]"
					);
					
					// hero
					this.runScript
					(
						CreatureType.hero, 
						"dest x [940], dir [right], proceed [" + this.type + "], idle"
					);							
				}
				else
				{
					// medic_commander_hero_idle
					this.runScript
					(
						type, 
						"wait, animate talk [2 1], move idle [tankcrew_commander_talk], text [medic_use_commander_flee_1], animate talk [1 2], unmove idle"
					);										
					// hero
					this.runScript
					(
						CreatureType.hero, 
						"dest x [1100], dir [right], proceed [" + this.type + "], idle"
					);
				}							
			}
			// **********************************************************************************************************************
			// *
			// * Gebruik een ander itemtype
			// *
			// **********************************************************************************************************************
			else
			{				
				// Geef het glas water.
				if (this.gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.glass)
				{
					// A glass only counts when it holds water. An empty glass gets the same
					// refusal as using him before he has had water. The successful script removes
					// the glass and sets both ch2_commander_has_water and
					// ch2_commander_wants_choco.
					if (this.gameView.hasCompleted(StoryFlag.ch2_glass_has_water))
					{
						// medic_commander_hero_idle
						this.runScript
						(
							type, 
							"wait, animate talk [2 1], move idle [tankcrew_commander_talk], text [medic_give_water_commander_commander_2], proceed [hero], wait," +
							" text [medic_give_water_commander_commander_3], proceed [hero], wait, text [medic_give_water_commander_commander_4a]," +
							" text [medic_give_water_commander_commander_4b], text [medic_give_water_commander_commander_5], proceed [hero], wait," +
							" text [medic_give_water_commander_commander_7a], text [medic_give_water_commander_commander_7b], proceed [hero], animate talk [1 2], unmove idle"
						);

						// hero
						this.runScript
						(
							CreatureType.hero, 
							"system show_battlefield_buttons [false], dest x [1100], dir [right]," +
							" text [medic_give_water_commander_hero_1], proceed [" + this.type + "], wait, done [" + StoryFlag.ch2_commander_has_water + "]," +
							" item remove [" + ItemType.glass + "], dest x [1300]," +
							" proceed [" + this.type + "], wait, dest x backwards [1100], proceed [" + this.type + "], wait," +
							" text [medic_give_water_commander_hero_6], proceed [" + this.type + "], done [" + StoryFlag.ch2_commander_wants_choco + "], wait, system show_battlefield_buttons [true], idle"
						);
					}
					else
					{
						// medic_commander_hero_idle
						this.runScript
						(
							type, 
							"wait, animate talk [2 1], move idle [tankcrew_commander_talk], text [medic_give_water_commander_no_1], animate talk [1 2], unmove idle"
						);										
						// hero
						this.runScript
						(
							CreatureType.hero, 
							"dest x [1100], dir [right], proceed [" + this.type + "], idle"
						);
					}
				}
				
				else if (this.gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.tray_pills)
				{					
					// Geef de commander de pillen in het medicijnvak. De pillen verdwijnen, het medicijnvak blijft.
					if (this.gameView.hasCompleted(StoryFlag.ch2_commander_has_pills))
					{
						// hero_medic_commander_tray_pills_no
						this.runScript
						(
							CreatureType.hero, 
							"text [medic_give_pills_commander_no_1], idle"
						);
					}
					else
					{
						// medic_commander_hero_idle
						this.runScript
						(
							type, 
							 "wait, animate talk [2 1], move idle [tankcrew_commander_talk], text [medic_give_pills_commander_commander_2]," +
							 " animate talk [1 2], unmove idle"
						);
						// hero
						this.runScript
						(
							CreatureType.hero, 
							"dest x [1100], dir [right], text [medic_give_pills_commander_hero_1], item remove [" +
							ItemType.tray_pills + "], item add [" + ItemType.tray_empty + "], done [" + StoryFlag.ch2_commander_has_pills + "], proceed [" + this.type + "], idle"
						);
					}
				}
				
				// Geef hem het lege medicijnvak.
				else if (this.gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.tray_empty)
				{
					// hero_medic_commander_tray_empty_no
					this.runScript
					(
						CreatureType.hero, 
						"text [medic_give_tray_empty_commander_no_1], idle"
					);
				}
				
				else if (this.gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.chocolate)
				{
					// Chocolate can be given once. The first time, his script adds binoculars and
					// completes ch2_doctor_has_empty_bucket, and the hero script removes the
					// chocolate and completes ch2_commander_has_choco.
					if (this.gameView.hasCompleted(StoryFlag.ch2_commander_has_choco))
					{
						// hero_medic_commander_chocolate_no
						this.runScript
						(
							CreatureType.hero, 
							"text [medic_give_chocolate_commander_no_1], idle"
						);
					}
					else					
					{
						// medic_commander_hero_idle
						this.runScript
						(
							type, 
							"wait, animate talk [2 1], move idle [tankcrew_commander_talk], text [medic_give_chocolate_commander_commander_2]," +
							" item add [" + ItemType.binoculars + "], done [" + StoryFlag.ch2_doctor_has_empty_bucket + "], text [medic_give_chocolate_commander_commander_3]," +
							" animate talk [1 2], unmove idle"
						);
						
						// hero
						this.runScript
						(
							CreatureType.hero, 
							"dest x [1100], dir [right], text [medic_give_chocolate_commander_hero_1]," +
							" item remove [" + ItemType.chocolate + "], done [" + StoryFlag.ch2_commander_has_choco + "]," +
							" proceed [" + this.type + "], idle"
						);
					}
				}				
			}			
		}
		// In de tank crew scene.
		else if (this.gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield25_tankcrew.getId())
		{
			// In the tank-crew scene only plain use does anything, apart from the rope refusal
			// further down.
			if 
			(
				this.gameView.getInventoryView().itemBar.selected.isUse()
			)
			{
				// Als de commander wakker is.
				if (this.isCommanderAwake())
				{
					// Once he is awake, use hides him and the hero drags him off. That script sets
					// the dragged flags, loads battlefield 21 and clears the front and tank-crew
					// access flags.
					this.runScript
					(
						this.type,
						"wait, hide"
					);
					
					// Fred sleept de commander naar het ziekenhuis.
					this.runScript
					(
						CreatureType.hero, 
						"system show_battlefield_buttons [false], dest xy [2480, 232], xy copy [2480, 232], dir [right], text [tankcrew_dragging_commander_hero_1], " +
						"animate kneel times [1][3 2 1], kill [" + CreatureType.front_leader + "], " +
						"proceed [" + this.type + "], movement walk [fred_front_drag], dest xy backwards [-400 244], done [" + StoryFlag.ch2_medic_exists_with_bucket + "], " +
						"done [" + StoryFlag.ch2_commander_dragged + "], " + 						 						 
						"system fadeout [30], wait, system purge_preset_sounds [true], load battlefield [21], undone [" + StoryFlag.ch2_access_front + "], " +
						"undone [" + StoryFlag.ch2_access_tankcrew + "], " +
						// Creature fred_sol terug maken en daadwerkelijk hierheen verplaatsen.
						"unmove idle, creature [self] key [fred_sol], system fadein [5], xy [1013 77], wait, idle, proceed [" + 
						CreatureType.medic_doctor + "], wait, text [medic_doctor_gave_tray_hero_4], proceed [" + CreatureType.medic_doctor + "], "+ 
						"wait, text [medic_doctor_gave_tray_hero_6], proceed [" + CreatureType.medic_doctor + "], wait, system show_battlefield_buttons [true], idle"						
					);
				}
				else
				{					
					// While CPR is active each tap is one step. Without it, the else branch sets
					// up and starts the sequence.
					if (this.cprActive)
					{
						// Tik links van de rechterknop: beademing, anders een kompressie.
						final boolean saved = (this.gameView.getBattlefieldView().touchX < this.getX() + this.sprite.width - this.gameView.getScreenPositions().buttonWidth);
						
						if (saved)
						{	
							// The first breath after a compression starts the breath count of this
							// round at zero.
							if (this.inCprPhase)
								this.breathCount = 0;
							
							this.breathEffect.yCursor = 0;
							this.inCprPhase = false;

							// The animation is skipped for the breath that completes the round,
							// because the wake-up hero script below plays that breath itself.
							this.breathCount++;
							
							// Voer de allerlaatste beademing niet uit.
							if (!(this.cprCount == this.maxCprCount && this.breathCount == this.maxBreathCount))
							{
								// fred breath
								this.runScript
								(
									CreatureType.hero, 
									"animate breath times 1 [3 3 3 2 2 1 1 1 1 1 1 1 1 1 1 1 2 3 3], movement idle [fred_front_breath_ready]"										
								);
							}
							
							// Toon het aantal beademingen.
							this.breathEffect.text = String.valueOf(this.breathCount);									
						}
						else
						{
							// Reset
							if (!this.inCprPhase)	
							{												
								// The first compression after any breath, or at the very start,
								// clears both counts. A round is therefore an unbroken run of
								// compressions followed by breaths.
								this.cprCount = 0;
								this.breathCount = 0;
							}
							
							this.cprEffect.yCursor = 0;
							this.inCprPhase = true;						
							this.cprCount++;
										
							// fred cpr
							this.runScript
							(
								CreatureType.hero, 
								"animate cpr times 1 [1 2 3 2], movement idle [fred_front_cpr_ready]"									
							);
								
							this.cprEffect.text = String.valueOf(this.cprCount);												
						}						
							
						// Checked after every tap. During compressions the breath count stays 0,
						// so this can only be true after a breath. Stray taps break the equality:
						// 31 compressions or 3 breaths never wake him, and the round has to start
						// again.
						if 
						(
							this.cprCount == this.maxCprCount
							&& this.breathCount == this.maxBreathCount
						)
						{
							// Verberg de tellers.
							this.cprEffect.showSub = false;
							// Both counters are hidden, but cprActive stays true until the
							// commander script reaches call [callStopCpr].
							this.breathEffect.showSub = false;
							
							// Restores full alpha, completes ch2_commander_awake, plays the waking
							// animations and ends CPR through callStopCpr before he speaks. It
							// then hands control back to the hero.
							final String commanderTell =				
								"wait"
								
								+ ", alpha value [255], done [" + StoryFlag.ch2_commander_awake + "], animate lie times [22][default], animate lie times [1][1 2 2 4 3 3 3 3]"
								+ ", movement idle [tankcrew_commander_awake]"
								 
								+ ", call [callStopCpr], text [tankcrew_cpr_awake_commander_1], idle"
										 
								+ ", proceed [hero]"
							;

							// Commander
							runScript							
							(
								this.type,
								commanderTell
							);
							
							// fred
							this.runScript
							(
								CreatureType.hero, 
							
								// Hou menubalk verborgen.
								"system show_battlefield_buttons [false], animate breath times 1 [3 3 3 2 2 1 1 1 1 1 1 1 1 1 1 1 2 3 3], " +
								"movement idle [fred_front_breath_ready], proceed [" + this.type + "]," +
								
								" move idle [fred_front_ground], dir [left], idle, wait, dest x backwards [2700], dir [left], unmove idle, " +
								
								"system show_battlefield_buttons [true], idle"							    								
							);
							
						}						
						// Every CPR tap restarts the 2400 ms inactivity window that draw checks.
						this.lastEffectTime = SystemClock.elapsedRealtime();
					}
					
					// Start de cpr.
					else
					{	
						// The labels are built on the first start and reused on later starts. The
						// two labels are always created together, so checking one of them is
						// enough.
						if (this.breathEffect == null)
						{
							this.breathEffect = new TextLabel
							(																			
								Geometry.scaleX(150, this.gameView)
								, Geometry.scaleY(180, this.gameView)
								, new BreathIndicator(this.gameView)
								, this.gameView
							);
							
							this.cprEffect = new TextLabel
							(																			
								Geometry.scaleX(500, this.gameView)
								, Geometry.scaleY(300, this.gameView)
								, new CompressionIndicator(this.gameView)
								, this.gameView
							);
						}
						// The counts are cleared here, but taps are only counted once the script
						// below has reached call [callStartCpr], after the alpha change.
						this.resetCprCounters();
						this.runScript
						(
							type, 
							"wait, alpha value [1], wait, call [callStartCpr]"
						);
		                // The hero kneels at x 2600, the same position as the commander in this
		                // scene, and says the start line. The item keep [use] step is part of this
		                // script.
		                this.runScript
		                (
					        // fred_front_cpr_start
	                    	CreatureType.hero,
	                    	
	                    	"dest xy [2600, 232], xy copy [2600, 232], dir [right]," 
					        + " animate kneel times [1][3 2 1], proceed [" + this.type + "]"
					        + ", movement idle [fred_front_cpr_ready]"
					        + ", item keep [use], text [tankcrew_start_cpr_fred_1], proceed ["
					        + this.type + "]"
			            );
					}															
				}					
			}
			else if 
			(
				// Klik met het touw.
				!this.gameView.getInventoryView().itemBar.selected.isUse()
				&& this.gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.rope				 
			)
			{
				// Foutmelding dat je deze niet kan gebruiken.
				this.runScript
				(
					CreatureType.hero, 
					"dir [" + this.type + "], text [escape_use_rope_commander_1], idle"									
				);
			}
		}
	}
	
	/**   {@inheritDoc} */
	@Override
	public int getDepthOffset() 
	{
		// The extra depth offset applies only in the tank-crew scene.
		if (this.gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield25_tankcrew.getId())
			return this.gameView.getScreenPositions().depthOffset;
		
		return 0;			
	}	
	
	/**
	 * @return of de commander in de tank crew scene wakker is.
	 */
	public final boolean isCommanderAwake()
	{
		// In the hospital this always returns false, even after the awake flag has been completed.
		return this.gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield25_tankcrew.getId()
			&& this.gameView.hasCompleted(StoryFlag.ch2_commander_awake);
	}
	
	/** {@inheritDoc} */
	@Override
	public String getScript() 
	{
		// In the hospital his position follows the flags: at the door first, on the bed while the
		// closet is locked, and otherwise standing. In the tank-crew scene the awake flag picks
		// between the lying pose and the awake pose. Any other battlefield throws.
		if (gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield21_medic.getId())
		{	
			if (this.gameView.hasCompleted(StoryFlag.ch2_commander_at_door))
				return "xy [2660, 85], dir [left], move idle [tankcrew_commander_door], idle";
			
			if (this.isClosetLocked())
				return "xy [1287, 181], dir [left], move idle [tankcrew_commander_bed_idle], idle";			
			
			return "xy [1171, 137], dir [left], idle";
		}
		else if (gameView.getBattlefieldView().battlefieldId == BattlefieldId.battlefield25_tankcrew.getId())
		{	
			if (this.gameView.hasCompleted(StoryFlag.ch2_commander_awake))
				return "xy [2600, 232], move idle [tankcrew_commander_awake], dir [right], idle";
			
			else
				return "xy [2600, 232], move idle [tankcrew_commander_lie], dir [right], idle";					
		}
		throw new IllegalStateException(this.type.name() + " kan niet voorkomen in huidige battlefield.");
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean isClickable() 
	{		
		// Once awake in the tank-crew scene he is no longer clickable.
		return !this.isCommanderAwake();
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean isBusy() 
	{
		// He counts as busy whenever his current animation is neither idle nor talk.
		return
		
			!this.getCurrentAnimName().equals(ItemStack.tankcrew_commander_idle.name())
			&& !this.getCurrentAnimName().equals(ItemStack.tankcrew_commander_talk.name())
		;
	}
	
	/**
	 * Aangeroepen vanuit het script via call [callStartCpr].
	 */
	public void callStartCpr()
	{
		this.cprActive = true;
	}
	
	/**
	 * Aangeroepen vanuit het script via call [callStopCpr].
	 */
	public void callStopCpr()
	{
		this.cprActive = false;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean acceptsInput()
	{
		// Reports that he takes no input for as long as CPR is active.
		return !this.cprActive;
	}	
	
	/**
	 * @return of de kast op slot is en nog niet opengebroken.
	 */
	public final boolean isClosetLocked()
	{
		// The closet counts as locked only after it has been found locked and before it has been
		// broken open.
		return this.gameView.hasCompleted(StoryFlag.ch2_closet_is_locked)
			&& !this.gameView.hasCompleted(StoryFlag.ch2_closet_is_broken)
		;
	}
	
	/**
	 * Clears only the two counts. The phase flag, the labels and the timer are left unchanged.
	 */
	public final void resetCprCounters()
	{
		this.cprCount = 0;
		this.breathCount = 0;
	}
}
