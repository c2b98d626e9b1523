/*
 * Merel in the end level, drawn with a chalk layer until she receives the chalk, and the driver of
 * the final scene. On use she and the hero exchange greetings; with the jumprow she, Frank and the
 * hero run three linked scripts that end the game. Her scripts pass control back and forth with
 * wait and proceed, and update plays a sound while her jumprow animation runs.
 */
package app.battlefield.npc;

import android.graphics.Canvas;
import android.graphics.Paint;
import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.engine.sound.SoundType;
import app.graphics.ItemStack;
import app.game.core.sprite.animation.effect.EffectType;
import app.game.core.story.StoryFlag;
import app.util.Randoms;

public class EndMerel extends InteractiveActor {

    /**
     * Kept for every draw; only its alpha changes.
     */
    public final Paint chalkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EndMerel(GameView game_) {
        super(CreatureType.end_merel, game_);
    }
    
    @Override
    public boolean isEnabled() {
        return false;
    }
    
    @Override
    public void draw(Canvas canvas_) {
        if (!game.hasCompleted(StoryFlag.ch1_chalk_given_to_merel)) {
            // Alpha rises by 20 per frame from 120: frame 0 gives 120, frame 6 gives 240.
            chalkPaint.setAlpha(frameIndex * 20 + 120);
            canvas_.drawBitmap(game.getBitmapGoodies().getBitmap(), getX() - game.getScreenPositions().offset, y + sprite.offsetY - game.getScreenPositions().offset, chalkPaint);
            // On frame 6 each draw has a 20 percent chance to emit walking dust.
            if (frameIndex == 6) {
                if (Randoms.chance(0.2)) {
                    notifyAction(EffectType.walking_dust, ItemStack.magic_dust1);
                }
            }
        }
        // Called after the chalk bitmap is drawn, so Merel is drawn over it.
        super.draw(canvas_);
    }
    
    @Override
    public void onUse() {
        String effectScript;
        CreatureType effectChar;
        // Use: Merel waits; the hero walks to 900, crouches, greets her and releases her, then
        // waits; Merel marks that she wants the jumprow, speaks and releases the hero.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            effectScript = new StringBuilder()
                    .append("wait, dir [right], done [").append(StoryFlag.ch2_merel_wants_jumprow2).append("], text [end_greet_merel_merel_2], proceed [hero], idle")
                    .toString();
            runScript(creatureType, effectScript);
            effectChar = CreatureType.hero;
            effectScript = new StringBuilder()
                    .append("dest x [900], dir [left], move idle [fred_sol_down], text [end_greet_merel_fred_1], proceed [").append(creatureType).append("], wait, idle")
                    .toString();
            runScript(effectChar, effectScript);
        } else if (game.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.jumprow2) {
            effectScript = "wait, dest x backwards [1000], dir [left], move idle [end_frank_down], text [end_use_jumprow_on_merel_frank_3], proceed [hero], idle";
            CreatureType frank = CreatureType.end_frank; 
            runScript(frank, effectScript);
            // After her line Merel pauses 11 and switches to the jumprow idle, which update
            // watches to play sound.
            effectScript = "wait, dir [right], text [end_use_jumprow_on_merel_merel_2], pause [11], move idle [end_merel_jumprow], proceed [hero], idle";
            runScript(creatureType, effectScript);
            effectScript = new StringBuilder()
                    .append("dest x [900], dir [left], move idle [fred_sol_down], text [end_use_jumprow_on_merel_hero_1], item remove [").append(ItemType.jumprow2).append("], ")
                    .append("proceed [").append(CreatureType.end_merel).append("], wait, ")
                    .append("dest x backwards [1020], proceed [").append(frank).append("], wait, text [end_use_jumprow_on_merel_hero_4], text [end_use_jumprow_on_merel_hero_5], ")
                    .append("done [").append(StoryFlag.ch2_end_of_game).append("], system interrupt_end_of_game [true]")
                    .toString();
            runScript(CreatureType.hero, effectScript);
        }
    }
    
    @Override
    public void update() {
        super.update();
        // Only while she is running with the jumprow animation current, and only on step frame 5,
        // does one of the four jump sounds play.
        if (isRunning()) {
            if (getCurrentAnimName().equals(ItemStack.end_merel_jumprow.name())) {
                if (isStepFrame(5)) {
                    playSoundSet(SoundType.merel_jumprow1, SoundType.merel_jumprow2, SoundType.merel_jumprow3, SoundType.merel_jumprow4);
                }
            }
        }
    }
    
    @Override
    public String getScript() {
        // After the end flag she keeps the jumprow idle; otherwise she stands up. Both poses are
        // at 719, 127.
        if (game.hasCompleted(StoryFlag.ch2_end_of_game)) {
            return "xy [719, 127], dir [right], move idle [end_merel_jumprow], idle";
        } else {
            return "xy [719, 127], dir [right], move idle [end_merel_up], idle";
        }
    }
}
