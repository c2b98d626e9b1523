/*
 * Lays out, draws and drives the inventory menu panel, with its two chapter cards and its page
 * buttons. The panel's size and position are fixed at construction, centered horizontally at the
 * top of the screen. The page flags decide which page shows: onCardTouched opens the chapter page,
 * and refreshPage and close go back to the main page. The text methods read localized labels, and
 * layoutButtons positions the cards and button rows through placeRow. checkPurchase reads the
 * purchase state from the prefs, unlocks the cards and rebuilds the info text. draw, onCardTouched
 * and refreshTexts dereference the cards and buttons without null checks, so these must be
 * assigned before those methods are called.
 */
package app.ui.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import game.view.GameView;
import app.game.progress.GameProgressManager;
import app.render.widget.MenuButton;
import app.render.widget.UiTheme;
import app.game.core.story.StoryFlag;
import app.ui.BaseView;
import app.ui.paint.PaintPalette;
import app.ui.chapter.Chapter;
import game.view.inventory.chapters.SecondChapterCard;
import game.view.inventory.chapters.ChapterCard;
import game.view.inventory.chapters.FirstChapterCard;
import game.view.inventory.menu.CurrentChapterButton;
import game.view.inventory.menu.LeaveButton;
import game.view.inventory.menu.ReviewButton;
import util.Geometry;

public class ChapterMenu extends BaseView {
   /**
    * The panel's left, top, width and height are in screen pixels and fixed in the constructor.
    */
   public final int panelLeft;
   public final int panelTop;
   public final int panelWidth;
   public final int panelHeight;
   /**
    * refreshTexts, updateNewGameButton and onCardTouched read the chapter number, so it must be
    * set before they run while a new game button exists.
    */
   public Chapter chapter;
   /**
    * Set by onOpened and cleared by close.
    */
   public boolean shown = false;
   public NewGameButton newGameButton = null;
   public ChapterSelector entryDialog = null;
   public InfoButton infoButton = null;
   public HintButton hintsButton = null;
   public PurchasedButton purchasedButton = null;
   public RateButton rateButton = null;
   public ChapterButton chapterButton = null;
   public ExtraButton extraButton = null;
   public ReviewManager reviewManager = null;
   public ReviewInfo reviewInfo = null;
   public FlagsButton entriesButton = null;
   public ItemSlot[] entries = null;
   /**
    * Holds the save name: GameProgressManager.loadGame writes it, and saveGame copies it into the
    * progress flagName.
    */
   public String statusText = "";
   public String infoText;
   public Bitmap endOfGameBitmap = null;
   public Bitmap overlayBitmap = null;
   /**
    * Mirrors the last result read by checkPurchase.
    */
   public boolean purchased = false;
   /**
    * onBack consumes these flags one back press at a time.
    */
   public boolean pendingBack = false;
   public boolean skipNextBack = false;
   public boolean skipNextClose = false;
   public boolean dirty = false;
   /**
    * Set when an unlocked card is touched and cleared by the next back press that reaches it.
    */
   public boolean chapterSelected = false;
   public FirstChapterCard frankView = null;
   public SecondChapterCard fredView = null;
   public String profileLabel = null;
   public String spoilerLabel = null;
   public String hintLabel = null;
   public String noHintsLabel = null;
   public String noHintsNeededLabel = null;
   public final Object entriesLock = new Object();
   // Pages and state of the inventory menu (GameView's InventoryMenu); none visible = main page.
   public boolean entriesVisible = false;
   public boolean reviewVisible = false;
   public boolean hintsVisible = false;
   public boolean chapterSelectVisible = false;
   /**
    * Cleared by onCardTouched, refreshPage and updateChapterTexts, so a page change or a new
    * chapter asks for confirmation again.
    */
   public boolean newGameConfirmed = false;
   public boolean initialized = false;
   public boolean readOnly = false;
   public LeaveButton leaveButton = null;
   public ReviewButton reviewButton = null;
   public CurrentChapterButton currentChapterButton = null;
   public Bitmap profileBitmap = null;
   /**
    * The text column and profile line positions are computed by layoutButtons.
    */
   public int textX;
   public int textY;
   public int textWidth;
   public int profileY;

