/*
 * Tests act scripts by running them on the creatures of level 2, which is entered from the scene
 * map before each test. heroPlays hands the hero a comma-separated script and runs frames until it
 * has ended, so each assertion reads state after the whole script. Each test checks one group of
 * acts through what they change: position and facing, idle animations, wait and proceed, story
 * flags, character states and items, the level's switches and alpha, ambiance players, level
 * loads, reflective calls, and parsing errors.
 */
package velvora.studios.occupation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.battle.acts.ActRunner;
import app.battlefield.npc.HeroActor;
import app.creature.CreatureCore;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.CharacterState;
import app.game.core.story.StoryFlag;
import app.progress.SceneType;
import game.view.GameView;
import game.view.battle.BattlefieldView;

/** Act scripts run on the creatures of a loaded level. */
@RunWith(RobolectricTestRunner.class)
public class ActRunnerTest {

    /**
     * Set again by enterStore before every test. level and hero are read after the level's first
     * frames, so they are level 2's view and hero.
     */
    private GameRobot robot;
    private GameView view;
    private BattlefieldView level;
    private HeroActor hero;

    @Before
    public void enterStore() {
        robot = GameRobot.start();
        view = robot.view;
        // The intro is hidden first, as GameRobot.enter also does, so it is not drawn over the
        // level.
        view.introView.isVisible = false;
        enter(2);
    }

    /**
     * Starts level id as the scene map does and runs two frames so the level is built, then caches
     * its view and hero. Unlike GameRobot.enter it does not wait for the opening script to end.
     */
    private void enter(int id) {
        view.startLevel(id, SceneType.scene, false);
        robot.frames(2);
        level = view.getBattlefieldView();
        hero = level.hero;
    }

    /** The hero runs the script; frames run, balloons are tapped away, until it has ended. */
    private void heroPlays(String script) {
        hero.runScript(CreatureType.hero, script);
        // settle gives up after 80 rounds of frames or on the hero's death, so a script that never
        // ends makes the asserts fail instead of hanging the test.
        robot.settle();
    }

    private boolean done(StoryFlag flag) {
        return view.hasCompleted(flag);
    }

    @Test
    public void placementWalkAndDirection() {
        // xy places at an absolute map x, and xy add offsets from it: 300 + 40 gives 340. dest x
        // walks to 500, and settle waits until the walk is over.
        heroPlays("xy [300 200], dir [left]");
        assertEquals(300, hero.getMapX());
        assertTrue(hero.isFacingLeft());
        heroPlays("xy add [40 0], dir [right]");
        assertEquals(340, hero.getMapX());
        assertTrue(hero.isFacingRight());
        heroPlays("dest x [500], idle");
        assertEquals(500, hero.getMapX());
        CreatureCore other = level.creatures.all.get(0);
        // dir with a creature type faces that creature, so the hero faces left exactly when the
        // other creature is left of him.
        heroPlays("dir [" + other.type + "]");
        assertEquals(other.getX() < hero.getX(), hero.isFacingLeft());
    }

    @Test
    public void animateMoveAndIdle() {
        // move idle swaps the idle animation's name. The flag is set by the last act, so it shows
        // that animate and pause have run to their end.
        heroPlays("move idle [hero_look], animate kneel times [1][3 2 1], pause [2], done [ch1_keys_found]");
        assertEquals("hero_look", hero.idleAnimName);
        assertTrue(done(StoryFlag.ch1_keys_found));
        heroPlays("unmove idle, idle");
        // unmove idle brings back the default name, the base name plus "_idle".
        assertEquals(hero.getBaseName() + "_idle", hero.idleAnimName);
    }

    @Test
    public void proceedAndWait() {
        CreatureCore other = level.creatures.all.get(0);
        // The other creature's script stops at wait. Five frames pass without a proceed, so its
        // flag stays unset.
        other.runScript(other.type, "wait, done [ch1_keys_found]");
        robot.frames(5);
        assertFalse(done(StoryFlag.ch1_keys_found));
        // A proceed naming the creature's type releases its wait, and its done act then runs.
        heroPlays("proceed [" + other.type + "], idle");
        assertTrue(done(StoryFlag.ch1_keys_found));
    }

