/*
 * Plays the puzzles of single levels by taps, as a player would, and checks the story steps, the
 * inventory and the sprites they change. Each test enters a map by id with a chapter and preset
 * story flags, places the hero with a script, selects an item through the item bar and taps a
 * creature, then lets the scripts run out with settle. select adds an item by script before
 * tapping its slot, so no test needs the item in a save. Tests that enter several maps one after
 * another replace level and hero each time, and later steps then act on the newest map.
 */
package velvora.studios.occupation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.battlefield.npc.HeroActor;
import app.creature.CreatureCore;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;
import app.progress.SceneType;
import game.view.GameView;
import game.view.battle.BattlefieldView;
import game.view.inventory.InventoryItem;
import velvora.studios.occupation.foes.types.FoeCityKarel;
import velvora.studios.occupation.foes.types.FoeTankCrewCommander;

/** The puzzles the npc classes hold, played by taps on the item bar and the creatures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {

    /**
     * Set freshly before each test by start; level and hero change with each call to enter.
     */
    private GameRobot robot;
    private GameView view;
    private BattlefieldView level;
    private HeroActor hero;

    @Before
    public void start() {
        robot = GameRobot.start();
        view = robot.view;
    }

    private void enter(int id, int chapter, StoryFlag... flags) {
        // The chapter is set on the progress before entering, so the map is entered with that
        // chapter already in place.
        view.getGameProgress().chapter = chapter;
        level = robot.enter(id, flags);
        hero = level.hero;
    }

    private void settle() {
        robot.settle();
    }

    /** The hero stands at the map x given, the camera with him. */
    private void heroAt(int mapX) {
        // Keeps the hero's current height, converted with toVirtualY, and only moves x;
        // heroAt(500) runs "xy [500 <his virtual y>]" and settles so the camera can follow.
        hero.runScript(CreatureType.hero, "xy [" + mapX + " " + view.toVirtualY(hero.y) + "]");
        settle();
    }

    private void tapCenter(Rect r) {
        robot.tap(r.centerX(), r.centerY());
    }

    private void select(ItemType type) {
        // The use slot is part of the bar itself, so no item has to be added for it.
        if (type == ItemType.use) {
            tapCenter(view.getInventoryView().itemBar.useSlot.getRect());
            return;
        }
        // The item is added by script and the scripts are settled, so its slot is in the bar
        // before the loop looks for it.
        hero.runScript(CreatureType.hero, "item add [" + type + "]");
        settle();
        for (InventoryItem item : view.getInventoryView().itemBar.items) {
            if (item.getInventoryItemType() == type) {
                tapCenter(item.getRect());
            }
        }
        // Fails when no slot of the bar holds the item, for instance when the item has no place in
        // the bar.
        assertEquals(type, view.getInventoryView().itemBar.selected.getInventoryItemType());
    }

    private CreatureCore tapOn(CreatureType type) {
        CreatureCore creature = view.getSpriteFor(type);
        // The tap lands on the centre of the bounds from getBounds(true), the same rectangle
        // onScreen checks.
        tapCenter(creature.getBounds(true));
        return creature;
    }

    /** Wholly on the 1280x720 screen, where a finger can reach it. */
    private boolean onScreen(CreatureCore creature) {
        // contains needs the whole rectangle inside, so a creature cut off at the edge counts as
        // off screen.
        return new Rect(0, 0, 1280, 720).contains(creature.getBounds(true));
    }

    private boolean done(StoryFlag flag) {
        return view.hasCompleted(flag);
    }

    @Test
    public void suitcaseOpensOnCode1894() {
        enter(11, 1);
        select(ItemType.use);
        CreatureType[] digits = {CreatureType.suitcase_number1, CreatureType.suitcase_number2,
                CreatureType.suitcase_number3, CreatureType.suitcase_number4};
        int[] code = {1, 8, 9, 4};
        // Each digit sprite is tapped as often as its code digit, 1+8+9+4 = 22 taps in all; the
        // flag is checked before every tap, so the case must open on the last tap and not sooner.
        for (int d = 0; d < 4; d++) {
            for (int i = 0; i < code[d]; i++) {
                assertFalse(done(StoryFlag.ch1_suitcase_open));
                tapOn(digits[d]);
                robot.frames(2);
            }
        }
        assertTrue(done(StoryFlag.ch1_suitcase_open));
        assertTrue(view.getSpriteFor(CreatureType.logbook).active);
    }

    @Test
    public void hammerIsHandedToTheRepairCrewAtTheFarEnd() {
        enter(3, 1, StoryFlag.ch1_officers_guard_lets_pass);
        select(ItemType.hammer);
        CreatureCore crew = view.getSpriteFor(CreatureType.officers_repair1);
        // Walks right by tapping near the right edge, 10 frames per tap and at most 60 taps, until
        // the whole crew is reachable.
        for (int i = 0; i < 60 && !onScreen(crew); i++) {
            robot.tap(1250, 560);
            robot.frames(10);
        }
        assertTrue(onScreen(crew));
        tapOn(CreatureType.officers_repair1);
        settle();
        assertTrue(done(StoryFlag.ch1_repair_crew_received_hammer));
        assertFalse(view.hasInventoryItem(ItemType.hammer));
        // The lever hint beside the crew takes a tap too.
        select(ItemType.use);
        tapOn(CreatureType.officers_repair3);
        settle();
        // After the lever tap the hero stands at map x 2600, give or take 5.
        assertEquals(2600, hero.getMapX(), 5);
    }

    @Test
    public void cprWakesTheCommanderAfter30CompressionsAnd2Breaths() {
        enter(25, 2, StoryFlag.ch2_helmet_tube_on_gate);
        // At map x 2900 the commander is wholly on screen, which the assertion checks before the
        // tap.
        heroAt(2900);
        select(ItemType.use);
        assertTrue(onScreen(view.getSpriteFor(CreatureType.tankcrew_commander)));
        FoeTankCrewCommander commander = (FoeTankCrewCommander) tapOn(CreatureType.tankcrew_commander);
        settle();
        assertTrue(commander.cprActive);
        Rect r = commander.getBounds(true);
        int buttonWidth = view.getScreenPositions().buttonWidth;
        for (int i = 0; i < 3; i++) {
            // A compression is a tap half a button width inside the commander's right edge, in the
            // button zone.
            robot.tap(r.right - buttonWidth / 2, r.centerY());
            settle();
        }
        assertEquals("3", commander.cprEffect.text);
        // A 2.5 s pause without taps makes the count start over at 0.
        robot.advance(2500);
        robot.frames(1);
        assertEquals(0, commander.cprCount);
        // Thirty compressions and then two breaths make a full round.
        for (int i = 0; i < 30; i++) {
            robot.tap(r.right - buttonWidth / 2, r.centerY());
            settle();
        }
        // A breath is a tap left of the button zone.
        for (int i = 0; i < 2; i++) {
            robot.tap(r.left + 20, r.centerY());
            settle();
        }
        // One more settle lets the script that wakes the commander finish.
        settle();
        assertTrue(done(StoryFlag.ch2_commander_awake));
        assertFalse(commander.cprActive);
    }

    @Test
    public void blackboardIsFixedWithChalk() {
        enter(1, 1);
        heroAt(500);
        select(ItemType.chalk);
        tapOn(CreatureType.city_blackboard);
        settle();
        assertTrue(done(StoryFlag.ch1_blackboard_fixed));
        assertEquals("city_blackboard_fixed", view.getSpriteFor(CreatureType.city_blackboard).idleAnimName);
    }

    @Test
    public void posterIsBrushedOnlyWithGlue() {
        enter(4, 1);
        heroAt(800);
        select(ItemType.brush);
        tapOn(CreatureType.platoon_poster);
        settle();
        // The brush alone does nothing; once the glue step is completed, the same tap brushes the
        // poster.
        assertFalse(done(StoryFlag.ch1_poster_was_brushed));
        view.getGameProgress().completedStories.add(StoryFlag.ch1_brush_has_glue);
        // The brush is selected again by adding it once more, because the earlier tap may have
        // changed what the bar holds or selects.
        select(ItemType.brush);
        tapOn(CreatureType.platoon_poster);
        settle();
        assertTrue(done(StoryFlag.ch1_poster_was_brushed));
    }

    @Test
    public void halftrackCabinOpensAfterTheSherman() {
        enter(24, 2, StoryFlag.ch2_front_checkpoint_reached, StoryFlag.ch2_fred_sees_sherman);
        heroAt(2100);
        select(ItemType.use);
        tapOn(CreatureType.front_halftrack_cabin);
        settle();
        assertTrue(done(StoryFlag.ch2_halftrack_cabin_open));
        assertTrue(view.getSpriteFor(CreatureType.panzerfaust).active);
    }

    @Test
    public void shovelLocksTheMedicDoor() {
        enter(21, 2, StoryFlag.ch2_thomas_introduced, StoryFlag.ch2_joined_friends);
        heroAt(400);
        select(ItemType.shovel);
        tapOn(CreatureType.medic_doctor);
        settle();
        assertTrue(done(StoryFlag.ch2_medic_door_locked));
        assertFalse(view.hasInventoryItem(ItemType.shovel));
    }

    /** Creatures whose own isEnabled or isClickable answers false still take the taps their onUse handles. */
    @Test
    public void johnnyInTheBasementGivesTheKeys() {
        enter(7, 1, StoryFlag.ch1_dirk_fred_johnny_in_basement);
        select(ItemType.use);
        tapOn(CreatureType.johnny);
        settle();
        assertTrue(done(StoryFlag.ch1_keys_found));
        assertTrue(done(StoryFlag.ch1_access_johnny));
        assertTrue(view.hasInventoryItem(ItemType.keys));
    }

    @Test
    public void karelKnocksWithHisTextAboveHim() {
        enter(1, 1);
        heroAt(700);
        select(ItemType.use);
        FoeCityKarel karel = (FoeCityKarel) tapOn(CreatureType.city_karel);
        // Waits at most 100 frames for the knock, then two more frames so the text is drawn.
        for (int i = 0; i < 100 && !karel.isKnocking; i++) {
            robot.frames(1);
        }
        robot.frames(2);
        int black = 0;
        // Counts black pixels above Karel's screen y, from 150 px left of him (never below 0) to
        // the screen's right edge; more than 20 counts as the text being drawn there.
        for (int x = Math.max(0, karel.getX() - 150); x < 1280; x++) {
            for (int y = 0; y < karel.screenY; y++) {
                black += BitmapSurfaceShadow.frame.getPixel(x, y) == Color.BLACK ? 1 : 0;
            }
        }
        assertTrue(black > 20);
    }

    @Test
    public void merelTakesJumprow2AndTheGameEnds() {
        enter(28, 2);
        select(ItemType.jumprow2);
        tapOn(CreatureType.end_merel);
        settle();
        // Thirty frames give the outro time to become visible.
        robot.frames(30);
        assertTrue(done(StoryFlag.ch2_end_of_game));
        assertFalse(view.hasInventoryItem(ItemType.jumprow2));
        assertTrue(view.outroView.isVisible);
    }

    @Test
    public void theAwakeCommanderIsDraggedToTheMedic() {
        enter(25, 2, StoryFlag.ch2_helmet_tube_on_gate, StoryFlag.ch2_commander_awake);
        heroAt(2900);
        select(ItemType.use);
        assertTrue(onScreen(view.getSpriteFor(CreatureType.tankcrew_commander)));
        tapOn(CreatureType.tankcrew_commander);
        settle();
        assertTrue(done(StoryFlag.ch2_commander_dragged));
        assertTrue(done(StoryFlag.ch2_medic_exists_with_bucket));
        // Dragging the commander moves the game to map 21.
        assertEquals(21, view.getBattlefieldView().mapId);
    }

    /** Uses the item on the creature (the hero for null) as a player does, and checks the step and the bar. */
    private void handOver(ItemType item, CreatureType to, StoryFlag step, boolean itemStays) {
        select(item);
        // A null target taps the hero himself, as for putting on the uniform.
        if (to == null) {
            tapCenter(hero.getBounds(true));
        } else {
            tapOn(to);
        }
        settle();
        // The step's name is the message, so a failure shows which handover broke.
        assertTrue(step.name(), done(step));
        assertEquals(step.name(), itemStays, view.hasInventoryItem(item));
    }

    @Test
    public void handoversSetTheStepsTheirReadersWaitFor() {
        enter(5, 1);
        heroAt(1000);
        handOver(ItemType.chalk, CreatureType.merel, StoryFlag.ch1_chalk_given_to_merel, false);
        // Each handover also shows or hides the sprites that the next step needs.
        assertTrue(view.getSpriteFor(CreatureType.jumprow).active);

        enter(6, 1);
        heroAt(1500);
        handOver(ItemType.gun, CreatureType.basket_potatoes, StoryFlag.ch1_basket_has_gun, false);
        assertFalse(view.getSpriteFor(CreatureType.basket_potatoes).active);
        assertTrue(view.getSpriteFor(CreatureType.basket_gun).active);

        enter(3, 1);
        heroAt(1000);
        handOver(ItemType.brush, CreatureType.officers_glue, StoryFlag.ch1_brush_has_glue, true);

        enter(22, 2);
        handOver(ItemType.bucket, CreatureType.wc_sink, StoryFlag.ch2_bucket_has_water, true);
        handOver(ItemType.glass, CreatureType.wc_sink, StoryFlag.ch2_glass_has_water, true);

        enter(21, 2, StoryFlag.ch2_thomas_introduced);
        heroAt(2000);
        handOver(ItemType.uniform, null, StoryFlag.ch2_fred_in_uniform, false);
        // Putting on the uniform changes the hero's base sprite name.
        assertEquals("fred_sol", hero.getBaseName());

        // The gate takes the helmet only with the panzertube in the bar too; then both go on it.
        enter(25, 2);
        heroAt(1000);
        select(ItemType.helmet);
        tapOn(CreatureType.tankcrew_gate);
        settle();
        // With only the helmet the gate changes nothing; the panzertube is added to the bar first.
        assertFalse(done(StoryFlag.ch2_helmet_tube_on_gate));
        select(ItemType.panzertube);
        handOver(ItemType.helmet, CreatureType.tankcrew_gate, StoryFlag.ch2_helmet_tube_on_gate, false);
        assertFalse(view.hasInventoryItem(ItemType.panzertube));
        // Past the gate the sniper no longer shoots.
        robot.tap(1250, 560);
        robot.frames(30);
        assertTrue(hero.getMapX() > 1315);
        assertFalse(level.heroDied);
    }
}
