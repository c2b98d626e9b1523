package app.ui.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.play.core.review.ReviewInfo;

import app.GameView;
import app.game.progress.GameProgressManager;
import app.render.widget.MenuButton;
import app.render.widget.UiTheme;
import app.state.StoryFlag;
import app.ui.BaseView;
import app.ui.PaintFactory;
import app.ui.chapter.Chapter;
import app.ui.chapter.ChapterCharacterView;
import app.ui.chapter.ChapterState;
import app.ui.chapter.ChapterView;
import b.b.a.b.a_2;

public class ChapterMenu extends BaseView {
   public final int panelLeft;
   public final int panelTop;
   public final int panelWidth;
   public final int panelHeight;
   public Chapter chapter;
   public boolean shown = false;
   public NewGameButton newGameButton = null;
   public ChapterSelector chapterSelector = null;
   public InfoButton infoButton = null;
   public HintButton hintButton = null;
   public PurchasedButton purchasedButton = null;
   public RateButton rateButton = null;
   public ChapterButton chapterButton = null;
   public ExtraButton extraButton = null;
   public b.b.a.c.a.e.f reviewManager = null;
   public ReviewInfo reviewInfo = null;
   public FlagsButton flagsButton = null;
   public ItemSlot[] items = null;
   public String statusText = "";
   public String infoText;
   public Bitmap endOfGameBitmap = null;
   public Bitmap overlayBitmap = null;
   public boolean purchased = false;
   public boolean pendingBack = false;
   public boolean skipNextBack = false;
   public boolean skipNextClose = false;
   public boolean dirty = false;
   public boolean chapterSelected = false;
   public ChapterView frankView = null;
   public ChapterCharacterView fredView = null;
   public String profileLabel = null;
   public String spoilerLabel = null;
   public String hintLabel = null;
   public String noHintsLabel = null;
   public String noHintsNeededLabel = null;
   public final Object lock = new Object();

   public ChapterMenu(GameView gameView) {
      super(gameView);
      this.panelWidth = (int)a_2.p(600, gameView);
      this.panelLeft = gameView.getScreenRatios().width / 2 - this.panelWidth / 2 + gameView.getScreenPositions().left;
      this.panelTop = gameView.getScreenPositions().top;
      this.panelHeight = (int)a_2.l(400, gameView);
   }

   public final void draw(Canvas canvas) {
      this.frankView.draw(canvas, this.chapter == Chapter.chapter_frank);
      this.fredView.draw(canvas, this.chapter == Chapter.chapter_fred);
      if (this.game.hasCompleted(StoryFlag.ch1_end_of_game)) {
         canvas.drawBitmap(this.endOfGameBitmap, (float)(this.frankView.bounds.left - this.endOfGameBitmap.getWidth() + this.game.getScreenPositions().margin), (float)(this.frankView.bounds.top - this.game.getScreenPositions().margin), PaintFactory.create());
      }

      if (this.game.hasCompleted(StoryFlag.ch2_end_of_game)) {
         canvas.drawBitmap(this.endOfGameBitmap, (float)(this.fredView.bounds.left - this.endOfGameBitmap.getWidth() + this.game.getScreenPositions().margin), (float)(this.fredView.bounds.top - this.game.getScreenPositions().margin), PaintFactory.create());
      }

   }

   public final void updateChapter(ChapterState state) {
      if (state.locked) {
         this.game.getActivity().launchBilling();
      } else {
         this.chapter = state.chapter;
         Paint paint;
         if (GameProgressManager.isEndOfGame(this.chapter.getChapter(), this.game)) {
            paint = this.chapterButton.paint;
            paint.setColor(Color.GRAY);
         } else {
            this.chapterButton.paint.setColor(Color.WHITE);
         }

         MenuButton button = this.chapterButton;
         Object[] formatArgs = new Object[]{this.chapter.getChapter()};
         button.text = a_2.m0("change_chapter", button.view.getResources(), formatArgs);
         button = this.newGameButton;
         formatArgs = new Object[]{this.chapter.getChapter()};
         button.text = a_2.m0("inv_menu_new_game", button.view.getResources(), formatArgs);
         this.chapterSelected = true;
      }

   }

   public final void updateInfoText() {
      this.infoText = "Sample Works\ninfo@sample.example\nBuild 223";
      if (a_2.Y0(this.game.getActivity().prefs)) {
         String orderId = this.game.getActivity().prefs.getString("orderId", "");
         // Purchases marked by the legacy placeholder have no order id to show
         if (!"order-purchased-before-version-209".equals(orderId)) {
            this.infoText = this.infoText + "\n" + a_2.n0("app_order_id", this.game) + ": " + orderId;
         }
      } else {
         this.infoText = this.infoText + "\n" + a_2.n0("app_version", this.game);
      }

   }

   public void refreshTexts(UiTheme theme) {
      this.updateInfoText();
      this.profileLabel = a_2.n0("my_profile", this.game);
      this.spoilerLabel = a_2.n0("spoiler_alert", this.game);
      this.noHintsLabel = a_2.n0("no_hints_yet", this.game);
      this.noHintsNeededLabel = a_2.n0("no_hints_needed", this.game);
      this.hintLabel = a_2.n0("inv_menu_hint", this.game) + "...";
      this.frankView.updateTexts(theme);
      this.fredView.updateTexts(theme);
      this.updateNewGameButton();
      String purchasedKey = this.purchased ? "inv_menu_purchased_yes" : "inv_menu_purchased_no";
      MenuButton button = this.purchasedButton;
      Object[] formatArgs = new Object[0];
      button.text = a_2.m0(purchasedKey, button.view.getResources(), formatArgs);
      button = this.flagsButton;
      formatArgs = new Object[0];
      button.text = a_2.m0("inv_menu_flags", button.view.getResources(), formatArgs);
      button = this.infoButton;
      formatArgs = new Object[0];
      button.text = a_2.m0("inv_menu_info", button.view.getResources(), formatArgs);
      button = this.hintButton;
      formatArgs = new Object[0];
      button.text = a_2.m0("inv_menu_hint", button.view.getResources(), formatArgs);
      button = this.chapterButton;
      formatArgs = new Object[]{this.chapter.getChapter()};
      button.text = a_2.m0("change_chapter", button.view.getResources(), formatArgs);
      if (this.rateButton != null) {
         button = this.rateButton;
         formatArgs = new Object[0];
         button.text = a_2.m0("rate_this_game", button.view.getResources(), formatArgs);
      }

   }

   public final void updateNewGameButton() {
      if (this.newGameButton != null) {
         MenuButton button = this.newGameButton;
         Object[] formatArgs = new Object[]{this.chapter.getChapter()};
         button.text = a_2.m0("inv_menu_new_game", button.view.getResources(), formatArgs);
      }

   }

   public void checkPurchase() {
      this.purchased = a_2.Y0(this.game.getActivity().prefs);
      if (this.purchased) {
         if (this.purchasedButton != null) {
            MenuButton button = this.purchasedButton;
            Object[] formatArgs = new Object[0];
            button.text = a_2.m0("inv_menu_purchased_yes", button.view.getResources(), formatArgs);
         }

         if (this.frankView != null) {
            this.frankView.locked = false;
            this.fredView.locked = false;
         }
      }

      this.updateInfoText();
   }

   public void onBack() {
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
}