   public ChapterMenu(GameView gameView) {
      super(gameView);
      this.panelWidth = Geometry.scaleX(600, gameView);
      // With a screen width of 1280, a panel width of 900 and a left offset of 0, panelLeft is 640
      // - 450 = 190.
      this.panelLeft = gameView.getScreenRatios().width / 2 - this.panelWidth / 2 + gameView.getScreenPositions().left;
      this.panelTop = gameView.getScreenPositions().top;
      this.panelHeight = Geometry.scaleY(400, gameView);
   }

   public final void draw(Canvas canvas) {
      // Each card is told whether it is the selected chapter.
      this.frankView.draw(canvas, this.chapter == Chapter.chapter_frank);
      this.fredView.draw(canvas, this.chapter == Chapter.chapter_fred);
      if (this.game.hasCompleted(StoryFlag.ch1_end_of_game)) {
         // The bitmap's right edge lands a margin inside the card's left edge and its top a margin
         // above the card. With a card left of 190, a bitmap 64 wide and a margin of 10, x is 136
         // and the right edge is at 200.
         canvas.drawBitmap(this.endOfGameBitmap, (float)(this.frankView.bounds.left - this.endOfGameBitmap.getWidth() + this.game.getScreenPositions().margin), (float)(this.frankView.bounds.top - this.game.getScreenPositions().margin), PaintPalette.DEFAULT);
      }

      if (this.game.hasCompleted(StoryFlag.ch2_end_of_game)) {
         canvas.drawBitmap(this.endOfGameBitmap, (float)(this.fredView.bounds.left - this.endOfGameBitmap.getWidth() + this.game.getScreenPositions().margin), (float)(this.fredView.bounds.top - this.game.getScreenPositions().margin), PaintPalette.DEFAULT);
      }

   }

   public final void onCardTouched(ChapterCard state) {
      // Inactive cards ignore the touch, and locked cards open billing instead of selecting a
      // chapter.
      if (!state.active) {
         return;
      }
      if (state.locked) {
         this.game.getActivity().launchBilling();
      } else {
         this.chapter = state.chapter;
         Paint paint;
         // The chapter button turns grey when the chosen chapter has reached its end of game.
         if (GameProgressManager.isEndOfGame(this.chapter.getChapter(), this.game)) {
            paint = this.chapterButton.paint;
            paint.setColor(Color.GRAY);
         } else {
            this.chapterButton.paint.setColor(Color.WHITE);
         }

         // Both labels are formatted with the chapter number.
         this.chapterButton.text = Geometry.getString("change_chapter", this.chapterButton.view.getResources(), this.chapter.getChapter());
         this.newGameButton.text = Geometry.getString("inv_menu_new_game", this.newGameButton.view.getResources(), this.chapter.getChapter());
         this.chapterSelected = true;
         this.newGameConfirmed = false;
         this.chapterSelectVisible = true;
         // Layout runs again because the labels, and with them the button widths, have changed.
         this.layoutButtons();
      }

   }

   public final void updateInfoText() {
      // Each call rebuilds the text from its base, so repeated calls do not pile up extra lines.
      this.infoText = "Sample Works\ninfo@sample.example\nBuild 223";
      // When Y0 is true for the prefs, an order id line is added; otherwise the app version line
      // is added.
      if (Geometry.Y0(this.game.getActivity().prefs)) {
         String orderId = this.game.getActivity().prefs.getString("orderId", "");
         // Purchases marked by the legacy placeholder have no order id to show
         if (!"order-purchased-before-version-209".equals(orderId)) {
            this.infoText = this.infoText + "\n" + Geometry.resolveText("app_order_id", this.game) + ": " + orderId;
         }
      } else {
         this.infoText = this.infoText + "\n" + Geometry.resolveText("app_version", this.game);
      }

   }

