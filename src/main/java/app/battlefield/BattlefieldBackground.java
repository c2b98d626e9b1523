package app.battlefield;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.battlefield.npc.HeroActor;
import app.graphics.ItemStack;
import game.view.GameView;
import game.view.images.ImageOptions;

/**
 * The (mutable) background picture of the level. Acts paint creatures and pictures into it for
 * good (merge); its width is the width of the map.
 */
public class BattlefieldBackground {

    public final GameView gameView;
    /** The picture; the loader sets image, the view hands the same bitmap on as bitmap. */
    public Bitmap image, bitmap;
    public final Paint paint;

    public BattlefieldBackground(GameView game) {
        this.gameView = game;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    /** Paints the picture of the key at map position (x, y), in unscaled units, into the background. */
    public void merge(int x, int y, ItemStack key, boolean reuse) {
        Bitmap picture = gameView.getBattleImageMap().getBitmap(key.getResourceKey(), reuse, new ImageOptions());
        new Canvas(bitmap).drawBitmap(picture, gameView.toScreenX(x), gameView.toScreenY(y), paint);
    }

    /** The hero walks right into the map's right end. */
    public boolean reachedBy(HeroActor hero) {
        return hero.isMovingRight() && hero.x + hero.sprite.width >= getWidth();
    }
}
