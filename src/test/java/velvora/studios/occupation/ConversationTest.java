/*
 * Tests conversations by having the hero use the item bar's use slot on Fred and then following
 * his speech balloon. The first test plays the store conversation in level 900 through PlayTest's
 * helpers, checking each line's text, speaker icon and side, the 600 ms tap delay, and the turn
 * from Fred to the hero. The second enters level 7 with a story flag set and checks that a long
 * line in a balloon on the right half ends within the screen width. Both wait up to 100 frames for
 * the first balloon to become visible.
 */
package velvora.studios.occupation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.bubble.SpeechBubble;
import app.creature.CreatureCore;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;
import game.view.battle.BattlefieldView;
import game.view.inventory.ItemBar;

/** Conversations: balloons, tap-to-advance after 600 ms, wait/proceed pairs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationTest {

    @Test
    public void fredAndTheHeroTalkInTurnsUntilTheEnd() {
        // PlayTest starts the game and enters level 900 from map 1.
        GameRobot robot = PlayTest.startWith();
        BattlefieldView level = PlayTest.enter(robot, 900, 1);
        ItemBar bar = robot.view.getInventoryView().itemBar;
        CreatureCore fred = level.creatures.get(CreatureType.fred);

        // Use on Fred: he waits until the hero has walked up and proceeds him, then speaks.
        PlayTest.tapCentre(robot, bar.useSlot.getRect());
        PlayTest.tapCentre(robot, fred.getBounds(true));
        // The balloon can still be null during the hero's walk, so both null and hidden keep the
        // loop running, for at most 100 frames.
        for (int i = 0; i < 100 && (level.balloon == null || !level.balloon.visible); i++) {
            robot.frames(1);
        }
        SpeechBubble balloon = level.balloon;
        assertSame(fred, balloon.iconAnim);
        assertEquals(PlayTest.text(robot.view, "store_fred_ask_for_gun_fred_1"), balloon.text);
        // The laid-out text is checked as a literal, so this asserts what reaches the text layout
        // and not just the balloon's text field.
        assertEquals("Store fred ask for gun fred 1.", balloon.textLayout.getText().toString());
        // Fred stands on the right half, so his balloon is on the left half, with his icon.
        assertTrue(balloon.textX < robot.view.getScreenRatios().width / 2);
        // The balloon's icon has the same pixels as the image map's balloon_fred bitmap loaded
        // with the balloon options.
        assertTrue(level.imageMap.getBitmap("balloon_fred", false, robot.view.getBitmapGoodies().balloonOptions)
                .sameAs(balloon.iconBitmap));
        assertTrue(level.conversation.waitingForTap);

        // A tap within 600 ms is not enough; one after moves Fred on to his next line.
        robot.advance(300);
        // A tap in virtual coordinates, which GameRobot.tap scales to screen pixels.
        robot.tap(640, 560);
        robot.frames(1);
        assertEquals(PlayTest.text(robot.view, "store_fred_ask_for_gun_fred_1"), balloon.text);
        robot.advance(400);
        robot.tap(640, 560);
        robot.frames(1);
        assertEquals(PlayTest.text(robot.view, "store_fred_ask_for_gun_fred_2"), balloon.text);

        // Fred proceeds the hero, who answers; both scripts run to their end.
        robot.advance(700);
        robot.tap(640, 560);
        // Taps advance the script with a delay of some frames. The loop waits up to 30 frames for
        // the hero's third line.
        for (int i = 0; i < 30 && !PlayTest.text(robot.view, "store_fred_ask_for_gun_hero_3").equals(balloon.text); i++) {
            robot.frames(1);
        }
        // The hero's line shows the hero's own icon in the balloon.
        assertSame(level.hero, balloon.iconAnim);
        robot.advance(700);
        robot.tap(640, 560);
        // After the last tap, settle lets both scripts run out. The flag is set, the level is no
        // longer busy, and the balloon is hidden.
        PlayTest.settle(robot);
        assertTrue(robot.view.hasCompleted(StoryFlag.ch1_fred_ask_for_gun));
        assertFalse(level.isBusy());
        assertFalse(level.hero.scripted);
        assertFalse(balloon.visible);
    }

    @Test
    public void aLongLineOnTheRightHalfEndsOnTheScreen() {
        GameRobot robot = GameRobot.start();
        // The flag is set before the level is entered, so this level starts at the point where
        // this conversation exists.
        BattlefieldView level = robot.enter(7, StoryFlag.ch1_dirk_fred_johnny_in_basement);
        PlayTest.tapCentre(robot, robot.view.getInventoryView().itemBar.useSlot.getRect());
        PlayTest.tapCentre(robot, level.creatures.get(CreatureType.fred).getBounds(true));
        for (int i = 0; i < 100 && (level.balloon == null || !level.balloon.visible); i++) {
            robot.frames(1);
        }
        robot.frames(1);
        SpeechBubble balloon = level.balloon;
        int width = robot.view.getScreenRatios().width;
        assertEquals(PlayTest.text(robot.view, "basement_fred_want_jumprow_fred_1"), balloon.text);
        // This balloon is on the right half, the opposite of Fred's in level 900.
        assertTrue(balloon.textX > width / 2);
        // The first line's right end is the balloon's x plus its offset plus the line's width. It
        // must not pass the screen width.
        assertTrue(balloon.position.x + balloon.offsetX + balloon.textLayout.getLineWidth(0) <= width);
    }
}
