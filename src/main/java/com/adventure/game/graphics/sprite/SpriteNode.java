/*
 * Draws one fixed image from an image key at an offset from a position that its parent passes in
 * on each draw call. The bitmap and the offsets are set once in the constructor and never change.
 */
package com.adventure.game.graphics.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.graphics.ItemStack;
import game.view.GameView;

/**
 * An image drawn at an offset from a parent position, e.g. the sign behind a TextLabel.
 */
public class SpriteNode {

    public final GameView game;
    public final Bitmap bitmap;
    public final Paint paint;
    public final int offsetX, offsetY;

    public SpriteNode(ItemStack key, int offsetX, int offsetY, GameView game) {
        this.game = game;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only the first frame of the key is kept, so an animated key draws as a still picture.
        this.bitmap = game.getBattleImageMap().getFrames(key.getResourceKey(), game.getBitmapGoodies().animationInfo())[0];
    }

    public void draw(int parentX, int parentY, Canvas canvas) {
        canvas.drawBitmap(bitmap, parentX + offsetX, parentY + offsetY, paint);
    }
}
