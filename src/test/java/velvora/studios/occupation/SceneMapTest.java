/*
 * Drives the game through a test robot to check that each scene map marker opens its level, with
 * its map id, background, creatures and a level_start analytics event, and that ending or leaving
 * a level brings the map back. startMap prepares the robot and chapter, tapPoint finds a marker by
 * its action id and taps it, and checkPoints pairs points with expected level ids. It ends each
 * level before the next tap. Other tests play frames and check where the hero stands or which
 * level an exit loads.
 */
package velvora.studios.occupation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import app.creature.CreatureCore;
import app.creature2.CreatureType;
import app.game.progress.GameProgressManager;
import game.view.battle.BattlefieldView;
import game.view.images.layers.SceneObject;

/**
 * A tap on a point of the scene map starts its level, acts leave it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneMapTest {

    /**
     * The media provider is set before the robot starts, so sounds set up while starting also get
     * a duration. Only chapter 2 calls startChapter; any other number keeps the robot's starting
     * chapter.
     */
    private static GameRobot startMap(int chapter) {
        // Robolectric's MediaPlayer plays only what it knows: every sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        GameRobot robot = GameRobot.start();
        // The intro is visible at start (see ScreensTest), so it is hidden here to let later taps
        // reach the map.
        robot.view.introView.isVisible = false;
        if (chapter == 2) {
            GameProgressManager.startChapter(2, robot.view);
        }
        robot.frames(2);
        return robot;
    }

    /** Taps the middle of the map's marker of the point. */
    private static void tapPoint(GameRobot robot, int pointId) {
        // Objects without an action are skipped before their id is read, and the first match is
        // tapped at the centre of its bounds.
        for (SceneObject object : robot.view.getSceneView().controller.objects) {
            if (object.action != null && object.action.id == pointId) {
                robot.tap(object.bounds.centerX(), object.bounds.centerY());
                return;
            }
        }
        throw new AssertionError("no point " + pointId);
    }

    /** The player's use: the use slot, then the creature. */
    private static void use(GameRobot robot, CreatureType type) {
        BattlefieldView battle = robot.view.getBattlefieldView();
        Rect slot = robot.view.getInventoryView().itemBar.useSlot.rect;
        robot.tap(slot.centerX(), slot.centerY());
        Rect bounds = battle.creatures.get(type).getBounds(true);
        robot.tap(bounds.centerX(), bounds.centerY());
    }

    /**
     * eventNames and eventParams are read as parallel lists, giving e.g. "level_start 3"; with no
     * events, last is -1 and get() throws.
     */
    private static String lastEvent(GameRobot robot) {
        List<String> events = FirebaseAnalytics.getInstance(robot.activity).eventNames;
        int last = events.size() - 1;
        return events.get(last) + " " + FirebaseAnalytics.getInstance(robot.activity).eventParams.get(last).getInt("level_id");
    }

    /**
     * points[i] must open level levels[i]; a shorter levels array throws. Each level is ended so
     * the next tap finds the map again.
     */
    private static void checkPoints(GameRobot robot, int[] points, int[] levels) {
        for (int i = 0; i < points.length; i++) {
            tapPoint(robot, points[i]);
            assertTrue("point " + points[i], robot.view.isBattlefield());
            BattlefieldView battle = robot.view.getBattlefieldView();
            assertEquals(levels[i], battle.mapId);
            assertNotNull(battle.background.bitmap);
            assertFalse(battle.creatures.all.isEmpty());
            assertEquals("level_start " + levels[i], lastEvent(robot));
            robot.view.endLevel();
        }
    }

    @Test
    public void chapter1PointsStartTheirLevelsAndTheHeroWalksIn() {
        GameRobot robot = startMap(1);
        checkPoints(robot, new int[]{101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111},
                new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});

        // Point 101 opens level 1; after 200 frames the hero has walked in to map x 228 and stands
        // idle with no animation running.
        tapPoint(robot, 101);
        LevelsTest.play(robot, 200);
        CreatureCore hero = robot.view.getBattlefieldView().hero;
        assertEquals(228, hero.getMapX());
        assertFalse(hero.animationController.isActive());
        assertTrue(hero.isIdle());
        robot.view.endLevel();

        tapPoint(robot, 102);
        LevelsTest.play(robot, 20);
        hero = robot.view.getBattlefieldView().hero;
        // After only 20 frames in level 2 he is at 628; hero.y is in screen units, so the virtual
        // 141 goes through toScreenY.
        assertEquals(628, hero.getMapX());
        assertEquals(robot.view.toScreenY(141), hero.y);
    }

    @Test
    public void chapter2PointsStartTheirLevelsWithTheirAmbience() {
        GameRobot robot = startMap(2);
        // Chapter 2 ids are not in order: point 100 opens 21 and 101 opens 20. Point 104 is opened
        // below to check its ambience.
        checkPoints(robot, new int[]{100, 101, 102, 103, 105, 106, 107, 108},
                new int[]{21, 20, 22, 23, 25, 26, 27, 28});

        tapPoint(robot, 104);
        BattlefieldView front = robot.view.getBattlefieldView();
        assertEquals(24, front.mapId);
        assertTrue(front.ambience.players.get(0).isPlaying());

        // Leaving: "load scene" ends the level when its exit fade is over and shows the map.
        front.hero.runScript(CreatureType.hero, "load scene");
        // At most 30 times 10 frames, stopping as soon as the battlefield is gone.
        for (int i = 0; i < 30 && robot.view.getBattlefieldView() != null; i++) {
            robot.frames(10);
        }
        assertNull(robot.view.getBattlefieldView());
        assertEquals("level_end 24", lastEvent(robot));
        // The level's ambience is emptied and the activity's ambiance player plays on the map
        // instead.
        assertTrue(front.ambience.players.isEmpty());
        assertTrue(robot.activity.ambiancePlayer.players.get(0).isPlaying());
        tapPoint(robot, 100);
        assertEquals(21, robot.view.getBattlefieldView().mapId);
    }

    /** "load battlefield [n]" of an exit: the basement exit, used, takes the hero up into the store. */
    @Test
    public void basementExitLoadsTheStore() {
        GameRobot robot = startMap(1);
        tapPoint(robot, 107);
        // Point 107 opens level 7; 100 frames pass before the exit is used and 200 after, ending
        // in level 2 at map x 2000.
        LevelsTest.play(robot, 100);
        use(robot, CreatureType.basement_exit);
        LevelsTest.play(robot, 200);
        assertEquals(2, robot.view.getBattlefieldView().mapId);
        assertEquals(2000, robot.view.getBattlefieldView().hero.getMapX());
    }

    /** The ausweis close-up opened from the map (point 110): its exit, used, shows the map again. */
    @Test
    public void ausweisExitFromTheMapReturnsToTheMap() {
        GameRobot robot = startMap(1);
        tapPoint(robot, 110);
        LevelsTest.play(robot, 20);
        use(robot, CreatureType.ausweis_exit);
        for (int i = 0; i < 30 && robot.view.getBattlefieldView() != null; i++) {
            robot.frames(10);
        }
        assertNull(robot.view.getBattlefieldView());
        assertEquals("level_end 10", lastEvent(robot));
    }
}