   public void refreshTexts(UiTheme theme) {
      this.updateInfoText();
      this.profileLabel = Geometry.resolveText("my_profile", this.game);
      this.spoilerLabel = Geometry.resolveText("spoiler_alert", this.game);
      this.noHintsLabel = Geometry.resolveText("no_hints_yet", this.game);
      this.noHintsNeededLabel = Geometry.resolveText("no_hints_needed", this.game);
      this.hintLabel = Geometry.resolveText("inv_menu_hint", this.game) + "...";
      this.frankView.updateTexts(theme);
      this.fredView.updateTexts(theme);
      this.updateNewGameButton();
      // The label key follows purchased as it was last read.
      String purchasedKey = this.purchased ? "inv_menu_purchased_yes" : "inv_menu_purchased_no";
      this.purchasedButton.text = Geometry.getString(purchasedKey, this.purchasedButton.view.getResources());
      this.entriesButton.text = Geometry.getString("inv_menu_flags", this.entriesButton.view.getResources());
      this.infoButton.text = Geometry.getString("inv_menu_info", this.infoButton.view.getResources());
      this.hintsButton.text = Geometry.getString("inv_menu_hint", this.hintsButton.view.getResources());
      this.chapterButton.text = Geometry.getString("change_chapter", this.chapterButton.view.getResources(), this.chapter.getChapter());
      // Only rateButton is null-checked here; the other buttons must already exist.
      if (this.rateButton != null) {
         this.rateButton.text = Geometry.getString("rate_this_game", this.rateButton.view.getResources());
      }

   }

   public final void updateNewGameButton() {
      if (this.newGameButton != null) {
         this.newGameButton.text = Geometry.getString("inv_menu_new_game", this.newGameButton.view.getResources(), this.chapter.getChapter());
      }

   }

   public void checkPurchase() {
      // Only a true result changes the button and the cards; a false one leaves them as they were.
      this.purchased = Geometry.Y0(this.game.getActivity().prefs);
      if (this.purchased) {
         if (this.purchasedButton != null) {
            MenuButton button = this.purchasedButton;
            Object[] formatArgs = new Object[0];
            button.text = Geometry.getString("inv_menu_purchased_yes", button.view.getResources(), formatArgs);
         }

         // Only frankView is checked; fredView is expected to be set along with it.
         if (this.frankView != null) {
            this.frankView.locked = false;
            this.fredView.locked = false;
         }
      }

      this.updateInfoText();
   }

   public void onBack() {
      // Checks run in order: a skip flag is consumed first, then an open chapter selection is
      // closed, then the close skip is consumed, and only otherwise is pendingBack cleared.
      if (this.skipNextBack) {
         this.skipNextBack = false;
      } else if (this.chapterSelected) {
         this.chapterSelected = false;
      } else if (this.skipNextClose) {
         this.skipNextClose = false;
      } else {
         this.pendingBack = false;
         if (this.newGameButton != null) {
            this.updateNewGameButton();
         }
      }

   }

   public final void hideInventory() {
      this.game.getInventoryView().setVisible(false);
   }

   public void showInventory() {
      this.game.getInventoryView().show();
   }

   /** Called each time the inventory opens: the menu counts as shown and the purchase is read again. */
   public void onOpened() {
      this.shown = true;
      this.checkPurchase();
   }

   /** Closes the menu: back to the main page and the inventory hidden. */
   public void close() {
      // The page flags are reset before the inventory is hidden, so the next open starts on the
      // main page.
      this.refreshPage();
      this.shown = false;
      this.hideInventory();
   }

   /** Back to the main page, dropping a pending new game confirmation. */
   public void refreshPage() {
      this.entriesVisible = false;
      this.reviewVisible = false;
      this.hintsVisible = false;
      this.chapterSelectVisible = false;
      this.newGameConfirmed = false;
      this.updateNewGameButton();
      this.layoutButtons();
   }

   /** Reads the texts of the menu, its cards and its buttons in the current language. */
   public void loadTexts(GameView gameView) {
      this.updateInfoText();
      this.profileLabel = Geometry.resolveText("my_profile", gameView);
      this.spoilerLabel = Geometry.resolveText("spoiler_alert", gameView);
      this.noHintsLabel = Geometry.resolveText("no_hints_yet", gameView);
      this.noHintsNeededLabel = Geometry.resolveText("no_hints_needed", gameView);
      this.hintLabel = Geometry.resolveText("inv_menu_hint", gameView) + "...";
      // A fresh UiTheme is built on each call to update the card texts.
      UiTheme theme = new UiTheme(gameView);
      if (this.frankView != null) {
         this.frankView.updateTexts(theme);
         this.fredView.updateTexts(theme);
      }
      // Null buttons are skipped; the new game and chapter buttons get their labels through
      // updateChapterTexts.
      MenuButton[] buttons = {this.entriesButton, this.reviewButton, this.hintsButton, this.leaveButton,
            this.currentChapterButton, this.rateButton};
      for (MenuButton button : buttons) {
         if (button != null) {
            button.loadText();
         }
      }
      this.updateChapterTexts();
   }

