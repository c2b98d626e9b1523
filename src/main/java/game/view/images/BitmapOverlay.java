package game.view.images;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * A picture drawn over all sprites of the level at a fixed screen position.
 */
public class BitmapOverlay {

    public final Bitmap bitmap;
    public final int x;
    public final int y;
    public final Paint paint;

    public BitmapOverlay(Bitmap bitmap, int x, int y) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
