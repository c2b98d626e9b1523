/*
 * Tests GameActivity's life cycle by starting it through GameRobot and reading the progress it
 * saves under the "json" key of its shared preferences. The preferences persist across robots
 * started within one test, so a save written when one activity is destroyed is loaded by the next
 * start. The tests check the default game on a first start, restoring chapter, flags, items, flag
 * name and purchase state from a save, falling back to the default game on unreadable saves,
 * saving on pause only after a screen-off broadcast and not while a level's entry script runs, and
 * stopping and restarting the render thread and media players on pause and resume. The static
 * ScreenReceiver.screenOff is cleared after each test so one test's screen-off does not carry into
 * the next.
 */
package velvora.studios.occupation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.audio.AmbiancePlayer;
import app.audio.Sound;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.CharacterState;
import app.game.core.story.StoryFlag;
import app.game.progress.GameProgressManager;
import app.ui.chapter.Chapter;
import app.ui.menu.ChapterSelector;
import game.engine.core.assets.ScreenReceiver;
import game.view.GameView;
import game.view.progress.GameProgress;

/** GameActivity's life cycle: first start, start from a save, saving, pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    @After
    public void screenOn() {
        ScreenReceiver.screenOff = false;
    }

    /**
     * The preferences file the game saves into. Its "json" key holds the saved progress.
     */
    private static SharedPreferences data() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("bonumangameoccupationdata", Context.MODE_PRIVATE);
    }

    /**
     * The ids of the scene map's points are compared as ordered lists with range, so the map's key
     * order is part of what is checked.
     */
    private static List<Integer> pointIds(GameView view) {
        return new ArrayList<>(view.getSceneView().scenePoints.points.keySet());
    }

    /**
     * Both ends are included: range(101, 111) gives eleven ids.
     */
    private static List<Integer> range(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int id = from; id <= to; id++) {
            ids.add(id);
        }
        return ids;
    }

    /** The default game of a first start: intro over the chapter 1 map. */
    private static void assertDefaultGame(GameRobot robot) {
        GameView view = robot.view;
        assertTrue(view.introView != null && view.introView.isVisible);
        assertEquals(1, view.getGameProgress().getChapter());
        assertEquals(range(101, 111), pointIds(view));
        for (Chapter chapter : Chapter.values()) {
            for (StoryFlag flag : chapter.getInitDoneTypes()) {
                assertTrue(flag.name(), view.hasCompleted(flag));
            }
        }
        // With null as the default, this passes only if the key holds an empty string rather than
        // being absent.
        assertEquals("", data().getString("json", null));
    }

    /**
     * The main looper is idled so that the screen receiver handles the broadcast before the test
     * goes on.
     */
    private static void screenOff(GameRobot robot) {
        robot.activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstStartShowsIntroOverChapterOneMap() {
        GameRobot robot = GameRobot.start();
        assertDefaultGame(robot);
        // Point 101 of the map leads to battlefield 1; the intro draws over the map.
        assertEquals(1, robot.view.getSceneView().scenePoints.points.get(101).mapId);
        // The intro is still visible after three frames, drawn over the map.
        robot.frames(3);
        assertTrue(robot.view.introView.isVisible);
    }

    @Test
    public void saveOfOneActivityIsLoadedByTheNext() {
        GameRobot first = GameRobot.start();
        GameView view = first.view;
        // Chapter 2 is started first, so the flags, state and items added next are on top of its
        // progress.
        GameProgressManager.startChapter(2, view);
        view.getGameProgress().completedStories.add(StoryFlag.ch1_brush_found);
        view.getGameProgress().characterStates.states.add(CharacterState.home_soldier6_ring_bell);
        view.getInventoryView().itemBar.add(ItemType.rope);
        view.getInventoryView().itemBar.add(ItemType.chalk);
        new ChapterSelector(view).select("flag_nl", false);
        // onDestroy saves the progress.
        first.controller.pause().stop().destroy();
        String json = data().getString("json", "");
        assertTrue(json, json.contains("flag_nl"));

        // A new activity reads the same preferences, so this start loads the save written by the
        // first one.
        GameRobot next = GameRobot.start();
        GameProgress progress = next.view.getGameProgress();
        assertEquals(2, progress.getChapter());
        assertEquals(Chapter.chapter_fred, progress.getChapterType());
        assertTrue(next.view.hasCompleted(StoryFlag.ch1_brush_found));
        assertTrue(next.view.hasCompleted(StoryFlag.ch2_started));
        assertEquals(new HashSet<>(Arrays.asList(ItemType.rope, ItemType.chalk)), progress.getItemTypes());
        assertTrue(next.view.getInventoryView().itemBar.hasItem(ItemType.rope));
        assertEquals("flag_nl", progress.flagName);
        assertEquals("flag_nl", next.view.getInventoryView().menu.statusText);
        // Character states pass with a level: the save has them, loadGame forgets them.
        assertTrue(json, json.contains("home_soldier6_ring_bell"));
        assertTrue(progress.characterStates.states.isEmpty());
        // The chapter 2 map (points 100-108), no intro.
        assertEquals(range(100, 108), pointIds(next.view));
        // On the chapter 2 map, point 100 leads to battlefield 21.
        assertEquals(21, next.view.getSceneView().scenePoints.points.get(100).mapId);
        assertTrue(next.view.introView == null || !next.view.introView.isVisible);
        next.frames(2);
        // Two frames after the start, the game is still on the map, not in a battlefield.
        assertFalse(next.view.isBattlefield());
    }

    @Test
    public void saveWithoutFlagNameIsLoadedAndAnOldFredSaveCountsAsPurchased() {
        // Fred's chapter started (243 = ch2_thomas_introduced) before purchases existed.
        data().edit().putString("json", "{chapter: 2, chapterType: chapter_fred, completedStories: {ids: ["
                + StoryFlag.ch2_thomas_introduced.getId() + "]}}").commit();
        GameRobot robot = GameRobot.start();
        assertEquals(2, robot.view.getGameProgress().getChapter());
        assertEquals(range(100, 108), pointIds(robot.view));
        // A save of chapter 2 shows no intro view at all.
        assertTrue(robot.view.introView == null);
        // The save has no flag name, so the menu shows flag_en.
        assertEquals("flag_en", robot.view.getInventoryView().menu.statusText);
        assertTrue(util.Geometry.isPurchased(robot.activity.prefs));
        assertTrue(robot.view.getInventoryView().menu.purchased);
    }

    @Test
    public void unreadableSaveStartsTheDefaultGame() {
        // Garbage does not parse; "null" (writeSaveFile without progress) parses to nothing.
        for (String json : new String[] {"{chapter: ", "null"}) {
            // Each round destroys its activity, so the next round's start reads only the new
            // value.
            data().edit().putString("json", json).commit();
            GameRobot robot = GameRobot.start();
            assertDefaultGame(robot);
            robot.controller.pause().stop().destroy();
        }
    }

    @Test
    public void pauseSavesOnlyAfterScreenOffAndNotDuringAScript() {
        GameRobot robot = GameRobot.start();
        // Pausing with the screen on writes nothing: json is still an empty string.
        robot.controller.pause();
        assertEquals("", data().getString("json", null));

        robot.controller.resume();
        // resume starts the render thread again, so it is stopped to keep frames on the test
        // thread.
        robot.stopThread();
        screenOff(robot);
        robot.controller.pause();
        assertNotEquals("", data().getString("json", ""));

        // A level whose entry script is running is not saved.
        data().edit().putString("json", "").commit();
        robot.controller.resume();
        robot.stopThread();
        robot.view.introView.isVisible = false;
        // Tapping this virtual point on the map enters a battlefield, whose entry script is still
        // running.
        robot.tap(470, 270);
        assertTrue(robot.view.isBattlefield());
        assertTrue(robot.view.getBattlefieldView().isBusy());
        // Even though the screen is off, this pause does not save because the level is busy.
        robot.controller.pause();
        assertEquals("", data().getString("json", null));
    }

    @Test
    public void pauseAndResumeStopAndRestartThreadAndPlayers() {
        // Robolectric's MediaPlayer plays only what it knows: every sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        GameRobot robot = GameRobot.start();
        GameActivity activity = robot.activity;
        robot.controller.pause();
        // Players are started while paused, so the next resume finds them playing.
        activity.getBattlePlayer().start();
        AmbiancePlayer extra = new AmbiancePlayer(Sound.scene, activity);
        extra.start();
        activity.getAmbiancePlayers().put(CreatureType.values()[0], extra);
        // A null entry in the ambiance map means pause and resume must get past it without
        // failing.
        activity.getAmbiancePlayers().put(CreatureType.values()[1], null);
        robot.controller.resume();
        Thread thread = robot.view.thread;
        assertTrue(thread.isAlive());

        // Pause clears the running flag and waits for the render thread to end, and it stops the
        // battle and ambiance players.
        robot.controller.pause();
        assertFalse(robot.view.running);
        assertFalse(thread.isAlive());
        MediaPlayer battle = activity.getBattlePlayer().players.get(0);
        assertFalse(battle.isPlaying());
        assertFalse(extra.players.get(0).isPlaying());

        // Resume sets the running flag, starts a new render thread, and plays the same players
        // again.
        robot.controller.resume();
        assertTrue(robot.view.running);
        assertTrue(robot.view.thread.isAlive());
        assertTrue(battle.isPlaying());
        assertTrue(extra.players.get(0).isPlaying());
        // The render thread is stopped so it does not keep running after the test.
        robot.stopThread();
    }
}
