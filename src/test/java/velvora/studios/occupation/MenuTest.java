/*
 * Tests the inventory menu by tapping the GameView through a GameRobot under Robolectric and
 * checking the menu's fields, the texts drawn in the next frame, the saved preferences, started
 * activities and toasts. openMenu runs before each test: it hides the intro and opens the menu, so
 * every test starts on the menu's main page in chapter 1. The helpers tap a rectangle's centre,
 * collect drawn texts, resolve string resources, mark story flags as completed without playing
 * them, and reopen the menu. Purchases are faked with Geometry.setPurchased, followed by reopen or
 * a billing result so the menu reads the purchase again.
 */
package velvora.studios.occupation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;

import com.google.android.play.core.review.ReviewService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.game.core.story.StoryFlag;
import app.ui.chapter.Chapter;
import app.ui.menu.ChapterMenu;
import velvora.studios.occupation.billing.BillingActivity;
import game.view.GameView;
import util.Geometry;

/** The inventory menu and its chapter menu, driven by taps on the GameView. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Set again by openMenu before each test; view and menu are read from this robot.
     */
    private GameRobot robot;
    private GameView view;
    private ChapterMenu menu;

    /** Starts behind the intro (its installer check is ScreensTest's) and opens the menu. */
    @Before
    public void openMenu() {
        robot = GameRobot.start();
        view = robot.view;
        // The intro is hidden by its flag alone, before any tap, so the open tap below is made
        // with only the game view showing.
        view.introView.isVisible = false;
        tap(view.inventoryOpenButton.bounds);
        // Read after the open tap; the tests then reach the menu's buttons and state through its
        // fields.
        menu = view.inventoryView.menu;
    }

    private void tap(Rect bounds) {
        // Bounds from (100,200) to (300,260) are tapped at (200,230).
        robot.tap(bounds.centerX(), bounds.centerY());
    }

    /** The texts of the next frame. */
    private List<String> frameTexts() {
        // One frame is drawn first, so the canvas has that frame's drawText calls when its history
        // is read.
        robot.frames(1);
        ShadowLegacyCanvas canvas = Shadow.extract(view.canvas);
        List<String> texts = new ArrayList<>();
        // Collects the text of every drawText event the shadow canvas has recorded, in the order
        // they were drawn.
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private String text(String key, Object... args) {
        // Expected strings come from the view's resources with their format arguments, so
        // text("inv_menu_new_game", 1) matches the label the menu formats for chapter 1.
        return Geometry.getString(key, view.getResources(), args);
    }

    private void done(StoryFlag flag) {
        // Sets up story state directly; nothing is played and nothing is saved.
        view.getGameProgress().completedStories.add(flag);
    }

    /** Reopens the menu (the purchase is read again on each open). */
    private void reopen() {
        // Needed after Geometry.setPurchased, because the menu takes the new purchase state only
        // when it opens.
        tap(view.inventoryView.closeButton.bounds);
        tap(view.inventoryOpenButton.bounds);
    }

    @Test
    public void opensOnMainPageCancellingNewGameAndCloses() {
        assertTrue(view.inventoryView.isVisible);
        assertTrue(frameTexts().contains(menu.hintsButton.text));
        // Tapping the chapter-1 portrait shows the chapter page; the first new-game tap only turns
        // the label into the confirmation text.
        tap(menu.frankView.bounds);
        tap(menu.newGameButton.bounds);
        assertEquals(text("inv_menu_new_game_confirm"), menu.newGameButton.text);

        tap(view.inventoryView.closeButton.bounds);
        assertFalse(view.inventoryView.isVisible);
        assertFalse(frameTexts().contains(menu.hintsButton.text));

        tap(view.inventoryOpenButton.bounds);
        assertTrue(view.inventoryView.isVisible);
        // Closing and reopening drops both the chapter page and the pending confirmation.
        assertFalse(menu.chapterSelectVisible || menu.newGameConfirmed);
        assertEquals(text("inv_menu_new_game", 1), menu.newGameButton.text);
        assertTrue(frameTexts().contains(menu.leaveButton.text));
    }

    @Test
    public void entryTapOpensItsDialogAndReturnsToMainPage() {
        tap(menu.entriesButton.bounds);
        assertTrue(frameTexts().contains("Nederlands"));
        robot.tap(1000, 400); // right column below its only entry: a miss
        assertTrue(menu.entriesVisible);
        // The missed tap leaves the entries open and the status unchanged.
        assertEquals("flag_en", menu.statusText);

        tap(menu.entries[1].bounds); // flag_nl
        assertEquals("flag_nl", menu.statusText);
        // Choosing the entry switches the resources' locale and saves progress JSON under "json"
        // in dataPrefs that holds the chosen flag.
        assertEquals("nl", view.getResources().getConfiguration().locale.getLanguage());
        assertTrue(view.getActivity().dataPrefs.getString("json", "").contains("flag_nl"));
        assertFalse(menu.entriesVisible);
        assertTrue(frameTexts().contains(menu.hintsButton.text));
    }

    @Test
    public void hintsOfTheChapterWithTheirBalloonElseNoneOrCompleted() {
        tap(menu.hintsButton.bounds);
        // The frame's description grows with each bitmap drawn, so the part added after "before"
        // is this frame's bitmaps alone.
        String before = shadowOf(BitmapSurfaceShadow.frame).getDescription();
        List<String> texts = frameTexts();
        String drawn = shadowOf(BitmapSurfaceShadow.frame).getDescription().substring(before.length());
        assertTrue(texts.contains(text("hint_ch1_access_city")));
        // split with limit -1 keeps empty trailing pieces, so the piece count minus one is the
        // number of matches: "aBitmapb" splits into 2 pieces, giving 1.
        assertEquals("one balloon", 1, drawn.split("Bitmap", -1).length - 1);

        // Completing the first hint's step moves the page on to the next hint of the chapter.
        done(StoryFlag.ch1_access_city);
        texts = frameTexts();
        assertFalse(texts.contains(text("hint_ch1_access_city")));
        assertTrue(texts.contains(text("hint_ch1_fred_ask_for_gun")));

        // With no completed steps there is no hint yet; with the end of the game completed none is
        // needed.
        view.getGameProgress().completedStories.ids.clear();
        assertTrue(frameTexts().contains(text("no_hints_yet")));
        done(StoryFlag.ch1_end_of_game);
        assertTrue(frameTexts().contains(text("no_hints_needed")));
    }

    @Test
    public void rateWithoutReviewShowsServiceNotAvailable() {
        tap(menu.reviewButton.bounds);
        assertTrue(menu.reviewVisible);
        // Without the store flag no review info is obtained, so rating falls back to the toast.
        assertNull(menu.reviewInfo);
        tap(menu.rateButton.bounds);
        assertEquals("Service not available at the moment", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateWithReviewAsksTheReviewService() {
        // A static flag shared by all tests, so the finally block sets it back to false.
        ReviewService.playStoreAvailable = true;
        try {
            tap(menu.reviewButton.bounds);
            assertTrue(frameTexts().contains(menu.rateButton.text));
            assertTrue(menu.reviewInfo != null);
            tap(menu.rateButton.bounds);
            // No toast means the rate tap went to the review service instead of the fallback
            // message.
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            ReviewService.playStoreAvailable = false;
        }
    }

    @Test
    public void leaveLeavesTheGame() {
        tap(menu.leaveButton.bounds);
        assertTrue(view.getActivity().isFinishing());
    }

    @Test
    public void newGameNeedsTwoTaps() {
        // A completed step lets the test check that a single tap does not reset progress.
        done(StoryFlag.ch1_access_city);
        tap(menu.frankView.bounds);
        assertTrue(menu.chapterSelectVisible);
        tap(menu.newGameButton.bounds);
        // After one tap no new-game flash has started and the step is still completed.
        assertFalse(view.inventoryView.flasher.running);
        assertTrue(view.hasCompleted(StoryFlag.ch1_access_city));

        tap(menu.newGameButton.bounds);
        // 25 frames let the flash end and the reset run before the checks.
        robot.frames(25);
        assertFalse(view.inventoryView.isVisible);
        assertFalse(view.hasCompleted(StoryFlag.ch1_access_city));
        assertTrue(view.hasCompleted(StoryFlag.ch1_started));
        assertTrue(view.introView.isVisible);
    }

    @Test
    public void playChapterSavesLoadsOrRefusesAndCurrentChapterReselects() {
        // The order id "GPA.1" marks the full version as bought, so the chapter-2 portrait is
        // unlocked.
        Geometry.setPurchased(view.getActivity().prefs, true, "GPA.1");
        reopen();
        tap(menu.fredView.bounds);
        assertEquals(Chapter.chapter_fred, menu.chapter);
        // The spoiler label is drawn for a chapter whose end has not been reached.
        assertTrue(frameTexts().contains(menu.spoilerLabel));
        tap(menu.currentChapterButton.bounds);
        assertEquals(Chapter.chapter_frank, menu.chapter);
        assertFalse(menu.chapterSelectVisible);

        // A completed chapter is refused, after the current one was saved.
        done(StoryFlag.ch2_end_of_game);
        // With chapter 2's end completed, its spoiler goes and playing it is refused.
        done(StoryFlag.ch1_access_city);
        tap(menu.fredView.bounds);
        assertFalse(frameTexts().contains(menu.spoilerLabel));
        tap(menu.chapterButton.bounds);
        // Chapter 1 stays current and the chapter page stays open; the saved JSON shows chapter 1
        // was written before the refusal.
        assertEquals(1, view.getGameProgress().getChapter());
        assertTrue(menu.chapterSelectVisible);
        assertTrue(view.getActivity().dataPrefs.getString("json", "").contains("\"chapter\":1"));

        // A started chapter is loaded at its scene map, fading in for 66 frames.
        view.getGameProgress().completedStories.ids.remove(StoryFlag.ch2_end_of_game.getId());
        // Chapter 2 counts as started once its end is uncompleted and one of its steps is done.
        done(StoryFlag.ch2_thomas_introduced);
        tap(menu.chapterButton.bounds);
        assertEquals(2, view.getGameProgress().getChapter());
        assertFalse(view.inventoryView.isVisible);
        // The scene view's flash lasts 66 frames; chapter 1's completed step survives the switch.
        assertEquals(66, view.getSceneView().flasher.duration);
        assertTrue(view.hasCompleted(StoryFlag.ch1_access_city));
    }

    @Test
    public void playNeverStartedChapterStartsIt() {
        Geometry.setPurchased(view.getActivity().prefs, true, "GPA.1");
        reopen();
        tap(menu.fredView.bounds);
        // Without any chapter-2 step, playing starts the chapter: the intro shows and ch2_started
        // is completed.
        tap(menu.chapterButton.bounds);
        assertEquals(2, view.getGameProgress().getChapter());
        assertFalse(view.inventoryView.isVisible);
        assertTrue(view.introView.isVisible);
        assertTrue(view.hasCompleted(StoryFlag.ch2_started));
    }

    @Test
    public void lockedChapterLaunchesBillingAndPurchaseUnlocksIt() {
        // Before the purchase the info text has no order id.
        assertFalse(menu.infoText.contains("GPA.1234"));
        tap(menu.fredView.bounds);
        // A locked portrait opens no chapter page; it starts BillingActivity for a result.
        assertFalse(menu.chapterSelectVisible);
        Intent billing = shadowOf(view.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(BillingActivity.class.getName(), billing.getComponent().getClassName());

        // The purchase is stored before the result arrives, because the result handler reads it
        // from prefs to unlock the portrait and show the order id.
        Geometry.setPurchased(view.getActivity().prefs, true, "GPA.1234");
        shadowOf(view.getActivity()).receiveResult(billing, Activity.RESULT_OK, null);
        assertFalse(menu.fredView.locked);
        assertTrue(menu.infoText.contains("GPA.1234"));
        tap(menu.fredView.bounds);
        assertEquals(Chapter.chapter_fred, menu.chapter);
        assertTrue(menu.chapterSelectVisible);
    }
}
