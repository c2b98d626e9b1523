package com.adventure.game.graphics;

/**
 * Where an overlay sprite hangs on its creature: shifted left by offsetX and never above minY.
 */
public class SpriteAnchor {

    public final int offsetX;
    public final int minY;

    public SpriteAnchor(int offsetX, int minY) {
        this.offsetX = offsetX;
        this.minY = minY;
    }
}
