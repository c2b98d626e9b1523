package game.view.images.layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.creature.CreatureCore;
import app.game.core.sprite.animation.effect.EffectType;
import app.graphics.ItemStack;
import game.view.GameView;
import game.view.battle.BattlefieldView;
import game.view.images.ImageOptions;

/**
 * Short effects that creatures leave where they are (dust, smoke puffs); each plays its image's
 * frames once, drawn just over its creature. The layer itself paints the level's screen fade.
 */
public class EffectLayer {

    /** One running effect. */
    public static class Effect {
        public final CreatureCore owner;
        public final EffectType type;
        public final Bitmap[] frames;
        public final int x;
        public final int y;
        public int frame;

        public Effect(CreatureCore owner, EffectType type, Bitmap[] frames, int x, int y) {
            this.owner = owner;
            this.type = type;
            this.frames = frames;
            this.x = x;
            this.y = y;
            this.frame = 0;
        }
    }

    public final GameView gameView;
    public final List<Effect> effects;

    public EffectLayer(GameView gameView) {
        this.gameView = gameView;
        this.effects = new ArrayList<>();
    }

    /** Starts an effect where the creature is (map position). */
    public void add(CreatureCore creature, EffectType type, ItemStack image) {
        Bitmap[] frames = gameView.getBattleImageMap().getFrames(image.getResourceKey(), new ImageOptions());
        if (frames == null || frames.length == 0) {
            return;
        }
        synchronized (effects) {
            effects.add(new Effect(creature, type, frames, creature.x, creature.y));
        }
    }

    /** Draws and advances the effects of one creature; finished ones are dropped. */
    public void drawFor(Canvas canvas, CreatureCore creature) {
        synchronized (effects) {
            Iterator<Effect> it = effects.iterator();
            while (it.hasNext()) {
                Effect effect = it.next();
                if (effect.owner != creature) {
                    continue;
                }
                canvas.drawBitmap(effect.frames[effect.frame], effect.x + creature.cameraX(), effect.y + creature.cameraY(), creature.paint);
                effect.frame++;
                if (effect.frame >= effect.frames.length) {
                    it.remove();
                }
            }
        }
    }

    /** Paints the level's fade (system fadeout/fadein); dialogue levels get it from GameView. */
    public void draw(Canvas canvas) {
        BattlefieldView battle = gameView.getBattlefieldView();
        if (!battle.isDialogue && battle.fadeFlasher != null) {
            battle.fadeFlasher.paint(canvas);
        }
    }
}
