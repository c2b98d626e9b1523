package velvora.studios.occupation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.battlefield.npc.HeroActor;
import app.creature.CreatureCore;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;
import app.game.progress.GameProgressManager;
import game.view.GameView;
import game.view.battle.BattlefieldView;
import game.view.inventory.InventorySlot;
import game.view.inventory.ItemBar;
import game.view.progress.GameProgress;

/** Playing a level: walking, touching creatures, the item bar, using items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

    /** Starts the game behind the intro's installer check, holding the items as a save would. */
    static GameRobot startWith(ItemType... items) {
        GameRobot robot = GameRobot.start();
        robot.view.introView.isVisible = false;
        if (items.length > 0) {
            GameProgress progress = robot.view.getGameProgress();
            for (ItemType item : items) {
                progress.itemTypes.add(item);
            }
            GameProgressManager.loadGame(robot.view, progress);
        }
        robot.frames(2);
        return robot;
    }

    /** Taps a point of the chapter's scene map and lets the level's entry scripts run out. */
    static BattlefieldView enter(GameRobot robot, int x, int y) {
        robot.tap(x, y);
        settle(robot);
        return robot.view.getBattlefieldView();
    }

    /** Runs frames until no script runs and the hero stands still (at most ~10 s). */
    static void settle(GameRobot robot) {
        BattlefieldView level = robot.view.getBattlefieldView();
        for (int i = 0; i < 150 && (level.isBusy() || level.hero.isMoving()); i++) {
            robot.frames(1);
        }
        robot.frames(1);
    }

    static void tapCentre(GameRobot robot, Rect rect) {
        robot.tap(rect.centerX(), rect.centerY());
    }

    static String text(GameView view, String key) {
        return view.getResources().getString(view.getResources().getIdentifier(key, "string", view.getContext().getPackageName()));
    }

    @Test
    public void tapWalksTheHeroOrTouchesTheCreature() {
        GameRobot robot = startWith();
        BattlefieldView level = enter(robot, 465, 264);
        assertEquals(1, level.mapId);
        HeroActor hero = level.hero;
        ItemBar bar = robot.view.getInventoryView().itemBar;

        // Open ground: the hero walks until his middle stands under the finger.
        robot.tap(420, 560);
        robot.frames(1);
        assertTrue(hero.isMoving());
        settle(robot);
        assertEquals(420, hero.getX() + hero.sprite.halfWidth, 2);

        // With the use slot a tap on the blackboard stops the walking hero and gets its remark.
        tapCentre(robot, bar.useSlot.getRect());
        robot.tap(1000, 560);
        robot.frames(1);
        assertTrue(hero.isMoving());
        CreatureCore board = level.creatures.get(CreatureType.city_blackboard);
        tapCentre(robot, board.getBounds(true));
        robot.frames(1);
        assertFalse(hero.isMoving());
        assertSame(hero, level.balloon.iconAnim);
        assertEquals(text(robot.view, "city_blackboard_use_1"), level.balloon.text);
        robot.advance(700);
        robot.tap(640, 560);
        settle(robot);

        // The chalk's handler (the script's end chose the walk slot again): the hero walks there,
        // picks it up and holds it.
        assertSame(bar.walkSlot, bar.selected);
        tapCentre(robot, bar.useSlot.getRect());
        CreatureCore chalk = level.creatures.get(CreatureType.chalk);
        Rect chalkAt = chalk.getBounds(true);
        tapCentre(robot, chalkAt);
        settle(robot);
        assertFalse(chalk.active);
        assertTrue(bar.hasItem(ItemType.chalk));
        assertTrue(robot.view.getGameProgress().getItemTypes().contains(ItemType.chalk));

        // Taken away it is no target any more: the tap walks the hero there.
        robot.tap(chalkAt.centerX(), chalkAt.centerY());
        robot.frames(1);
        assertTrue(hero.isMoving());
        assertFalse(level.isScripted());
        settle(robot);

        // Kees never takes a tap: with him on screen a tap on him only walks the hero.
        tapCentre(robot, bar.walkSlot.getRect());
        CreatureCore kees = level.creatures.get(CreatureType.kees);
        for (int i = 0; i < 6 && kees.getBounds(true).left > 900; i++) {
            robot.tap(1250, 560);
            settle(robot);
        }
        Rect keesAt = kees.getBounds(true);
        robot.tap(keesAt.centerX(), keesAt.centerY());
        robot.frames(1);
        assertTrue(hero.isMoving());
        assertFalse(level.isScripted());
    }

    @Test
    public void itemBarSelectsOnlyWhatMayBeChosen() {
        GameRobot robot = startWith(ItemType.chalk, ItemType.uniform);
        BattlefieldView level = enter(robot, 465, 264);
        ItemBar bar = robot.view.getInventoryView().itemBar;
        InventorySlot chalk = bar.items.get(0).inventoryItemType == ItemType.chalk ? bar.items.get(0) : bar.items.get(1);
        InventorySlot uniform = chalk == bar.items.get(0) ? bar.items.get(1) : bar.items.get(0);

        tapCentre(robot, chalk.getRect());
        assertSame(chalk, bar.selected);
        assertTrue(level.hud.tooltip.visible);
        assertEquals("Chalk", level.hud.tooltip.layout.getText().toString());
        tapCentre(robot, bar.useSlot.getRect());
        assertSame(bar.useSlot, bar.selected);
        assertEquals("Use", level.hud.tooltip.layout.getText().toString());
        tapCentre(robot, bar.walkSlot.getRect());
        assertSame(bar.walkSlot, bar.selected);
        assertEquals("Walk", level.hud.tooltip.layout.getText().toString());

        // The item of chapter 2 has no place in the bar; the tap where it would be, like any other
        // tap in the bar, is swallowed: nothing chosen, the hero does not walk.
        assertTrue(uniform.getRect().isEmpty());
        robot.tap(chalk.getRect().right + bar.gap + bar.slotSize / 2, chalk.getRect().centerY());
        robot.tap(1000, chalk.getRect().centerY());
        robot.frames(1);
        assertSame(bar.walkSlot, bar.selected);
        assertFalse(level.hero.isMoving());
    }

    @Test
    public void usingAnItemGetsTheCreaturesReaction() {
        GameRobot robot = startWith(ItemType.basket_gun, ItemType.chalk);
        BattlefieldView level = enter(robot, 900, 1);
        assertEquals(2, level.mapId);
        ItemBar bar = robot.view.getInventoryView().itemBar;
        CreatureCore fred = level.creatures.get(CreatureType.fred);

        // Fred takes only plain use, the basket with the gun and the camera: the chalk does nothing.
        tapCentre(robot, slotOf(bar, ItemType.chalk).getRect());
        tapCentre(robot, fred.getBounds(true));
        robot.frames(1);
        assertFalse(level.isBusy());

        tapCentre(robot, slotOf(bar, ItemType.basket_gun).getRect());
        tapCentre(robot, fred.getBounds(true));
        for (int i = 0; i < 20 && level.isBusy(); i++) {
            robot.frames(10);
            robot.advance(700);
            robot.tap(640, 560);
        }
        settle(robot);
        assertTrue(robot.view.hasCompleted(StoryFlag.ch1_fred_has_gun));
        assertFalse(bar.hasItem(ItemType.basket_gun));
        assertFalse(robot.view.getGameProgress().getItemTypes().contains(ItemType.basket_gun));
        assertTrue(bar.hasItem(ItemType.chalk));
    }

    static InventorySlot slotOf(ItemBar bar, ItemType type) {
        for (InventorySlot item : bar.items) {
            if (item.inventoryItemType == type) {
                return item;
            }
        }
        throw new AssertionError(type + " not in the bar");
    }
}
