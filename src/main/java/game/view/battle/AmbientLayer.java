package game.view.battle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A full-level picture drawn with the level, either under the sprites or over them (above).
 */
public class AmbientLayer {

    public Bitmap bitmap;
    public final Paint paint;
    public boolean above;

    public AmbientLayer(Bitmap bitmap, boolean above) {
        this.bitmap = bitmap;
        this.above = above;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** GameView calls this once under the sprites (below true) and once over them. */
    public void draw(Canvas canvas, boolean below) {
        if (bitmap != null && below != above) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }
}
