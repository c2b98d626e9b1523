/*
 * Platoon soldier placed at a fixed position, drawn with a shadow bitmap beneath it and reported
 * as not visible.
 */
package app.battlefield.npc;

import android.graphics.Canvas;
import game.view.GameView;
import app.creature2.CreatureType;

public class PlatoonSoldierActor extends StaticSceneActor {
    public PlatoonSoldierActor(GameView gameView) {
        super(CreatureType.platoon_soldier1, gameView);
    }

    @Override
    public String getScript() {
        return "xy [1702, 236]";
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        // The shadow is drawn before super.draw, so the soldier sprite paints over it. It is
        // offset by the sprite offsets and the screen inset and top offset.
        canvas.drawBitmap(game.getBitmapGoodies().getShadow(),
            getDrawX() - sprite.offsetX + game.getScreenPositions().inset,
            screenY + sprite.offsetY - game.getScreenPositions().topOffset - game.getScreenPositions().inset,
            paint
        );
        super.draw(canvas);
    }
}
