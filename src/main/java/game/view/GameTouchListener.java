package game.view;

import android.view.MotionEvent;
import android.view.View;

import game.view.screen.GestureState;

/**
 * Touch listener of the GameView: every finger going down is a tap, handed to
 * {@link GameView#handleTouch}, which only acts while input is allowed.
 */
public class GameTouchListener implements View.OnTouchListener {

    public final GameView gameView;
    public final View view;
    public final GestureState gestureState = new GestureState();
    /** Copy of the previous event handed on, or null before the first. */
    public MotionEvent previousEvent;

    public GameTouchListener(GameView gameView, View view) {
        this.gameView = gameView;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gestureState.down = true;
                gestureState.downX = event.getX();
                gestureState.downY = event.getY();
                gestureState.downTime = event.getEventTime();
                GameView.handleTouch(gameView, event, previousEvent, gestureState);
                if (previousEvent != null) {
                    previousEvent.recycle();
                }
                previousEvent = MotionEvent.obtain(event);
                return true;
            case MotionEvent.ACTION_UP:
                gestureState.down = false;
                view.performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                gestureState.down = false;
                return true;
            default:
                return true;
        }
    }
}
