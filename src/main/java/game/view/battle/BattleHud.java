package game.view.battle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import game.view.GameView;
import game.view.images.popup.ToolTip;

/**
 * Buttons and hints over the level: the item bar (while the battlefield buttons are shown), the
 * tooltip of the chosen slot and a short marker where the player tapped.
 */
public class BattleHud {

    /** Frames a touch marker stays. */
    public static final int MARKER_FRAMES = 6;

    public final GameView gameView;
    public ToolTip tooltip;
    public final Paint markerPaint;
    public int markerX, markerY, markerFrames;

    public BattleHud(GameView gameView) {
        this.gameView = gameView;
        this.tooltip = null;
        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setColor(Color.WHITE);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(gameView.toScreenX(3));
    }

    public void showTouchMarker(int x, int y) {
        markerX = x;
        markerY = y;
        markerFrames = MARKER_FRAMES;
    }

    public void draw(Canvas canvas) {
        BattlefieldView battle = gameView.getBattlefieldView();
        if (battle.showButtons) {
            gameView.getInventoryView().itemBar.draw(canvas);
        }
        if (tooltip != null && tooltip.visible) {
            tooltip.draw(canvas);
        }
        if (markerFrames > 0) {
            // The ring grows and fades while it lasts.
            markerPaint.setAlpha(255 * markerFrames / MARKER_FRAMES);
            canvas.drawCircle(markerX, markerY, gameView.toScreenX(10 + 4 * (MARKER_FRAMES - markerFrames)), markerPaint);
            markerFrames--;
        }
    }
}
