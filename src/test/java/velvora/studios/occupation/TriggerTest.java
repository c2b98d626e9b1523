/*
 * Checks triggers by entering levels with chosen story flags, walking the hero from a set map x,
 * and letting scripts settle before checking flags, inventory, position or death. enter and
 * walkFrom keep the current level and hero in fields, so each walk acts on the level entered last.
 * start runs before every test to give a fresh robot.
 */
package velvora.studios.occupation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.battlefield.npc.HeroActor;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;
import app.progress.SceneType;
import game.view.GameView;
import game.view.battle.BattlefieldView;

/** The triggers of app/scripting/trigger, polled each frame in the levels that register them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TriggerTest {

    private GameRobot robot;
    private GameView view;
    /**
     * Replaced by each enter; tests entering several levels only see the latest.
     */
    private BattlefieldView level;
    private HeroActor hero;

    @Before
    public void start() {
        robot = GameRobot.start();
        view = robot.view;
    }

    /** Enters the level from the scene map and lets its opening script end. */
    private void enter(int id, StoryFlag... flags) {
        level = robot.enter(id, flags);
        hero = level.hero;
    }

    private void settle() {
        robot.settle();
    }

    /** Puts the hero at a map x and walks him dx pixels on (a tap on open ground beside him). */
    private void walkFrom(int mapX, int dx) {
        // The xy script takes virtual coordinates, so hero.y is converted back to keep his height;
        // one frame applies the move before hero.getX() is read.
        hero.runScript(CreatureType.hero, "xy [" + mapX + " " + view.toVirtualY(hero.y) + "]");
        robot.frames(1);
        // The target is dx past the sprite's centre, e.g. dx -400 aims 400 pixels left of it.
        level.walkTo(hero.getX() + hero.sprite.halfWidth + dx);
        // Waits at most 60 times 3 frames, stopping when the hero halts or a script takes over.
        for (int i = 0; i < 60 && hero.isMoving() && !level.isScripted(); i++) {
            robot.frames(3);
        }
    }

    private boolean done(StoryFlag flag) {
        return view.hasCompleted(flag);
    }

    @Test
    public void viewAndMapEdgesStopTheHero() {
        enter(22);
        walkFrom(400, -400);
        assertFalse(hero.isMoving());
        // Level 22 stops a walk left from 400 between 250 and 295, and a walk right from 950
        // between 1010 and 1050.
        assertTrue(hero.getMapX() < 295 && hero.getMapX() > 250);
        walkFrom(950, 400);
        assertTrue(hero.getMapX() > 1010 && hero.getMapX() < 1050);
        enter(7);
        walkFrom(700, 400);
        assertTrue(hero.getMapX() > 800 && hero.getMapX() < 840);
        // The store's left edge: stopped there, tapped left once more, he still walks back right.
        enter(2);
        walkFrom(150, -300);
        // Starts where the first walk stopped, so the hero is already at the edge when tapped left
        // again.
        walkFrom(hero.getMapX(), -300);
        assertTrue(hero.getMapX() < 90);
        walkFrom(hero.getMapX(), 300);
        assertTrue(hero.getMapX() > 300);
    }

    @Test
    public void mapEndStopsTheHeroWithALine() {
        enter(5);
        // The last x the sprite fits at; starting 100 before it and walking 400 must stop at the
        // map end with the end-of-map line.
        int end = level.background.getWidth() - hero.sprite.width;
        walkFrom(end - 100, 400);
        robot.frames(2);
        assertFalse(hero.isMoving());
        assertEquals("text [general_hero_end_of_map]", hero.animationController.actText);
    }

    @Test
    public void chapterOneTriggersPlayTheirScenes() {
        enter(2);
        walkFrom(1780, 300);
        settle();
        assertTrue(done(StoryFlag.ch1_johnny_greets_hero));
        enter(3);
        walkFrom(470, 300);
        settle();
        assertTrue(hero.getMapX() < 480);
        enter(4);
        walkFrom(1360, 300);
        settle();
        // A delta of 20 accepts any x from 1160 to 1200.
        assertEquals(1180, hero.getMapX(), 20);
        enter(1, StoryFlag.ch1_city_search_started);
        walkFrom(690, 200);
        settle();
        assertTrue(done(StoryFlag.ch1_soldier1_had_searched));
    }

    @Test
    public void chapterTwoTriggersPlayTheirScenes() {
        enter(21);
        walkFrom(1600, -300);
        settle();
        assertTrue(done(StoryFlag.ch2_thomas_introduced));
        assertTrue(view.hasInventoryItem(ItemType.uniform));
        enter(26);
        walkFrom(740, 300);
        settle();
        assertTrue(done(StoryFlag.ch2_stop_shooting));
        assertEquals(500, hero.getMapX(), 20);
        enter(28);
        walkFrom(1450, -300);
        settle();
        assertTrue(done(StoryFlag.ch2_greet_frank));
    }

    @Test
    public void snipersKillTheHero() {
        enter(25);
        walkFrom(1300, 300);
        settle();
        assertTrue(level.heroDied);
        // With ch2_helmet_tube_on_gate set, the same walk in level 25 no longer kills the hero.
        enter(25, StoryFlag.ch2_helmet_tube_on_gate);
        walkFrom(1300, 300);
        settle();
        assertFalse(level.heroDied);
        enter(24, StoryFlag.ch2_front_checkpoint_reached);
        walkFrom(200, -100);
        settle();
        assertTrue(level.heroDied);
    }
}
