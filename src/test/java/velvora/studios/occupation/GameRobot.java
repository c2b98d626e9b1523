package velvora.studios.occupation;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import app.game.core.story.StoryFlag;
import app.progress.SceneType;
import game.view.GameView;
import game.view.battle.BattlefieldView;

/**
 * Drives the game in tests as a player does: starts GameActivity through Robolectric, taps the
 * GameView and runs the render loop for a number of frames on the test thread.
 */
public class GameRobot {

    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;
    public final GameView view;

    private GameRobot(ActivityController<GameActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
        this.view = activity.gameView;
    }

    /** Creates, starts and resumes GameActivity, then stops its render thread. */
    public static GameRobot start() {
        GameRobot robot = new GameRobot(Robolectric.buildActivity(GameActivity.class).setup());
        robot.stopThread();
        return robot;
    }

    /** Ends the render thread that onResume started, so frames run only through {@link #frames}. */
    public void stopThread() {
        view.running = false;
        try {
            if (view.thread != null) {
                view.thread.join();
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the render loop (GameView.run) on this thread until it has drawn n frames. */
    public void frames(int n) {
        int[] left = {n};
        BitmapSurfaceShadow.onFrame = () -> {
            if (--left[0] <= 0) {
                view.running = false;
            }
        };
        try {
            view.running = true;
            view.run();
        } finally {
            BitmapSurfaceShadow.onFrame = null;
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the clocks of the game (SystemClock and the main looper) move on. */
    public void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** A finger down and up at the virtual point (x, y), as the screen's touch listener gets it. */
    public void tap(int x, int y) {
        float screenX = (float) (view.getScreenRatios().offsetX + x * view.getScreenRatios().scaleX);
        float screenY = (float) (view.getScreenRatios().offsetY + y * view.getScreenRatios().scaleY);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screenX, screenY, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screenX, screenY, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * Sets the story flags and enters level id as the scene map does, then lets its opening
     * script end. Tests begin behind the intro's installer check, so the intro is hidden.
     */
    public BattlefieldView enter(int id, StoryFlag... flags) {
        view.introView.isVisible = false;
        for (StoryFlag flag : flags) {
            view.getGameProgress().completedStories.add(flag);
        }
        view.startLevel(id, SceneType.scene, false);
        settle();
        return view.getBattlefieldView();
    }

    /** Runs frames, tapping balloons away as a player does, until the hero's script has ended. */
    public void settle() {
        BattlefieldView level = view.getBattlefieldView();
        frames(3);
        for (int i = 0; i < 80 && level.isScripted() && !level.heroDied; i++) {
            frames(5);
            if (level.conversation.waitingForTap) {
                advance(700);
                tap(640, 300);
            }
        }
    }
}
