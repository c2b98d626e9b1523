/*
 * Checks the screens before and after a level by tapping through a GameRobot and reading both view
 * state and pixels of the last drawn frame. start() sets the robot and view each test uses, lit
 * and drawnOver sample that frame inside a view's bounds, and enterLevel taps the map marker of a
 * level id. Tests cover the intro fade and its install check, the skip fade into the map, death
 * with retry, and the outro after chapter 1 ends.
 */
package velvora.studios.occupation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;
import app.ui.menu.ChapterMenu;
import game.view.GameView;
import game.view.battle.BattlefieldView;
import game.view.images.layers.SceneObject;
import game.view.intro.IntroFlashListener;
import game.view.intro.IntroView;
import game.view.intro.OutroView;
import util.Geometry;

/** The screens at a level's edges: intro, death and retry, outro. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * Set by start(), which each test calls itself first.
     */
    private GameRobot robot;
    private GameView view;

    private void start() {
        robot = GameRobot.start();
        view = robot.view;
    }

    private void tap(Rect bounds) {
        robot.tap(bounds.centerX(), bounds.centerY());
    }

    private String text(String key) {
        return Geometry.getString(key, view.getResources());
    }

    /** The last frame has a drawn (non-black) pixel inside the bounds. */
    private boolean lit(Rect bounds) {
        return drawnOver(bounds, Color.BLACK);
    }

    /** The last frame has a pixel other than the background colour inside the bounds. */
    private boolean drawnOver(Rect bounds, int background) {
        for (int x = bounds.left; x < bounds.right; x += 2) {
            for (int y = bounds.top; y < bounds.bottom; y += 2) {
                if (BitmapSurfaceShadow.frame.getPixel(x, y) != background) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the scene map's point of the level, as a player enters it. */
    private BattlefieldView enterLevel(int mapId) {
        // isTouchable() is checked before action is read; the first touchable object with the map
        // id is tapped, then two frames are drawn before the battlefield is returned.
        for (SceneObject object : view.getSceneView().controller.objects) {
            if (object.isTouchable() && object.action.mapId == mapId) {
                tap(object.getBounds());
                robot.frames(2);
                return view.getBattlefieldView();
            }
        }
        throw new AssertionError("no scene point for level " + mapId);
    }

    @Test
    public void introFadesInAndItsTapsMeetTheInstallerCheck() {
        start();
        IntroView intro = view.introView;
        assertTrue(intro.isVisible);
        int alpha = intro.textPaint.getAlpha();
        // Alpha starts below 250, rises within 12 frames and reaches 250 after 62 frames in all.
        assertTrue(alpha < 250);
        robot.frames(12);
        assertTrue(intro.textPaint.getAlpha() > alpha);
        robot.frames(50);
        assertEquals(250, intro.textPaint.getAlpha());
        assertTrue(lit(intro.textRect) && lit(intro.skipButton.bounds));

        // Not installed from its store (as under Robolectric): every tap alerts and skip is never tested.
        tap(intro.skipButton.bounds);
        assertEquals("Invalid App", ShadowToast.getTextOfLatestToast());
        // After the rejected tap and 25 frames the fade has not run: the intro stays and the
        // inventory is still hidden.
        robot.frames(25);
        assertFalse(intro.flasher.running);
        assertTrue(intro.isVisible);
        assertFalse(view.inventoryView.isVisible);
    }

    @Test
    public void behindTheCheckTheSkipFadeShowsTheMap() {
        start();
        IntroView intro = view.introView;
        // Begins where a valid install's skip tap leaves it: the fade started with its listener.
        intro.flasher.start(true);
        intro.flasher.flashCompletedListener = new IntroFlashListener(intro);
        // 20 fade frames hide the intro; one more frame draws the inventory open button, so lit is
        // checked only then.
        robot.frames(20);
        assertFalse(intro.isVisible);
        robot.frames(1);
        assertTrue(lit(view.inventoryOpenButton.bounds));
        BattlefieldView level = enterLevel(1);
        assertTrue(view.isBattlefield());
        assertEquals(1, level.mapId);
    }

    @Test
    public void deathShowsRetryWhichEndsTheLevelToPlayItAgain() {
        start();
        view.introView.isVisible = false;
        BattlefieldView level = enterLevel(1);
        level.hero.runScript(CreatureType.hero, "system interrupt_youre_dead [true]");
        // After 70 frames the pixel at (200, 200) is red and the retry view has something other
        // than red drawn over it.
        robot.frames(70);
        assertTrue(level.heroDied);
        assertEquals("the damage flash", Color.RED, BitmapSurfaceShadow.frame.getPixel(200, 200));
        assertTrue(drawnOver(view.retryView.bounds, Color.RED));

        tap(view.retryView.bounds);
        // The tap sets inGameOver at once; 45 frames later the retry view is gone and the map is
        // back.
        assertTrue(level.inGameOver);
        robot.frames(45);
        assertNull(view.retryView);
        assertFalse(view.isBattlefield());

        BattlefieldView again = enterLevel(1);
        // Re-entering gives a new BattlefieldView with both flags clear rather than the dead one.
        assertNotSame(level, again);
        assertTrue(view.isBattlefield());
        assertFalse(again.heroDied || again.inGameOver);
        robot.frames(1);
        assertTrue(lit(view.inventoryOpenButton.bounds));
    }

    @Test
    public void endOfGameShowsOutroThenTheMenuShowsTheChapterCompleted() {
        start();
        view.introView.isVisible = false;
        // Marking ch1_end_of_game completed makes entering level 1 show the outro; its texts must
        // equal the string resources.
        view.getGameProgress().completedStories.add(StoryFlag.ch1_end_of_game);
        enterLevel(1);
        OutroView outro = view.outroView;
        assertTrue(outro.isVisible);
        assertEquals(text("outro_title"), outro.firstText.getText().toString());
        assertEquals(text("outro_text"), outro.secondText.getText().toString());
        assertEquals(text("outro_thanks"), outro.thirdText.getText().toString());
        assertEquals(text("outro_button"), outro.button.text);
        assertTrue(lit(outro.button.bounds));

        tap(view.outroView.button.bounds);
        // 21 frames after the button tap the outro is hidden, no level is open and the menu is up;
        // tapping menu.frankView then leaves the chapter button grey.
        robot.frames(21);
        assertFalse(view.outroView.isVisible);
        assertFalse(view.isBattlefield());
        assertTrue(view.inventoryView.isVisible);
        ChapterMenu menu = view.inventoryView.menu;
        tap(menu.frankView.bounds);
        assertEquals(Color.GRAY, menu.chapterButton.paint.getColor());
    }
}
