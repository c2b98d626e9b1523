/*
 * Runs the game's render loop on a SurfaceView and routes screen touches to whichever screen is
 * showing: the inventory with its chapter menu, the intro, the outro, the retry prompt, a loaded
 * battlefield, or the scene map. run() and handleTouch check these screens in nearly the same
 * order, so a touch goes to the screen being drawn. Touch coordinates are shifted by the same
 * screen offsets that the loop translates each canvas by. The loop thread reads the public view
 * fields and flags such as blackScreen, levelStarting and shouldDestroyBattlefieldView, while
 * touch handling and other callers write them. startLevel builds and loads a battlefield, endLevel
 * tears it down, and the loop calls endLevel once a pending destroy is allowed to finish.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.google.android.play.core.internal.PlayCoreLogger;
import com.google.android.play.core.review.RequestReviewRunnable;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewService;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

import game.view.battle.AmbientLayer;
import app.battlefield.BattlefieldBackground;
import game.view.battle.BattleHud;
import app.game.core.battlefield.BattlefieldId;
import game.view.battle.BattlefieldView;
import game.view.battle.DrawOrder;
import game.view.conversation.ConversationView;
import app.creature2.CreatureType;
import game.view.debug.DeveloperView;
import app.battlefield.npc.HeroActor;
import game.view.hero.ResumeHeroAfterAusweisExit;
import game.view.images.AnimatedImageMap;
import game.view.images.BitmapOverlay;
import app.graphics.ItemStack;
import game.view.images.ImageOptions;
import game.view.images.layers.EffectLayer;
import game.view.images.layers.SceneObject;
import game.view.images.popup.ToolTip;
import game.view.intro.IntroFlashListener;
import game.view.intro.IntroView;
import game.view.intro.OutroFlashListener;
import game.view.intro.OutroView;
import game.view.inventory.InventoryItem;
import app.game.core.inventory.ItemType;
import app.ui.paint.PaintPalette;
import game.view.inventory.InventorySlot;
import game.view.inventory.InventoryView;
import game.view.inventory.ItemBar;
import game.view.inventory.buttons.InventoryOpenButton;
import game.view.inventory.chapters.ChapterCard;
import app.ui.chapter.Chapter;
import game.view.inventory.chapters.FirstChapterCard;
import game.view.inventory.chapters.SecondChapterCard;
import game.view.inventory.menu.CurrentChapterButton;
import app.ui.menu.FlagsButton;
import app.ui.menu.ChapterSelector;
import app.ui.menu.HintButton;
import app.ui.menu.ChapterMenu;
import game.view.inventory.menu.LeaveButton;
import app.ui.menu.ItemSlot;
import game.view.inventory.menu.MenuEntryType;
import app.ui.menu.NewGameButton;
import game.view.inventory.menu.NewGameFlashListener;
import app.ui.menu.ChapterButton;
import app.ui.menu.RateButton;
import game.view.inventory.menu.ReviewButton;
import game.view.inventory.menu.ReviewInfoListener;
import game.view.inventory.menu.ReviewLauncher;
import app.game.core.story.CharacterState;
import game.view.progress.CompletedStories;
import game.view.progress.GameProgress;
import app.progress.SceneType;
import app.game.core.story.StoryFlag;
import app.game.progress.GameProgressManager;
import game.view.scene.Flasher;
import game.view.scene.SceneView;
import app.screen.BitmapGoodies;
import app.screen.FontAssets;
import game.view.screen.GestureState;
import app.screen.ScreenPositions;
import app.screen.ScreenRatios;
import app.render.widget.MenuButton;
import game.view.screen.widgets.RetryView;
import app.screen.widget.ScreenHolder;
import app.game.engine.sound.SoundType;
import app.audio.AmbiancePlayer;
import app.creature.CreatureCore;
import app.creature.Creature;
import app.battle.acts.ActRunner;
import game.view.util.GraphicsUtilities;
import app.util.Randoms;
import util.Geometry;
import app.view.align.Alignment;

import java.util.Collections;
import java.util.List;

import game.engine.core.ToastTask;
import velvora.studios.occupation.GameActivity;

/**
 * View voor het spel
 */
public class GameView extends SurfaceView implements Runnable, ScreenHolder {

     /**
      * run() checks this at the top of each pass, so clearing it stops the loop after the current
      * frame and its sleep have finished.
      */
     public boolean running; // Is de game loop actief?
     public Thread thread;
     /**
      * run() reads this on each pass and calls endLevel only when it is set and either no
      * battlefield exists or the battlefield's exit flasher exists and has stopped running.
      * endLevel clears it again.
      */
     public boolean shouldDestroyBattlefieldView; // Moeten we na het tekenen de battleView destroyen
     /**
      * Reassigned from lockCanvas on each frame and posted back at the end of that same frame. The
      * retry touch path locks a separate canvas and does not use this field.
      */
     public Canvas canvas; // Het canvas die we van het beeldscherm kan bestellen. We hebben deze globaal zodat we er van onder de loop functies op kunnen tekenen.
     public FontAssets fontAssets;
     public BitmapGoodies bitmapGoodies;
     /**
      * Created in the constructor with this view. getBattleImageMap falls back to it when no
      * battlefield exists, and the hints page draws its balloon bitmaps from it.
      */
     public final AnimatedImageMap animatedImageMap;
     /**
      * Shake amplitude in pixels. While it is above zero, each battlefield frame is offset on both
      * axes by Randoms.between(-shakeCam, shakeCam). At zero, frames are drawn at the plain screen
      * offsets.
      */
     public int shakeCam = 0;
     /**
      * blackScreen makes run() draw only the black fill and the borders, and handleTouch ignores
      * all touches while it is set. handleTouch acts only while inputLocked is true. levelStarting
      * is true for the duration of startLevel, and the scene frame draws the loading text while it
      * is set.
      */
     public boolean blackScreen, inputLocked = false, levelStarting = false;
     /**
      * Only stored and returned through setHeroActing and getHeroActing; nothing in this class
      * reads it otherwise.
      */
     @Deprecated public ActRunner heroActing;
     /**
      * run() reads isVisible on this field and handleTouch dereferences it without a null check.
      * It must therefore be assigned before the first frame is drawn or the first touch arrives.
      */
     public InventoryView inventoryView = null;
     /**
      * Null until setIntroView is called. Both the loop and touch handling check it for null
      * before reading isVisible.
      */
     public IntroView introView = null;
     /**
      * Treated like introView: a null value simply skips the outro branch when drawing and when
      * handling touches.
      */
     public OutroView outroView = null;
     /**
      * Drawn on every battlefield frame without a retry prompt and on every scene frame, and
      * hit-tested in handleTouch without a null check, so it must be set before those paths run.
      */
     public InventoryOpenButton inventoryOpenButton = null;
     /**
      * A non-null value means the retry prompt is showing. It is drawn in place of the inventory
      * button, and touches inside it start the retry flash.
      */
     public RetryView retryView = null;
     public ResumeHeroAfterAusweisExit resumeHeroAfterAusweisExit = null;
     /**
      * Resolved once in the constructor from the string resource and drawn centred over the scene
      * while levelStarting is true.
      */
     public String loadingText;
     /**
      * Holds the letterbox offsets, the scale factors between virtual and screen coordinates, and
      * the ScreenPositions that all layout sizes come from.
      */
     public final ScreenRatios screenRatios;
     public final GameActivity activity;
     /**
      * Many paths read this without a null check (hints, chapter menu, hasCompleted, item
      * filtering), so setGameProgress must run before those paths do.
      */
     public GameProgress gameProgress;
     /**
      * Drawn whenever no other screen is active, and hit-tested in the final touch branch, so it
      * must be set before the loop falls through to the scene.
      */
     public SceneView sceneView;
     /**
      * A non-null value does not mean a level is playable. startLevel stores the view before
      * loading it, and isBattlefield also requires the loaded flag.
      */
     public BattlefieldView battlefieldView = null;


