/*
 * A hidden actor placed at 393, 0 that paints the goodies bitmap beneath its own extras.
 */
package app.battlefield.npc;

import android.graphics.Canvas;
import game.view.GameView;
import app.creature2.CreatureType;

public class OfficersPainterActor extends InteractiveActor {

    public OfficersPainterActor(GameView gameView) {
        super(CreatureType.officers_painter, gameView);
    }

    @Override
    public void drawExtras(Canvas canvas) {
        // The map position becomes a screen position by subtracting cameraX, and cameraY plus
        // cameraOffsetY. Drawing before super.drawExtras keeps the base extras above the bitmap.
        canvas.drawBitmap(gameView.getBitmapGoodies().getBitmap(),
                getX() - gameView.getScreenPositions().cameraX,
                posY + sprite.offsetY - gameView.getScreenPositions().cameraY - gameView.getScreenPositions().cameraOffsetY, paint);
        super.drawExtras(canvas);
    }

    @Override
    public String getScript() {
        return "xy [393, 0]";
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
