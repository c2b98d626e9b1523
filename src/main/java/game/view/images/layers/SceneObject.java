package game.view.images.layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.scene.ScenePoint;

/**
 * An image on the scene map. One with an action (the place it stands for) can be touched and
 * opens action.mapId.
 */
public class SceneObject {

	public final Bitmap bitmap;
	public final Rect bounds;
	public final ScenePoint action;

	public SceneObject(Bitmap bitmap, int x, int y, ScenePoint action) {
		this.bitmap = bitmap;
		this.bounds = new Rect(x, y, x + bitmap.getWidth(), y + bitmap.getHeight());
		this.action = action;
	}

	public boolean isTouchable() {
		return action != null;
	}

	public Rect getBounds() {
		return bounds;
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
	}
}
