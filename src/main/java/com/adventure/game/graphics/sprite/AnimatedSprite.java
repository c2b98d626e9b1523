package com.adventure.game.graphics.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.creature2.CreatureType;
import app.graphics.ItemStack;
import app.graphics.effects.targets.Actor;
import game.view.GameView;

/**
 * A free sprite that cycles through the frames of one image key at x, y (screen pixels), e.g.
 * a bike part or an overlay. speed is the number of frames advanced per draw; without loop the
 * last frame stays.
 */
public class AnimatedSprite implements Actor {

    public final ItemStack key;
    public final GameView game;
    public final Paint paint;
    public final Bitmap[] frames;
    public int x, y;
    public boolean visible;
    public final boolean flipped;
    public boolean loop;
    public final double speed;
    public double frame;

    public AnimatedSprite(ItemStack key, int x, int y, boolean visible, boolean flipped, double speed, GameView game) {
        this.key = key;
        this.game = game;
        this.x = x;
        this.y = y;
        this.visible = visible;
        this.flipped = flipped;
        this.speed = speed;
        this.loop = true;
        this.frame = 0;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.frames = game.getBattleImageMap().getFrames(key.getResourceKey(), game.getBitmapGoodies().animationInfo());
    }

    /** Effects belong to no creature. */
    @Override
    public CreatureType getCreatureType() {
        return CreatureType.empty;
    }

    public Bitmap getFrame() {
        return frames[Math.min((int) frame, frames.length - 1)];
    }

    /** Draws the current frame and moves on by speed. */
    public void draw(Canvas canvas) {
        if (!visible || frames == null || frames.length == 0) {
            return;
        }
        Bitmap bitmap = getFrame();
        if (flipped) {
            canvas.save();
            canvas.scale(-1, 1, x + bitmap.getWidth() / 2f, y);
            canvas.drawBitmap(bitmap, x, y, paint);
            canvas.restore();
        } else {
            canvas.drawBitmap(bitmap, x, y, paint);
        }
        frame += speed;
        if (frame >= frames.length) {
            frame = loop ? frame - frames.length : frames.length - 1;
        }
    }
}