    /**
     * Sets up the image map, the screen ratios for the given resolution, a 32-bit RGBA surface and
     * the touch listener. running starts true, so run() loops as soon as a thread executes it.
     * Inventory, scene, fonts, bitmaps and progress are not created here and have to be assigned
     * before drawing starts.
     */
    public GameView(GameActivity activity, Point resolution) {
        super(activity);
        this.activity = activity;
        animatedImageMap = new AnimatedImageMap(this);
        // Builds offsets and scale factors from the given resolution and the resources. All later
        // virtual-to-screen conversions in this class divide or multiply by its scaleX and scaleY.
        screenRatios = new ScreenRatios(resolution, getResources());
        shouldDestroyBattlefieldView = false;
        battlefieldView = null;
        running = true;
        heroActing = null;
        loadingText = Geometry.getString("battle_act_loading", getResources());

        // Requests an 8-bit-per-channel RGBA surface, so lockCanvas returns canvases that can hold
        // alpha. The flashers and the 170-alpha tooltip paint onto these canvases.
        getHolder().setFormat(PixelFormat.RGBA_8888);

        // Touch event listener registreren
        setOnTouchListener(new GameTouchListener(this, this));
    }

    /**
     * Verwerkt een aanraking van het scherm.
     */
    public static void handleTouch(GameView gameView, MotionEvent event, MotionEvent previousEvent, GestureState gestureState) {

        // Removes the letterbox offsets that run() translates each canvas by, so eX and eY use the
        // same coordinate space as drawn bounds. For example, with offsetX 40, a touch at raw x
        // 100 becomes eX 60.
        int eX = (int) event.getX() - gameView.getScreenRatios().offsetX;
        int eY = (int) event.getY() - gameView.getScreenRatios().offsetY;

        // Touches are dropped entirely unless inputLocked is true and no black screen is shown.
        // Each branch below ends handling once one screen has claimed the touch, in the order:
        // inventory, intro, outro, retry prompt, inventory button, battlefield, scene.
        if (gameView.inputLocked && !gameView.blackScreen) {

            InventoryView inventory = gameView.inventoryView;
            if (inventory.isVisible) {
                // A touch on the close button refreshes the inventory and then hides it. The next
                // frame falls through to whatever screen lies beneath.
                if (inventory.closeButton.contains(eX, eY)) {
                    inventory.refresh();
                    inventory.isVisible = false;
                } else {
                    ChapterMenu menu = inventory.menu;
                    ChapterCard card;
                    // The two chapter cards react only on the menu's main page, that is, when none
                    // of the entries, review or hints pages is open. When both card bounds contain
                    // the point, the first card wins because it is tested first.
                    if (!menu.entriesVisible && !menu.reviewVisible && !menu.hintsVisible
                            && Rect.intersects(menu.frankView.bounds, Geometry.pointRect(eX, eY))) {
                        card = menu.frankView;
                    } else if (!menu.entriesVisible && !menu.reviewVisible && !menu.hintsVisible
                            && Rect.intersects(menu.fredView.bounds, Geometry.pointRect(eX, eY))) {
                        card = menu.fredView;
                    } else {
                        // On the entries page, only a touch on an entry supported by the menu's
                        // current chapter selects it. Any other touch returns at once and leaves
                        // the page open.
                        if (menu.entriesVisible) {
                            boolean entryTouched = false;
                            ItemSlot[] entries = menu.entries;
                            if (entries != null) {
                                for (ItemSlot entry : entries) {
                                    // Uses the same supportsChapter filter as run() uses for
                                    // drawing, so entries that are not drawn cannot be hit.
                                    if (entry.type.supportsChapter(menu.chapter)
                                            && Rect.intersects(entry.bounds, Geometry.pointRect(eX, eY))) {
                                        menu.statusText = entry.type.name();
                                        if (menu.entryDialog == null) {
                                            // The selector is created lazily on the first entry
                                            // touch and reused after that.
                                            menu.entryDialog = new ChapterSelector(menu.gameView);
                                        }
                                        // The status text and the selector both take the enum name
                                        // of the touched entry's type. The loop then stops at the
                                        // first match.
                                        menu.entryDialog.select(entry.type.name(), true);
                                        entryTouched = true;
                                        break;
                                    }
                                }
                            }
                            if (!entryTouched) {
                                return;
                            }
                            // Once an entry is chosen, every page flag is cleared so the menu
                            // returns to its main page. layoutButtons runs after this branch.
                            menu.entriesVisible = false;
                            menu.reviewVisible = false;
                            menu.hintsVisible = false;
                            menu.chapterSelectVisible = false;
                        } else if (menu.chapterSelectVisible) {
                            // Starting a new game takes two taps. The first tap sets
                            // newGameConfirmed and relabels the button with the confirmation text.
                            // The second tap starts the inventory flasher, whose
                            // NewGameFlashListener runs when the flash completes. initInventory
                            // clears the confirmation each time the inventory opens.
                            if (menu.newGameButton.contains(eX, eY)) {
                                if (menu.newGameConfirmed) {
                                    GameProgress progress = menu.gameView.getGameProgress();
                                    // Writes the menu's chapter number into progress.chapter and
                                    // derives chapterType from it within the same expression.
                                    progress.chapterType = Chapter.getChapterType(progress.chapter = menu.chapter.getChapter());
                                    menu.gameView.getInventoryView().flasher.start(true);
                                    menu.gameView.getInventoryView().flasher.flashCompletedListener = new NewGameFlashListener(menu);
                                } else {
                                    // Eerst om bevestiging vragen
                                    menu.newGameConfirmed = true;
                                    MenuButton newGameButton = menu.newGameButton;
                                    newGameButton.text = Geometry.getString("inv_menu_new_game_confirm",
                                            newGameButton.gameView.getResources());
                                }
                            } else if (menu.chapterButton.contains(eX, eY)) {
                                // Picking the chapter that is already current skips all of this
                                // and only closes the menu.
                                if (menu.chapter != menu.gameView.getGameProgress().getChapterType()) {
                                    // Saves the current game before the switch, so its progress is
                                    // stored even if the end-of-game check below returns early.
                                    GameProgressManager.saveGame(menu.gameView);
                                    // A chapter whose game has ended cannot be opened. The method
                                    // returns without closing the menu.
                                    if (GameProgressManager.isEndOfGame(menu.chapter.getChapter(), menu.gameView)) {
                                        Log.i(null, "Kan geen completed game meer openen");
                                        return;
                                    }
                                    GameProgressManager.startChapter(menu.chapter.getChapter(), menu.gameView);
                                    // A chapter is resumed when its has-started flag is completed:
                                    // the menu closes and the scene view is shown with 66.
                                    // Chapters other than the two card chapters always take this
                                    // path. For example, choosing the second card's chapter while
                                    // its started flag is not completed fails the second clause,
                                    // so startNewGame runs instead.
                                    if ((menu.chapter != Chapter.chapter_frank
                                            || menu.gameView.hasCompleted(Chapter.chapter_frank.getHasStartedDoneType()))
                                            && (menu.chapter != Chapter.chapter_fred
                                            || menu.gameView.hasCompleted(Chapter.chapter_fred.getHasStartedDoneType()))) {
                                        menu.close();
                                        menu.gameView.getSceneView().show(66);
                                        return;
                                    }
                                    GameProgressManager.startNewGame(menu.gameView);
                                }
                                menu.close();
                                return;
                            } else {
                                // On the chapter-select page, only the current-chapter button does
                                // anything. It resets the menu's chapter to the one in progress
                                // and redraws the texts. Every other touch is ignored.
                                if (menu.currentChapterButton.contains(eX, eY)) {
                                    menu.chapter = menu.gameView.getGameProgress().getChapterType();
                                    menu.updateChapterTexts();
                                    menu.refreshPage();
                                }
                                return;
                            }
                        } else if (menu.hintsVisible) {
                            // The hints page has no touchable controls, so touches there are
                            // dropped.
                            return;
                        } else if (menu.reviewVisible) {
                            RateButton rateButton = menu.rateButton;
                            if (rateButton != null && rateButton.contains(eX, eY)) {
                                // The review flow can launch only after both the review manager
                                // and the review info obtained from the earlier request exist. It
                                // runs on the UI thread through runOnUiThread. Otherwise a short
                                // toast is shown.
                                if (menu.reviewManager != null && menu.reviewInfo != null) {
                                    menu.gameView.getActivity().runOnUiThread(new ReviewLauncher(menu));
                                    return;
                                }
                                GameActivity activity = menu.gameView.getActivity();
                                activity.runOnUiThread(new ToastTask(activity, "Service not available at the moment", 0));
                            }
                            return;
                        } else if (menu.leaveButton.contains(eX, eY)) {
                            menu.layoutButtons();
                            menu.gameView.getActivity().leaveGame();
                            return;
                        } else if (menu.entriesButton.contains(eX, eY)) {
                            menu.entriesVisible = true;
                            menu.reviewVisible = false;
                            menu.hintsVisible = false;
                            menu.chapterSelectVisible = false;
                            // Builds the entries under entriesLock because run() iterates the same
                            // array under that lock on the loop thread.
                            synchronized (menu.entriesLock) {
                                if (menu.entries == null) {
                                    MenuEntryType[] types = MenuEntryType.values();
                                    menu.entries = new ItemSlot[types.length];
                                    // Eerste zeven in de linker kolom, de rest rechts
                                    int index = 0;
                                    for (MenuEntryType type : types) {
                                        // The first seven entries go in column 0 with row equal to
                                        // their index, and the rest go in column 1 starting again
                                        // at row 0. For example, index 9 lands in column 1, row 2.
                                        menu.entries[index] = new ItemSlot(type, index < 7 ? 0 : 1,
                                                index < 7 ? index : index - 7, menu.gameView);
                                        index++;
                                    }
                                }
                            }
                        } else if (menu.reviewButton.contains(eX, eY)) {
                            menu.entriesVisible = false;
                            menu.reviewVisible = true;
                            menu.chapterSelectVisible = false;
                            if (menu.reviewManager == null) {
                                Context context = menu.gameView.getContext();
                                Context applicationContext = context.getApplicationContext();
                                // Prefers the application context for the review service and falls
                                // back to the view's own context when none is returned.
                                Context reviewContext = applicationContext != null ? applicationContext : context;
                                ReviewService reviewService = (menu.reviewManager =
                                        new ReviewManager(new ReviewService(reviewContext))).reviewService;
                                PlayCoreLogger logger = ReviewService.logger;
                                logger.info("requestInAppReview (%s)", reviewService.packageName);
                                Task reviewTask;
                                // When connectionManager is null, the task is failed at once with an
                                // error built from -1. The listener is still attached below, so it
                                // runs on both paths.
                                if (reviewService.connectionManager == null) {
                                    logger.error("Play Store app is either not installed or not the official version");
                                    ReviewException error = new ReviewException(-1);
                                    reviewTask = new Task<>();
                                    reviewTask.setException(error);
                                } else {
                                    // With a connection manager present, the request runs through
                                    // it, and the completion source's task completes once the
                                    // request finishes.
                                    TaskCompletionSource completionSource = new TaskCompletionSource();
                                    reviewService.connectionManager.runTask(
                                            new RequestReviewRunnable(reviewService, completionSource, completionSource),
                                            completionSource);
                                    reviewTask = completionSource.task;
                                }
                                reviewTask.addOnCompleteListener(new ReviewInfoListener(menu));
                            }
                            // The rate button is created once and then kept. run() draws it on the
                            // review page only when it is non-null.
                            if (menu.rateButton == null) {
                                menu.rateButton = new RateButton(menu.gameView);
                            }
                        } else if (menu.hintsButton.contains(eX, eY)) {
                            menu.entriesVisible = false;
                            menu.reviewVisible = false;
                            menu.hintsVisible = true;
                            menu.chapterSelectVisible = false;
                        } else {
                            // A touch that hits no button on the main page just refreshes the page
                            // and skips layoutButtons.
                            menu.refreshPage();
                            return;
                        }
                        // Every page switch above ends here, so the buttons are laid out for the
                        // newly chosen page.
                        menu.layoutButtons();
                        return;
                    }
                    // Reached only when one of the two chapter cards claimed the touch.
                    menu.onCardTouched(card);
                }
            } else if (gameView.introView != null && gameView.introView.isVisible) {

                // The skip button works only when the package manager reports an installer name
                // for the given package. When the package is unknown, the manager throws
                // IllegalArgumentException, which is treated the same as having no installer.
                Activity act = gameView.getActivity();
                boolean validInstaller;
                try {
                    String packageName = "bonuman.game.studio.brave.people";
                    validInstaller = act.getPackageManager().getInstallerPackageName(packageName) != null;
                } catch (IllegalArgumentException e) {
                    validInstaller = false;
                }

                if (!validInstaller) {
                    GameActivity activity = gameView.getActivity();

                    // A long toast is shown on the UI thread instead of skipping.
                    activity.runOnUiThread(new ToastTask(activity, "Invalid App", 1));
                } else {
                    IntroView introView = gameView.introView;
                    // Skipping starts the intro's flasher, and IntroFlashListener runs once the
                    // flash has completed.
                    if (introView.skipButton.contains(eX, eY)) {
                        introView.flasher.start(true);
                        introView.flasher.flashCompletedListener = new IntroFlashListener(introView);
                    }
                }

            } else if (gameView.outroView != null && gameView.outroView.isVisible) {
                OutroView outroView = gameView.outroView;
                if (outroView.button.contains(eX, eY)) {
                    Flasher flasher = outroView.flasher;
                    // fadeOut is cleared before start, and the duration of 20 is set after start
                    // on the same flasher object. OutroFlashListener runs when the flash
                    // completes.
                    flasher.fadeOut = false;
                    flasher.start(true);
                    Flasher startedFlasher = outroView.flasher;
                    startedFlasher.duration = 20;
                    startedFlasher.flashCompletedListener = new OutroFlashListener(outroView);
                }
            } else if (gameView.retryView != null && gameView.retryView.contains(eX, eY)) {
                gameView.setShouldDestroyBattlefieldView(true);
                BattlefieldView battlefieldView = gameView.battlefieldView;
                battlefieldView.inGameOver = true;
                Flasher flasher = battlefieldView.getFlasher_Damage(40);
                flasher.flashCompletedListener = new RetryFlashListener(gameView);
                // Paints the first damage frame right away, on a canvas of its own from the holder,
                // which waits while the render loop draws.
                Canvas retryCanvas = gameView.getHolder().lockCanvas();
                // lockCanvas returns null when no surface is ready. In that case the immediate
                // paint is skipped and only the loop draws the flash.
                if (retryCanvas != null) {
                    flasher.paint(retryCanvas);
                    gameView.getHolder().unlockCanvasAndPost(retryCanvas);
                }


            } else if (gameView.inventoryOpenButton.contains(eX, eY)) {

                // The inventory button opens the inventory through initInventory, which resets the
                // menu to its main page.
                gameView.initInventory();

            } else if (gameView.isBattlefield()) {
                BattlefieldView battlefieldView = gameView.getBattlefieldView();
                // Touches on a battlefield that is still loading are ignored.
                if (battlefieldView.loaded) {
                    ConversationView conversation = battlefieldView.conversation;
                    // While a conversation waits for a tap, every tap is absorbed, but only taps
                    // more than 600 ms after it opened advance it. For example, a tap at 450 ms
                    // does nothing, while a tap at 700 ms advances it. Neither tap moves the hero.
                    if (conversation != null && conversation.waitingForTap) {
                        // Het gesprek pas na 600 ms verder laten gaan
                        if (SystemClock.elapsedRealtime() - conversation.openedAt > 600L) {
                            conversation.waitingForTap = false;
                            conversation.owner.animationController.advance();
                        }
                        return;
                    }
                    // While a subtitle shows or a script runs, the item bar and the world both
                    // ignore touches.
                    if (!battlefieldView.hasSubtitle() && !battlefieldView.isScripted()) {
                        ItemBar itemBar = battlefieldView.hud.gameView.getInventoryView().itemBar;
                        boolean handled;
                        // When the battlefield hides its buttons, the item bar claims nothing and
                        // the touch goes on to the world.
                        if (!itemBar.gameView.getBattlefieldView().showButtons) {
                            handled = false;
                        } else {
                            // While the hero is hidden, only the walk slot can be selected.
                            boolean heroVisible = itemBar.gameView.isBattlefield()
                                    && itemBar.gameView.getBattlefieldView().scene.level.isHeroVisible();
                            InventorySlot touchedSlot = null;
                            // Slots are tested in this order: walk, use, then the items of the
                            // current chapter. The first hit wins.
                            if (itemBar.hits(eX, eY, itemBar.walkSlot.getRect())) {
                                touchedSlot = itemBar.walkSlot;
                            } else if (heroVisible) {
                                if (itemBar.hits(eX, eY, itemBar.useSlot.getRect())) {
                                    touchedSlot = itemBar.useSlot;
                                } else {
                                    for (InventoryItem item : itemBar.items) {
                                        if (item.inventoryItemType.getChapter() == itemBar.gameView.getGameProgress().getChapter()
                                                && itemBar.hits(eX, eY, item.getRect())) {
                                            touchedSlot = item;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (touchedSlot != null) {
                                itemBar.selected = touchedSlot;
                                BattleHud hud = itemBar.gameView.getBattlefieldView().hud;
                                int left = itemBar.selected.getRect().left;
                                // The tooltip is anchored at the slot's left edge, one mediumSize
                                // above the slot's top.
                                int top = itemBar.selected.getRect().top - itemBar.gameView.getScreenPositions().mediumSize;
                                String label = Geometry.resolveText(itemBar.selected.getLabel(), itemBar.gameView);
                                // The tooltip is created lazily and reused on later selections.
                                if (hud.tooltip == null) {
                                    hud.tooltip = new ToolTip(hud.gameView);
                                }
                                // Tooltip boven het aangeraakte vak tonen
                                ToolTip tooltip = hud.tooltip;
                                tooltip.above = true;
                                // Each selection resets the tooltip's lifetime to 340 and sets
                                // both paints to alpha 170, so it reappears half transparent even
                                // after it has faded.
                                tooltip.lifetime = 340;
                                tooltip.alpha = 170;
                                tooltip.x = left;
                                tooltip.y = top;
                                tooltip.backgroundPaint.setAlpha(170);
                                tooltip.textPaint.setAlpha(170);
                                // The label is wrapped to maxWidth and centred with single line
                                // spacing, and a new layout is built on each selection.
                                tooltip.layout = new StaticLayout(label, tooltip.textPaint, tooltip.maxWidth,
                                        Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
                                // The box adds padding on both sides of the text. For example, a
                                // 100 by 30 layout with paddingX 8 and paddingY 4 gives a box of
                                // 116 by 38.
                                tooltip.width = tooltip.layout.getWidth() + tooltip.paddingX + tooltip.paddingX;
                                tooltip.height = tooltip.layout.getHeight() + tooltip.paddingY + tooltip.paddingY;
                                // The box is raised by its own height plus one paddingY. In the
                                // example above, a top of 500 becomes 500 - 42 = 458.
                                if (tooltip.above) {
                                    tooltip.y -= tooltip.height + tooltip.paddingY;
                                }
                                // The box is shifted left by a third of its width plus paddingX.
                                // For example, (116 + 8) / 3 = 41 in integer division.
                                tooltip.x -= (tooltip.width + tooltip.paddingX) / 3;
                                tooltip.visible = true;
                                handled = true;
                            } else {
                                // A touch on the bar's empty area is still counted as handled, so
                                // it neither walks the hero nor touches a creature.
                                handled = Rect.intersects(itemBar.gameView.getScreenRatios().positions.inventoryBarArea,
                                        Geometry.pointRect(eX, eY));
                            }
                        }
                        // World input is skipped after a game over and whenever the battlefield
                        // does not accept input.
                        if (!handled && !battlefieldView.inGameOver && battlefieldView.acceptsInput()) {
                            battlefieldView.touchX = eX;
                            // In walk mode, a tapped creature gets the touch and any other tap
                            // walks the hero to eX.
                            if (battlefieldView.gameView.getInventoryView().itemBar.selected.isWalk()) {
                                CreatureCore creature = battlefieldView.creatures.creatureAt(eX, eY);
                                if (creature != null) {
                                    creature.onTouched();
                                } else {
                                    battlefieldView.walkTo(eX);
                                }
                            } else {
                                boolean heroTouched;
                                // In use mode, the hero can never be hit. In other modes, the hero
                                // is hit only on an opaque pixel inside its bounds.
                                if (!battlefieldView.gameView.getInventoryView().itemBar.selected.isUse()) {
                                    HeroActor touchedHero;
                                    try {
                                        if (Rect.intersects(battlefieldView.hero.getBounds(true), Geometry.pointRect(eX, eY))) {
                                            Bitmap bitmap = battlefieldView.hero.getBitmap();
                                            // Converts the touch into the hero bitmap's pixel
                                            // coordinates by subtracting the hero's screen x and
                                            // screenY.
                                            int pixelX = eX - battlefieldView.hero.getX();
                                            int pixelY = eY - battlefieldView.hero.screenY;
                                            // Doorzichtige pixels tellen niet als aanraking
                                            boolean transparent;
                                            try {
                                                // A pixel with alpha 0 does not count as a hit. If
                                                // getPixel throws, for example for a point just
                                                // outside the bitmap, the touch counts as opaque.
                                                transparent = Color.alpha(bitmap.getPixel(pixelX, pixelY)) == 0;
                                            } catch (Exception e) {
                                                transparent = false;
                                            }
                                            touchedHero = !transparent ? battlefieldView.hero : null;
                                        } else {
                                            touchedHero = null;
                                        }
                                    } catch (Exception e) {
                                        // Logs the touch point, the bitmap size and the animation
                                        // type, then rethrows, so the exception leaves
                                        // handleTouch.
                                        Log.i(null,
                                                "eX=" + eX + " eY=" + eY + " bitmapWidth="
                                                + battlefieldView.hero.getBitmap().getWidth() + " bitmapHeight="
                                                + battlefieldView.hero.getBitmap().getHeight());
                                        Log.i(null, " animatioType= " + battlefieldView.hero.animation.type.getName());
                                        throw e;
                                    }
                                    heroTouched = touchedHero != null;
                                } else {
                                    heroTouched = false;
                                }
                                if (heroTouched) {
                                    battlefieldView.hero.onTouched();
                                }
                                CreatureCore touchedCreature = null;
                                if (!battlefieldView.isScripted()) {
                                    touchedCreature = battlefieldView.creatures.creatureAt(eX, eY);
                                    if (touchedCreature != null) {
                                        // A walking hero is stopped and set idle before the
                                        // touched creature reacts.
                                        if (battlefieldView.hero.isMoving()) {
                                            battlefieldView.hero.stopWalking();
                                            battlefieldView.hero.idle();
                                        }
                                        touchedCreature.onTouched();
                                    } else if (!heroTouched) {
                                        battlefieldView.walkTo(eX);
                                    }
                                }
                                // The touch marker appears only when the hero or a creature was
                                // hit, not for a plain walk.
                                if (heroTouched || touchedCreature != null) {
                                    battlefieldView.showTouchMarker(eX, eY);
                                }
                            }
                        }
                    }
                }
            } else {
                SceneView sceneView = gameView.getSceneView();
                try {
                    List<SceneObject> objects = sceneView.controller.objects;
                    SceneObject touched = null;
                    if (objects != null) {
                        for (SceneObject object : objects) {
                            // The first touchable object whose bounds contain the point is used,
                            // and the bounds include all four edges.
                            if (object.isTouchable() && eX >= object.getBounds().left && eY >= object.getBounds().top
                                    && eX <= object.getBounds().right && eY <= object.getBounds().bottom) {
                                touched = object;
                                break;
                            }
                        }
                    }
                    if (touched != null) {
                        // Starts the object's level as a scene and does not mark it as dialogue.
                        // startLevel runs on the thread that handles the touch, and the item
                        // selection is reset once it returns.
                        sceneView.game.startLevel(touched.action.mapId, SceneType.scene, false);
                        sceneView.game.getInventoryView().itemBar.resetSelection();
                    }
                } catch (Exception e) {
                    // Een mislukte aanraking in de scene wordt genegeerd
                }
            }
        }
    }

    public void startLevel(int mapId, SceneType sceneSelector, boolean isDialogue) {
        // Turns on the loading text that the scene frame draws while this method runs.
        levelStarting = true;
        // The new battlefield is stored before load, but isBattlefield() stays false until loaded
        // is set. The render loop keeps drawing the scene until the sprites are in place.
        battlefieldView = new BattlefieldView(this);
        battlefieldView.isDialogue = isDialogue;
        // Loads the map for the given scene type. Until loaded is set below, the render loop keeps
        // drawing the scene screen.
        battlefieldView.load(mapId, sceneSelector);
        DrawOrder drawOrder = battlefieldView.drawOrder;
        // Puts the hero into the draw order first and the creatures after it. run() sorts this
        // list with its comparator on every frame.
        drawOrder.sprites.add(drawOrder.gameView.getBattlefieldView().hero);
        drawOrder.sprites.addAll(drawOrder.gameView.getBattlefieldView().creatures.all);
        // From this point isBattlefield() is true, and the next frame draws the battlefield.
        battlefieldView.loaded = true;
        // Resets the item selection, logs a level_start event with the map id, and resets the
        // renderer before any ambience starts.
        getInventoryView().itemBar.resetSelection();
        getActivity().hud.logEvent("level_start", battlefieldView.mapId);
        getActivity().renderer.reset();
        AmbiancePlayer bp = battlefieldView.ambience;
        // Ambience is started only if it exists and reports that it is ready.
        if(bp != null && bp.isReady()) {
            battlefieldView.ambience.start();
        }
        levelStarting = false;
    }

    public boolean isBattlefield() {
        // A stored but still-loading battlefield counts as no battlefield.
        return battlefieldView != null && battlefieldView.loaded;
    }

    public boolean hasInventoryItem(ItemType inventoryItemType) {
        // Delegates to the item bar, so the result depends only on the bar's items.
        return getInventoryView().itemBar.hasItem(inventoryItemType);
    }

    public AnimatedImageMap getBattleImageMap() {
        // Uses the battlefield's image map when one exists, even if it is not yet loaded, and
        // otherwise falls back to the view's own map.
        return getBattlefieldView() != null ? getBattlefieldView().imageMap : getAnimatedImageMap();
    }

    public int getCameraCorrectedX() {
        // Returns 0 when there is no battlefield or it has no camera yet.
        return getBattlefieldView() == null || getBattlefieldView().camera == null  ? 0 : getBattlefieldView().camera.correctedX;
    }


    public int getHeroVirtualX() {
        // Divides the hero's screen x by scaleX and truncates. For example, x 300 at scale 1.5
        // gives 200. A battlefield must exist when this is called.
        return (int) (getBattlefieldView().hero.getX() / screenRatios.scaleX);
    }

    public int getHeroVirtualY() {
        // Converts the hero's screenY through toVirtualY, and so has the same truncation and the
        // same need for a battlefield.
        return toVirtualY(getBattlefieldView().hero.screenY);
    }


    public int toScreenX(int x) {
        // Multiplies by scaleX and truncates. For example, 201 at scale 1.5 gives 301.
        return (int) (x * getScreenRatios().scaleX);
    }

    public int toScreenY(int y) {
        return (int) (y * getScreenRatios().scaleY);
    }

    /**
     * Divides by scaleY and truncates, so a round trip can lose a pixel. For example, 201 to
     * screen 301 at scale 1.5, then back to 200.
     */
    public int toVirtualY(int y) {
        return (int) (y / screenRatios.scaleY);
    }

    public void setHeroActing(ActRunner heroActing) {
        this.heroActing = heroActing;
    }

    public ActRunner getHeroActing() {
        return heroActing;
    }
    @Override
    public ScreenPositions getScreenPositions() {
        // Layout sizes come from the screen ratios, so they always match the current scale.
        return getScreenRatios().positions;
    }

    public CreatureCore getSpriteFor(CreatureType creatureType) {
        // The hero is returned directly, and any other type is looked up among the creatures. A
        // battlefield must exist.
        return creatureType.isHero() ? getBattlefieldView().hero : getBattlefieldView().creatures.find(creatureType);
    }

    public boolean hasProgressFlag(CharacterState state) {
        // Checks the character states in the current progress, which must already be set.
        return getGameProgress().characterStates.states.contains(state);
    }

    public boolean isBattlefield(BattlefieldId id) {
        // Compares only the map id, and needs a battlefield to exist.
        return getBattlefieldView().mapId == id.getId();
    }

    public boolean isHoldingItem(ItemType dragonAmberStone) {
        // Compares the type of the selected item bar slot with the given type.
        return getInventoryView().itemBar.selected.getInventoryItemType() == dragonAmberStone;
    }


    public void endLevel() {
        // Logging and the ambience release run only when a battlefield exists. The reset steps
        // after them run every time.
        if (battlefieldView != null) {
            getActivity().hud.logEvent("level_end", battlefieldView.mapId);
            AmbiancePlayer ambience = battlefieldView.ambience;
            if (ambience != null) {
                ambience.release();
            }
        }

        // Once this is null, isBattlefield() is false and the next frame draws the scene screen.
        battlefieldView = null;
        // Clearing the flag keeps run() from calling endLevel again on the next pass.
        shouldDestroyBattlefieldView = false;
        getActivity().renderer.reset();
        if(getActivity().getBattlePlayer() != null) {
            getActivity().getBattlePlayer().stop();
        }
        // Stops the battle player if there is one and releases the activity's ambiances, in
        // addition to the level's own ambience released above.
        getActivity().releaseAmbiances();
    }

    public void initInventory() {

        InventoryView inventory = inventoryView;
        Flasher flasher = inventory.flasher;
        if (flasher != null) {
            // Rewinds the inventory flasher, so a flash left over from an earlier visit does not
            // replay.
            flasher.step = 0;
        }

        inventory.setVisible(true);
        inventory.refresh();

        ChapterMenu menu = inventory.menu;
        // Each opening starts on the main page with no new game pending, so the first tap on the
        // new-game button asks for confirmation again.
        menu.entriesVisible = false;
        menu.reviewVisible = false;
        menu.hintsVisible = false;
        menu.chapterSelectVisible = false;
        menu.newGameConfirmed = false;
        menu.updateChapterTexts();

        // Knoppen en afbeeldingen worden maar één keer aangemaakt
        if (!menu.initialized) {
            menu.entriesButton = new FlagsButton(menu.gameView);
            menu.reviewButton = new ReviewButton(menu.gameView);
            menu.hintsButton = new HintButton(menu.gameView);
            menu.leaveButton = new LeaveButton(menu.gameView);
            menu.newGameButton = new NewGameButton(menu.gameView);
            menu.chapterButton = new ChapterButton(menu.gameView);
            menu.currentChapterButton = new CurrentChapterButton(menu.gameView);
            // The menu's chapter is taken from the progress only on the first opening. Later
            // openings keep whatever chapter the menu last had.
            menu.chapter = menu.gameView.getGameProgress().getChapterType();
            menu.frankView = new FirstChapterCard(menu.readOnly, menu.gameView);
            SecondChapterCard secondCard = menu.fredView = new SecondChapterCard(menu.readOnly, menu.gameView);
            // In read-only mode both chapter cards are made inactive right after they are built.
            if (menu.readOnly) {
                menu.frankView.active = false;
                secondCard.active = false;
            }
            // Loads through getBattleImageMap, so the source is the battlefield's map when one
            // exists and the view's own map otherwise.
            menu.endOfGameBitmap = menu.gameView.getBattleImageMap().getBitmap(ItemStack.chapter_completed.getResourceKey(), false, new ImageOptions());
            menu.profileBitmap = menu.gameView.getBattleImageMap().getBitmap(ItemStack.profile.getResourceKey(), false, new ImageOptions());
            menu.loadTexts(menu.gameView);
            menu.layoutButtons();
            // Set last, so run() draws the main-page buttons only after they all exist.
            menu.initialized = true;
        }
        inventory.menu.onOpened();
    }


    public void playSound(SoundType animation) {
        // Plays the sound at the volume stored in the inventory view.
        getActivity().renderer.play(animation, getInventoryView().volume);
    }

    public boolean hasCompleted(StoryFlag storyId) {
        CompletedStories completedStories = getGameProgress().completedStories;
        // Locks the ids collection, so this check cannot overlap other code that locks the same
        // collection.
        synchronized (completedStories.ids) {
            return completedStories.ids.contains(storyId.getId());
        }
    }


    /**
     * Level tekenen, met acties.
     */
    @Override
    public void run() {

        // One pass produces one frame: an optional endLevel, then drawing, then a sleep that paces
        // the loop.
        while (running) {

            // The frame's start time, used at the end to work out how long to sleep.
            long fixedTime = SystemClock.elapsedRealtime();

            // A pending destroy finishes only when no battlefield exists or its exit flasher
            // exists and has stopped running. While that flash still runs, frames keep drawing. A
            // pass that calls endLevel draws nothing.
            if(shouldDestroyBattlefieldView && (battlefieldView == null || battlefieldView.exitFlasher != null && !battlefieldView.exitFlasher.running)) {
                endLevel();
            } else {

                // Mogen wij tekenen?
                if (getHolder().getSurface().isValid()) {

                    // Verkrijg een lockcanvas van het screen
                    canvas = getHolder().lockCanvas();

                    // lockCanvas can return null, for example while the surface changes, and the
                    // frame is then skipped.
                    if (canvas != null) {
                        // Clears the whole surface, including the letterbox borders, before any
                        // translate is applied.
                        canvas.drawColor(Color.BLACK);

                        // Als blackscreen is geactiveerd tekenen we niets
                        if (!blackScreen) {

                            // Inventory is zichtbaar?
                            if (inventoryView.isVisible) {

                                // Translates by the same offsets that handleTouch subtracts, so
                                // drawn bounds and touch points match.
                                canvas.translate(getScreenRatios().offsetX, getScreenRatios().offsetY);
                                InventoryView inventory = inventoryView;
                                Canvas inventoryCanvas = canvas;
                                inventoryCanvas.drawColor(Color.BLACK);
                                ChapterMenu menu = inventory.menu;
                                if (menu.entriesVisible) {
                                    // Draws the entries under entriesLock, so the array cannot be
                                    // replaced halfway through by touch handling, with the same
                                    // chapter filter that touch handling uses.
                                    synchronized (menu.entriesLock) {
                                        ItemSlot[] entries = menu.entries;
                                        if (entries != null) {
                                            for (ItemSlot entry : entries) {
                                                if (entry.type.supportsChapter(menu.chapter)) {
                                                    entry.draw(inventoryCanvas);
                                                }
                                            }
                                        }
                                    }
                                } else if (menu.chapterSelectVisible) {
                                    menu.draw(inventoryCanvas);
                                    menu.newGameButton.draw(inventoryCanvas);
                                    menu.chapterButton.draw(inventoryCanvas);
                                    menu.currentChapterButton.draw(inventoryCanvas);
                                    // A spoiler label appears under the current-chapter button
                                    // when the menu's chapter is the second card's chapter and
                                    // neither end-of-game flag is completed.
                                    if (menu.chapter == Chapter.chapter_fred
                                            && !menu.gameView.hasCompleted(StoryFlag.ch1_end_of_game)
                                            && !menu.gameView.hasCompleted(StoryFlag.ch2_end_of_game)) {
                                        Rect bounds = menu.currentChapterButton.bounds;
                                        GraphicsUtilities.drawText(menu.spoilerLabel, bounds.left,
                                                menu.gameView.getScreenPositions().lineGap + bounds.bottom,
                                                bounds.right - bounds.left, 5000, menu.gameView.getScreenPositions().textSize,
                                                Color.rgb(210, 179, 165), menu.gameView.getFontAssets().regular, inventoryCanvas);
                                    }
                                } else if (menu.reviewVisible) {
                                    GraphicsUtilities.drawText(menu.profileLabel, menu.textX, menu.textY, menu.textWidth, 5000,
                                            menu.gameView.getScreenPositions().textSize, Color.LTGRAY,
                                            menu.gameView.getFontAssets().regular, inventoryCanvas);
                                    // The profile bitmap sits at profileY, and the info text
                                    // starts smallGap below its bottom. For example, profileY 200,
                                    // height 120 and smallGap 10 put the text at 330.
                                    inventoryCanvas.drawBitmap(menu.profileBitmap, menu.textX, menu.profileY, PaintPalette.DEFAULT);
                                    int reviewTextY = menu.profileBitmap.getHeight() + menu.profileY;
                                    GraphicsUtilities.drawText(menu.infoText, menu.textX,
                                            menu.gameView.getScreenPositions().smallGap + reviewTextY, menu.textWidth, 5000,
                                            menu.gameView.getScreenPositions().textSize, Color.LTGRAY,
                                            menu.gameView.getFontAssets().regular, inventoryCanvas);
                                    RateButton rateButton = menu.rateButton;
                                    if (rateButton != null) {
                                        rateButton.draw(inventoryCanvas);
                                    }
                                } else if (menu.hintsVisible) {
                                    // Hints start hintsTop below the menu's text top.
                                    int hintY = menu.textY + menu.gameView.getScreenPositions().hintsTop;
                                    boolean hintShown = false;
                                    // A hint shows for a story flag in the current chapter when
                                    // its prerequisite is completed but the flag itself is not. A
                                    // story with a completes value of 0 has no prerequisite and
                                    // never shows a hint.
                                    for (StoryFlag story : StoryFlag.values()) {
                                        // Alleen hints van dit hoofdstuk waarvan de voorwaarde al gehaald is
                                        if (story.getChapter() == menu.gameView.getGameProgress().getChapter()
                                                && story.getCompletes() > 0
                                                && menu.gameView.hasCompleted(StoryFlag.getDoneType(story.getCompletes()))
                                                && !menu.gameView.hasCompleted(story)) {
                                            GraphicsUtilities.drawText(Geometry.resolveText(story.getHintTextcode(), menu.gameView),
                                                    menu.textX, hintY, menu.textWidth, 5000,
                                                    menu.gameView.getScreenPositions().textSize, Color.LTGRAY,
                                                    menu.gameView.getFontAssets().regular, inventoryCanvas);
                                            AnimatedImageMap balloons = menu.gameView.getAnimatedImageMap();
                                            // Each hint's balloon bitmap is looked up by the name
                                            // of the story's hint creature.
                                            String balloonKey = "balloon_" + story.getHintCreature().name();
                                            BitmapGoodies goodies = menu.gameView.getBitmapGoodies();
                                            // The balloon image options are created once and
                                            // shared through BitmapGoodies.
                                            if (goodies.balloonOptions == null) {
                                                goodies.balloonOptions = new ImageOptions();
                                            }
                                            // The balloon sits to the left of the text,
                                            // balloonSize plus balloonMargin before textX.
                                            inventoryCanvas.drawBitmap(balloons.getBitmap(balloonKey, false, goodies.balloonOptions),
                                                    menu.textX - menu.gameView.getScreenPositions().balloonSize
                                                            - menu.gameView.getScreenPositions().balloonMargin,
                                                    hintY, PaintPalette.DEFAULT);
                                            // Each shown hint moves the next one down by
                                            // balloonSize plus lineGap. For example, 64 + 12 = 76
                                            // pixels per hint.
                                            hintY = menu.gameView.getScreenPositions().balloonSize
                                                    + menu.gameView.getScreenPositions().lineGap + hintY;
                                            hintShown = true;
                                        }
                                    }
                                    // The header appears only when at least one hint is shown.
                                    // Otherwise the page shows the end-of-game message for a
                                    // finished chapter, or the no-hints message.
                                    if (hintShown) {
                                        GraphicsUtilities.drawText(menu.hintLabel, menu.textX,
                                                menu.textY - menu.gameView.getScreenPositions().headerOffset, menu.textWidth, 5000,
                                                menu.gameView.getScreenPositions().padding, Color.LTGRAY,
                                                menu.gameView.getFontAssets().regular, inventoryCanvas);
                                    } else if (GameProgressManager.isEndOfGame(menu.gameView.getGameProgress().getChapter(), menu.gameView)) {
                                        GraphicsUtilities.drawText(menu.noHintsNeededLabel, menu.textX, menu.textY,
                                                menu.textWidth, 5000, menu.gameView.getScreenPositions().completedTextSize,
                                                Color.LTGRAY, menu.gameView.getFontAssets().regular, inventoryCanvas);
                                    } else {
                                        GraphicsUtilities.drawText(menu.noHintsLabel, menu.textX, menu.textY, menu.textWidth,
                                                5000, menu.gameView.getScreenPositions().mediumSize, Color.LTGRAY,
                                                menu.gameView.getFontAssets().regular, inventoryCanvas);
                                    }
                                } else if (menu.initialized) {
                                    menu.draw(inventoryCanvas);
                                    menu.entriesButton.draw(inventoryCanvas);
                                    menu.leaveButton.draw(inventoryCanvas);
                                    menu.reviewButton.draw(inventoryCanvas);
                                    menu.hintsButton.draw(inventoryCanvas);
                                }
                                // The close button and the inventory flasher are drawn on every
                                // page. The flasher is drawn last, so its fade covers the rest.
                                inventory.closeButton.draw(inventoryCanvas);
                                inventory.flasher.paint(inventoryCanvas);
                            }

                            // Intro tekenen?
                            else if (introView != null && introView.isVisible) {
                                canvas.translate(getScreenRatios().offsetX, getScreenRatios().offsetY);
                                IntroView intro = introView;
                                Canvas introCanvas = canvas;
                                if (intro.isVisible) {
                                    // Maximaal drie keer de trommels laten horen
                                    if (intro.drumCount < 3 && --intro.drumCountdown == 0) {
                                        intro.drumCountdown = 45;
                                        intro.gameView.playSound(SoundType.general_drums1);
                                        intro.drumCount++;
                                    }
                                    introCanvas.drawColor(Color.BLACK);
                                    int fadeDelay = intro.fadeDelay;
                                    // For the first 11 frames only fadeDelay counts up and no text
                                    // is drawn. After that, the text alpha rises by 6 per frame
                                    // and is clamped at 250. Starting from 0, it reaches 246 after
                                    // 41 steps and is clamped to 250 on the 42nd.
                                    if (fadeDelay > 10) {
                                        if (intro.textPaint.getAlpha() < 250) {
                                            TextPaint textPaint = intro.textPaint;
                                            textPaint.setAlpha(textPaint.getAlpha() + 6);
                                            // The shadow alpha follows the text alpha, so both
                                            // fade in together.
                                            intro.shadowPaint.setAlpha(intro.textPaint.getAlpha());
                                            if (intro.textPaint.getAlpha() > 250) {
                                                intro.textPaint.setAlpha(250);
                                                intro.shadowPaint.setAlpha(intro.textPaint.getAlpha());
                                            }
                                        }
                                        // The intro text is laid out again into textRect on every
                                        // frame it is drawn.
                                        GraphicsUtilities.drawInRect(GraphicsUtilities.layoutText(intro.text, intro.textPaint, intro.textRect),
                                                intro.textRect, introCanvas);
                                    } else {
                                        fadeDelay++;
                                        intro.fadeDelay = fadeDelay;
                                    }
                                    // The skip button appears from the first frame, and the
                                    // flasher is drawn over it.
                                    intro.skipButton.draw(introCanvas);
                                    intro.flasher.paint(introCanvas);
                                }
                            }

                            // Outro tekenen?
                            else if (outroView != null && outroView.isVisible) {
                                canvas.translate(getScreenRatios().offsetX, getScreenRatios().offsetY);
                                OutroView outro = outroView;
                                Canvas outroCanvas = canvas;
                                if (outro.isVisible) {
                                    outroCanvas.drawColor(Color.BLACK);
                                    // Draws the three texts and the separating line at fixed
                                    // positions, then the button, with the flasher on top.
                                    GraphicsUtilities.drawAt(outro.firstText, outro.firstPosition, outroCanvas);
                                    GraphicsUtilities.drawAt(outro.secondText, outro.secondPosition, outroCanvas);
                                    Rect line = outro.lineRect;
                                    outroCanvas.drawLine(line.left, line.top, line.right, line.bottom, outro.linePaint);
                                    GraphicsUtilities.drawAt(outro.thirdText, outro.thirdPosition, outroCanvas);
                                    outro.button.draw(outroCanvas);
                                    outro.flasher.paint(outroCanvas);
                                }
                            }

                            // Battle tekenen?
                            else if (isBattlefield()) {
                                Canvas uiCanvas;
                                // With shake active, each frame adds a fresh random offset to the
                                // screen offsets, so the image jitters from frame to frame.
                                if(shakeCam > 0) {
                                    uiCanvas = canvas;
                                    uiCanvas.translate(getScreenRatios().offsetX + Randoms.between(-shakeCam, shakeCam),
                                            getScreenRatios().offsetY + Randoms.between(-shakeCam, shakeCam));
                                } else {
                                    uiCanvas = canvas;
                                    uiCanvas.translate(getScreenRatios().offsetX, getScreenRatios().offsetY);
                                }

                                // All of these canvas variables refer to the same locked canvas,
                                // so the translate above applies to every battlefield drawing
                                // step.
                                Canvas battleCanvas = canvas;
                                BattlefieldView battle = battlefieldView;
                                try {
                                    // Updates run in this order: active creatures, the hero, the
                                    // triggers, then the camera following the hero's x. The draw
                                    // order is sorted last. An exception skips the remaining
                                    // updates for this frame only.
                                    if (battle.loaded) {
                                        for (CreatureCore creature : battle.creatures.all) {
                                            if (creature.active) {
                                                creature.update();
                                            }
                                        }
                                        battle.hero.update();
                                        battle.pollTriggers();
                                        battle.camera.follow(battle.hero.getX());
                                        DrawOrder drawOrder = battle.drawOrder;
                                        // Sprites are drawn in the sorted order, so sprites later
                                        // in the list cover earlier ones.
                                        Collections.sort(drawOrder.sprites, drawOrder.comparator);
                                    }
                                } catch (Exception e) {
                                    // Een mislukte update slaat alleen dit frame over
                                }

                                BattlefieldView battleToDraw = battlefieldView;
                                if (battleToDraw.loaded) {
                                    try {
                                        BattlefieldBackground background = battleToDraw.background;
                                        // The background bitmap is drawn at the camera's
                                        // background offsets, so it scrolls with the camera.
                                        battleCanvas.drawBitmap(background.bitmap,
                                                background.gameView.getBattlefieldView().camera.backgroundX,
                                                background.gameView.getBattlefieldView().camera.backgroundY, background.paint);
                                        // The ambient layer is drawn twice per frame: with true
                                        // below the sprites, and with false above the overlay.
                                        AmbientLayer ambientBelow = battleToDraw.ambientLayer;
                                        if (ambientBelow != null) {
                                            ambientBelow.draw(battleCanvas, true);
                                        }
                                        // Decorations are drawn for each sprite both before it
                                        // (true) and after it (false).
                                        for (Creature sprite : battleToDraw.drawOrder.sprites) {
                                            battleToDraw.drawDecorations(battleCanvas, sprite, true);
                                            sprite.draw(battleCanvas);
                                            battleToDraw.drawDecorations(battleCanvas, sprite, false);
                                        }
                                        BitmapOverlay overlay = battleToDraw.overlay;
                                        if (overlay != null) {
                                            battleCanvas.drawBitmap(overlay.bitmap, overlay.x, overlay.y, overlay.paint);
                                        }
                                        AmbientLayer ambientAbove = battleToDraw.ambientLayer;
                                        if (ambientAbove != null) {
                                            ambientAbove.draw(battleCanvas, false);
                                        }
                                        // The HUD, an open conversation and the effect layer are
                                        // drawn over the scene in that order.
                                        battleToDraw.hud.draw(battleCanvas);
                                        ConversationView conversation = battleToDraw.conversation;
                                        if (conversation != null) {
                                            conversation.draw(battleCanvas);
                                        }
                                        EffectLayer effectLayer = battleToDraw.effectLayer;
                                        if (effectLayer != null) {
                                            effectLayer.draw(battleCanvas);
                                        }
                                        Flasher flasher;
                                        // A hero death or a pending destroy paints the damage
                                        // flasher with 70. A dialogue level paints the fade
                                        // flasher with 20. Otherwise any subtitle is drawn
                                        // bottom-aligned across the full game area.
                                        if (!battleToDraw.heroDied && !battleToDraw.gameView.shouldDestroyBattlefieldView) {
                                            if (!battleToDraw.isDialogue) {
                                                if (battleToDraw.hasSubtitle()) {
                                                    String subtitle = battleToDraw.subtitle;
                                                    int subtitleSize = battleToDraw.gameView.getScreenPositions().subtitleTextSize;
                                                    ScreenRatios ratios = battleToDraw.gameView.getScreenRatios();
                                                    GraphicsUtilities.drawTextBox(subtitle, ratios.positions.padding, 0, ratios.width,
                                                            ratios.height, 0, subtitleSize, Color.WHITE, false,
                                                            Alignment.bottom, battleToDraw.gameView.getFontAssets().title, battleCanvas);
                                                }
                                            } else {
                                                flasher = battleToDraw.getFadeFlasher(20);
                                                flasher.paint(battleCanvas);
                                            }
                                        } else {
                                            flasher = battleToDraw.getFlasher_Damage(70);
                                            flasher.paint(battleCanvas);
                                        }
                                    } catch (Exception e) {
                                        // Een mislukte tekenbeurt slaat alleen dit frame over
                                    }
                                }

                                // The retry prompt replaces the inventory button, so only one of
                                // the two is drawn.
                                if(retryView != null) {
                                    retryView.draw(battleCanvas);
                                } else {
                                    inventoryOpenButton.draw(battleCanvas);
                                }


                            } // battlefieldView isVisible
                            else {
                                canvas.translate(getScreenRatios().offsetX, getScreenRatios().offsetY);
                                Canvas sceneCanvas = canvas;
                                SceneView scene = sceneView;
                                // A hidden scene draws nothing of its own, but the inventory
                                // button and the loading text below are still drawn.
                                if (!scene.hidden) {
                                    sceneCanvas.drawColor(Color.BLACK);
                                    List<SceneObject> objects = scene.controller.objects;
                                    if (objects != null) {
                                        for (SceneObject object : objects) {
                                            object.draw(sceneCanvas);
                                        }
                                    }
                                    Flasher flasher = scene.flasher;
                                    if (flasher != null) {
                                        flasher.paint(sceneCanvas);
                                    }
                                }

                                // We moeten ook als er geen scene is de Ui nog tekenen
                                inventoryOpenButton.draw(sceneCanvas);

                                // While startLevel runs, the loading text is drawn centred over
                                // the whole game area.
                                if(levelStarting)
                                    GraphicsUtilities.drawTextBox(loadingText, 0,0, getScreenRatios().width, getScreenRatios().height, 0, getScreenPositions().textSize, Color.rgb(237,234,222), true, Alignment.center, getFontAssets().regular, canvas);

                            }
                        } // inventorview is visible?

                        // Borders are drawn over every frame, black-screen frames included, before
                        // the canvas is posted.
                        GraphicsUtilities.drawBorders(getScreenRatios(), canvas);
                        // Als we klaar zijn met tekenen gooien wij onze canvas terug naar het display zodat het gebruikers beeldscherm geupdated kan worden
                        getHolder().unlockCanvasAndPost(canvas);




                    } // canvas != null
                } // getHolder surface isValid
            }

            // Sleeps only for what remains of a 70 ms frame. For example, a 25 ms frame sleeps 45
            // ms, while an 80 ms frame sleeps 0 ms, giving at most about 14 frames per second.
            int translate = Math.max(0,
                    70 - ((int)(SystemClock.elapsedRealtime() - fixedTime)));
            Geometry.sleep(translate);

        } // Running
    }

    public GameActivity getActivity() {
        return activity;
    }
    public AnimatedImageMap getAnimatedImageMap() {
        return animatedImageMap;
    }
    public BattlefieldView getBattlefieldView() {
        return battlefieldView;
    }
    public BitmapGoodies getBitmapGoodies() {
        return bitmapGoodies;
    }
    public DeveloperView getDeveloperView() {
        return null;
    }
    @Override
    public FontAssets getFontAssets() {
        return fontAssets;
    }

    public GameProgress getGameProgress() {
        return gameProgress;
    }

    public InventoryOpenButton getInventoryOpenButton() {
        return inventoryOpenButton;
    }

    public InventoryView getInventoryView() {
        return inventoryView;
    }

    public ResumeHeroAfterAusweisExit getResumeHeroAfterAusweisExit() {
        return resumeHeroAfterAusweisExit;
    }

    public SceneView getSceneView() {
        return sceneView;
    }

    @Override
    public ScreenRatios getScreenRatios() {
        return screenRatios;
    }


    public void setGameProgress(GameProgress gameProgress) {
        this.gameProgress = gameProgress;
    }

    public void setIntroView(IntroView introView) {
        this.introView = introView;
    }

    public void setResumeHeroAfterAusweisExit(ResumeHeroAfterAusweisExit resumeHeroAfterAusweisExit) {
        this.resumeHeroAfterAusweisExit = resumeHeroAfterAusweisExit;
    }

    public void setRetryAfterYoureDeadVisible(boolean visible) {
        // Each call with true creates a new RetryView, replacing any prompt already shown. false
        // removes it, and the inventory button is drawn again.
        retryView = visible ? new RetryView(this) : null;
    }

    public void setShakeCamValue(int i) {
        // Sets the shake amplitude that run() reads on every battlefield frame. 0 turns the shake
        // off.
        shakeCam = i;
    }

    public void setShouldDestroyBattlefieldView(boolean shouldDestroy) {
        // Only marks the battlefield for destruction. The loop calls endLevel later, once the exit
        // flasher allows it.
        shouldDestroyBattlefieldView = shouldDestroy;
    }

    public void setShouldPaintBlackScreen(boolean blackScreen) {
        // Takes effect on the next frame, and also blocks touch handling while it is true.
        this.blackScreen = blackScreen;
    }

}