    @Test
    public void storyStateAndItems() {
        // done and then undone of the same flag leaves it cleared. item remove takes back an item
        // added in the same script, and item keep stores its item as the level's kept item.
        heroPlays("done [ch1_keys_found], done [ch1_access_johnny], undone [ch1_access_johnny], "
                + "state [" + CharacterState.values()[0] + "], item add [keys], item add [camera], item remove [camera], item keep [use]");
        assertTrue(done(StoryFlag.ch1_keys_found));
        assertFalse(done(StoryFlag.ch1_access_johnny));
        assertTrue(view.hasProgressFlag(CharacterState.values()[0]));
        assertTrue(view.hasInventoryItem(ItemType.keys));
        assertFalse(view.hasInventoryItem(ItemType.camera));
        assertTrue(view.getGameProgress().getItemTypes().contains(ItemType.keys));
        assertEquals(ItemType.use, level.keptItem);
    }

    @Test
    public void systemCreatureAndAlpha() {
        CreatureCore other = level.creatures.all.get(0);
        // "creature [self]" targets the script's own creature, the hero. hide sets his alpha to 0
        // while another creature keeps the alpha it was given.
        heroPlays("system disable_mouse_events [true], system show_battlefield_buttons [false], "
                + "creature [" + other.type + "] alpha [100], creature [self] zindex [1500], hide");
        assertTrue(level.mouseEventsDisabled);
        assertFalse(level.showButtons);
        assertEquals(100, other.paint.getAlpha());
        assertEquals(0, hero.paint.getAlpha());
        assertEquals(1500, hero.sprite.zIndex);
        // show restores full alpha, 255. The script still reaches its done act after the fadeout.
        heroPlays("show, system fadeout [10], done [ch1_keys_found]");
        assertEquals(255, hero.paint.getAlpha());
        assertTrue(done(StoryFlag.ch1_keys_found));
        // This act marks the hero as dead. settle stops its loop on that flag.
        heroPlays("system interrupt_youre_dead [true]");
        assertTrue(level.heroDied);
    }

    @Test
    public void ambiancePlaysUntilItsPurgeReleasesIt() {
        // Every media source is given a duration of 1000 ms so the shadow MediaPlayer can prepare
        // and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        heroPlays("ambiance [start][halftrack_idle][loop]");
        // Ambiance players are keyed by the type of the creature whose script started them, here
        // the hero.
        MediaPlayer player = robot.activity.getAmbiancePlayers().get(CreatureType.hero).players.get(0);
        assertTrue(player.isPlaying());
        heroPlays("ambiance [purge]");
        // purge removes the hero's entry and releases its player, whose shadow state ends in END.
        assertFalse(robot.activity.getAmbiancePlayers().containsKey(CreatureType.hero));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void loadBattlefieldKeepsTheHero() {
        // After the load, three more frames let the new level be built. Its view has map 3 but the
        // same hero object.
        heroPlays("load battlefield [3]");
        robot.frames(3);
        BattlefieldView next = view.getBattlefieldView();
        assertEquals(3, next.mapId);
        assertSame(hero, next.hero);
    }

    @Test
    public void callByReflection() {
        // A call to a method that does not exist does not stop the script, which goes on to its
        // flag. "call [default]" instead throws IllegalStateException.
        heroPlays("call [noSuchMethod], done [ch1_keys_found]");
        assertTrue(done(StoryFlag.ch1_keys_found));
        assertThrows(IllegalStateException.class, () -> hero.runScript(CreatureType.hero, "call [default]"));
    }

    @Test
    public void badArgumentsAreLoggedUnknownActsThrow() {
        ActRunner runner = hero.animationController;
        // An unknown act name, jump, makes parsing throw.
        assertThrows(IllegalStateException.class, () -> runner.parseActs("done [ch1_keys_found], jump [x]"));
        // An act with an unusable argument is still parsed: both acts are kept, and the script
        // later runs through to its flag.
        runner.parseActs("resize [big], done [ch1_keys_found]");
        assertEquals(2, runner.acts.size());
        heroPlays("resize [big], done [ch1_keys_found]");
        assertTrue(done(StoryFlag.ch1_keys_found));
        // go [b] jumps forward to mark [b]. The done between them is skipped, and the one after
        // the mark runs.
        heroPlays("go [b], done [ch1_access_johnny], mark [b], done [ch1_fred_has_gun]");
        assertFalse(done(StoryFlag.ch1_access_johnny));
        assertTrue(done(StoryFlag.ch1_fred_has_gun));
        assertThrows(IllegalStateException.class, () -> hero.runScript(CreatureType.hero, "method [x]"));
    }
}