   /** Labels of the chapter page for the selected chapter; play is greyed when that chapter has ended. */
   public void updateChapterTexts() {
      // Does nothing until both the chapter button and a chapter exist.
      if (this.chapterButton == null || this.chapter == null) {
         return;
      }
      this.newGameConfirmed = false;
      this.chapterButton.paint.setColor(GameProgressManager.isEndOfGame(this.chapter.getChapter(), this.game) ? Color.GRAY : Color.WHITE);
      this.chapterButton.text = Geometry.getString("change_chapter", this.game.getResources(), this.chapter.getChapter());
      this.updateNewGameButton();
   }

   /**
    * Lays out the cards side by side at the top of the panel, the buttons of the main page and of
    * the chapter page in rows below them, and the text column of the review and hints pages.
    */
   public void layoutButtons() {
      int margin = this.game.getScreenPositions().margin;
      // With a panel of 900 and a margin of 10, each card is 445 wide; the second card starts at
      // panelLeft + 455 and ends at the panel's right edge.
      int cardWidth = (this.panelWidth - margin) / 2;
      int cardHeight = this.panelHeight / 3;
      if (this.frankView != null) {
         this.frankView.bounds.set(this.panelLeft, this.panelTop, this.panelLeft + cardWidth, this.panelTop + cardHeight);
         this.fredView.bounds.set(this.panelLeft + cardWidth + margin, this.panelTop, this.panelLeft + this.panelWidth, this.panelTop + cardHeight);
      }
      // The button rows start two margins below the cards.
      int rowTop = this.panelTop + cardHeight + margin * 2;
      this.placeRow(new MenuButton[]{this.entriesButton, this.reviewButton, this.hintsButton, this.leaveButton}, rowTop);
      // Both rows start at rowTop, so the main page buttons and the chapter page buttons share the
      // same place; nextRow lies below the chapter page row only.
      int nextRow = this.placeRow(new MenuButton[]{this.newGameButton, this.chapterButton}, rowTop);
      if (this.currentChapterButton != null) {
         this.currentChapterButton.place(this.panelLeft, nextRow);
         // Full panel width, so the spoiler text below it gets the whole width.
         this.currentChapterButton.bounds.right = Math.max(this.currentChapterButton.bounds.right, this.panelLeft + this.panelWidth);
      }
      // The text column starts to the right of the balloon plus its margin and runs to the panel's
      // right edge.
      this.textX = this.panelLeft + this.game.getScreenPositions().balloonSize + this.game.getScreenPositions().balloonMargin;
      this.textY = this.panelTop + this.game.getScreenPositions().headerOffset;
      this.textWidth = this.panelLeft + this.panelWidth - this.textX;
      // The profile line sits two text lines plus a line gap below the text top.
      this.profileY = this.textY + this.game.getScreenPositions().textSize * 2 + this.game.getScreenPositions().lineGap;
   }

   /** Places the buttons left to right from the panel's left edge, wrapping at its right edge; returns the top of the next row. */
   private int placeRow(MenuButton[] buttons, int top) {
      int margin = this.game.getScreenPositions().margin;
      int left = this.panelLeft;
      int rowBottom = top;
      for (MenuButton button : buttons) {
         if (button == null) {
            continue;
         }
         // A row wraps only when the button is not already first in its row, so a button wider
         // than the panel still gets placed alone. With a left edge of 190, a width of 900, a
         // margin of 10 and buttons 300 wide, the third button would need to reach 1110, past
         // 1090, so it wraps.
         if (left > this.panelLeft && left + button.getWidth() > this.panelLeft + this.panelWidth) {
            left = this.panelLeft;
            top = rowBottom + margin;
         }
         button.place(left, top);
         left = button.bounds.right + margin;
         rowBottom = Math.max(rowBottom, button.bounds.bottom);
      }
      // When every button is null, this returns top + margin.
      return rowBottom + margin;
   }
}
