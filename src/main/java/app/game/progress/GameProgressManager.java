/*
 * Builds, loads, saves and ends a game's progress. loadGame is the shared path: it puts a
 * GameProgress on the GameView and builds the scene points of the chapter's starting scene from an
 * inline JSON table. It then restarts the scene ambiance, refills the item bar from the progress
 * and hands the save name to a ChapterSelector. startNewGame, startDefaultGame and startChapter
 * prepare a progress and then call loadGame. saveGame copies the item bar and the menu's
 * statusText back into the progress, and writeSaveFile stores it with Gson under "json" in the
 * activity's dataPrefs, where loadLevel reads it back.
 */
package app.game.progress;

import android.graphics.Rect;
import android.util.Log;

import util.Geometry;

import game.view.GameView;
import app.audio.AmbiancePlayer;
import app.audio.Sound;
import game.view.intro.IntroView;
import app.scene.SceneController;
import app.scene.ScenePoint;
import app.scene.ScenePoints;
import game.view.scene.SceneView;
import game.view.progress.GameProgress;
import app.game.core.story.StoryFlag;
import game.view.inventory.ItemBar;
import game.view.inventory.InventorySlot;
import app.game.core.inventory.ItemType;
import app.ui.chapter.Chapter;
import app.ui.menu.ChapterSelector;
import app.util.ThreadUtil;

import velvora.studios.occupation.GameActivity;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameProgressManager {
   public static void loadGame(GameView game, GameProgress progress) {
      // resolveSaveName runs first: a null name becomes one built from the device language, and a
      // set name switches the resource language to the one it carries.
      String flagName = resolveSaveName(progress.flagName, game);
      game.setGameProgress(progress);
      SceneView sceneView = game.getSceneView();
      // The chapter type is asked of the game after the new progress has been installed on it on
      // the line above.
      int startingSceneId = Chapter.getChapterType(game).getStartingSceneId();
      // While loading is set, a second call skips rebuilding the scene, but the inventory, menu
      // and chapter steps below still run.
      if (!sceneView.loading) {
         sceneView.loading = true;
         SceneController controller = sceneView.controller;
         String sceneJson;
         // Only starting scenes 1 and 2 are known; any other id throws IllegalStateException,
         // which startNewGame and startDefaultGame turn into a toast.
         if (startingSceneId == 1) {
            // Scene 1 has eleven points, ids 101 to 111, each with design coordinates and battle
            // acts 1 to 11.
            sceneJson = "{  sceneId: 1, scenePoints : [  {id: 101, x: 465, y: 264, battleAct: 1 , free: true}, {id: 102, x: 900, y: 1  , battleAct: 2 , free: true}, {id: 103, x: 811, y: 352, battleAct: 3 , free: true}, {id: 104, x: 811, y: 30 , battleAct: 4 , free: true}, {id: 105, x: 465, y: 30 , battleAct: 5 , free: true}, {id: 106, x: 96 , y: 233, battleAct: 6 , free: true}, {id: 107, x: 700, y: 1  , battleAct: 7 , free: true}, {id: 108, x: 96 , y: 30 , battleAct: 8 , free: true}, {id: 109, x: 400, y: 1  , battleAct: 9 , free: true}, {id: 110, x: 10 , y: 1  , battleAct: 10, free: true}, {id: 111, x: 200, y: 1  , battleAct: 11, free: true}   ]  }";
         } else {
            if (startingSceneId != 2) {
               throw new IllegalStateException("Scene unknown: " + startingSceneId);
            }

            // Scene 2 has nine points, ids 100 to 108, with battle acts 20 to 28 in an order that
            // does not follow the ids.
            sceneJson = "{  sceneId: 2, scenePoints : [   {id: 100, x: 465, y: 30 , battleAct: 21, free: true} , {id: 101, x: 700, y: 1  , battleAct: 20, free: true} , {id: 102, x: 200, y: 1  , battleAct: 22, free: true} , {id: 103, x: 10 , y: 1  , battleAct: 23, free: true} , {id: 104, x: 811, y: 30 , battleAct: 24, free: true} , {id: 105, x: 811, y: 395, battleAct: 25, free: true} , {id: 106, x: 106, y: 30 , battleAct: 26, free: true} , {id: 107, x: 106, y: 480, battleAct: 27, free: true} , {id: 108, x: 465, y: 440, battleAct: 28, free: true}   ]  }";
         }

         ScenePoints scenePoints = new ScenePoints(controller.game);

         try {
            JSONObject sceneObject = new JSONObject(sceneJson);
            sceneObject.getInt("sceneId");
            JSONArray pointArray = sceneObject.getJSONArray("scenePoints");
            ArrayList<ScenePoint> pointList = new ArrayList<>();

            for(int index = 0; index < pointArray.length(); ++index) {
               JSONObject pointObject = pointArray.getJSONObject(index);
               int id = pointObject.getInt("id");
               int x = pointObject.getInt("x");
               int y = pointObject.getInt("y");
               // optInt gives 0 when battleAct is absent. With a scaleX of 1.5, x 465 becomes 697,
               // because the int cast truncates 697.5.
               int battleAct = pointObject.optInt("battleAct");
               // Scene coordinates are scaled to the current screen
               ScenePoint point = new ScenePoint(id, (int)(x * controller.game.getScreenRatios().scaleX), (int)(y * controller.game.getScreenRatios().scaleY), battleAct);
               pointObject.optBoolean("free");
               pointList.add(point);
            }

            // Points are keyed by id, so a repeated id would keep only the last point put.
            for(ScenePoint point : pointList) {
               scenePoints.points.put(point.id, point);
            }

            // build runs only after every point of the table is in.
            scenePoints.build();
         } catch (JSONException exception) {
            exception.printStackTrace();
            scenePoints = null;
         }

         sceneView.scenePoints = scenePoints;
         // The render loop stays paused while the scene points are swapped and the ambiance
         // starts, and it is resumed below only if it is still paused.
         sceneView.renderLoop.pause();
         GameActivity activity = sceneView.game.getActivity();
         // The ambiance player for Sound.scene is created once on the activity and reused by later
         // loads.
         if (activity.ambiancePlayer == null) {
            activity.ambiancePlayer = new AmbiancePlayer(Sound.scene, activity);
         }

         activity.ambiancePlayer.start();
         GameActivity ambianceActivity = sceneView.game.getActivity();
         if (ambianceActivity.ambiancePlayer == null) {
            ambianceActivity.ambiancePlayer = new AmbiancePlayer(Sound.scene, ambianceActivity);
         }

         ambianceActivity.ambiancePlayer.listener = null;
         if (sceneView.renderLoop.isPaused()) {
            sceneView.renderLoop.resume();
         }

         sceneView.loading = false;
      }

      // The character states are cleared on the newly installed progress.
      game.getGameProgress().characterStates.states.clear();
      ItemBar inventory = game.getInventoryView().itemBar;
      // The item bar is emptied first so that no items from the previous game stay; items are then
      // added in the iteration order of the progress item types.
      inventory.items.clear();
      inventory.refresh();
      Iterator<ItemType> iterator = progress.getItemTypes().iterator();

      while(iterator.hasNext()) {
         ItemType itemType = iterator.next();
         inventory.add(itemType);
      }

      // The save name is kept as the menu's statusText, which saveGame copies back into flagName.
      game.getInventoryView().menu.statusText = flagName;
      game.setRetryAfterYoureDeadVisible(false);
      // A running battlefield level is ended before the chapter is selected.
      if (game.isBattlefield()) {
         game.endLevel();
      }

      (new ChapterSelector(game)).select(flagName, false);
      // When the fred chapter's started flag is done and Y0 returns false for the prefs, Q0 is
      // called with the placeholder order string, and the menu then reads the purchase state
      // again.
      if (game.hasCompleted(Chapter.chapter_fred.getHasStartedDoneType()) && !Geometry.Y0(game.getActivity().prefs)) {
         Geometry.Q0(game.getActivity().prefs, true, "order-purchased-before-version-209");
         game.getInventoryView().menu.checkPurchase();
      }

   }

   /**
    * Only the chapter number and type change on the current progress before it is reloaded;
    * completed stories and items are kept.
    */
   public static void startChapter(int chapterNumber, GameView game) {
      GameProgress progress = game.getGameProgress();
      progress.chapter = chapterNumber;
      progress.chapterType = Chapter.getChapterType(chapterNumber);
      loadGame(game, game.getGameProgress());
   }

   public static String resolveSaveName(String flagName, GameView game) {
      if (flagName == null) {
         // With a device language of "en", the name becomes "flag_en".
         flagName = "flag_" + game.getResources().getConfiguration().locale.getLanguage();
      } else {
         Rect bounds = ThreadUtil.BOUNDS;
         // For "flag_de" the language "de" is set; replaceFirst strips only the first "flag_".
         Geometry.setLanguage(flagName.replaceFirst("flag_", ""), game.getResources());
      }

      return flagName;
   }

   public static void startNewGame(GameView game) {
      try {
         Chapter chapterType = Chapter.getChapterType(game);
         chapterType.getChapter();
            // Resetting comes before setting the chapter and adding the init flags, so those
            // values are the ones that stay.
            game.getGameProgress().reset();
         game.getGameProgress().completedStories.setChapter(chapterType.getChapter());
         StoryFlag[] initFlags = chapterType.getInitDoneTypes();
         int flagCount = initFlags.length;

         for(int index = 0; index < flagCount; ++index) {
            StoryFlag flag = initFlags[index];
            game.getGameProgress().completedStories.add(flag);
         }

         loadGame(game, game.getGameProgress());
         // The stored save is cleared after the new game has loaded.
         Geometry.putString(game.getActivity().dataPrefs, "json", "");
         game.setIntroView(new IntroView(game));
      } catch (Exception exception) {
         // Any exception, including an unknown starting scene, ends here as a toast built from the
         // exception message.
         game.getActivity().showToast("New Game error: " + exception.getMessage(), 1);
         exception.printStackTrace();
      }

   }

   public static void startDefaultGame(GameView game) {
      try {
         String flagName;
         // The new progress keeps the save name of the current one, or null when there is no
         // current progress.
         if (game.getGameProgress() == null) {
            flagName = null;
         } else {
            flagName = game.getGameProgress().flagName;
         }

         GameProgress progress = new GameProgress();
         progress.flagName = flagName;
         Chapter[] chapters = Chapter.values();

         // Only the first two Chapter constants add their init flags; with fewer than two, the
         // index error is caught below and shown as a toast.
         for(int chapterIndex = 0; chapterIndex < 2; ++chapterIndex) {
            Chapter chapter = chapters[chapterIndex];
            StoryFlag[] initFlags = chapter.getInitDoneTypes();
            int flagCount = initFlags.length;

            for(int flagIndex = 0; flagIndex < flagCount; ++flagIndex) {
               StoryFlag flag = initFlags[flagIndex];
               progress.completedStories.add(flag);
            }
         }

         loadGame(game, progress);
         Geometry.putString(game.getActivity().dataPrefs, "json", "");
         game.setIntroView(new IntroView(game));
      } catch (Exception exception) {
         game.getActivity().showToast("New Game error: " + exception.getMessage(), 1);
         exception.printStackTrace();
      }

   }

   public static void saveGame(GameView game) {
      try {
         // Nothing is saved while the battlefield view is busy.
         if (game.getBattlefieldView() != null && game.getBattlefieldView().isBusy()) {
            Log.i(null, "Game wont be saved!!!!! Scripts in progress");
            return;
         }

         game.getGameProgress().flagName = game.getInventoryView().menu.statusText;
         GameProgress progress = game.getGameProgress();
         ItemBar inventory = game.getInventoryView().itemBar;
         Objects.requireNonNull(inventory);
         // A set stores each item type once, so two slots holding the same type are saved as a
         // single entry; null slots are skipped.
         HashSet<ItemType> itemTypes = new HashSet<>();
         Iterator<? extends InventorySlot> iterator = inventory.items.iterator();

         while(iterator.hasNext()) {
            InventorySlot slot = iterator.next();
            if (slot != null) {
               itemTypes.add(slot.getInventoryItemType());
            }
         }

         Objects.requireNonNull(progress);
         synchronized(itemTypes) {
            progress.itemTypes = itemTypes;
         }

         // Exceptions from collecting the items or writing the save end the method without a
         // message, leaving the stored entry as it was.
         writeSaveFile(game);
      } catch (Exception exception) {
         return;
      }
   }

   public static void writeSaveFile(GameView game) {
      Gson gson = new Gson();
      GameProgress progress = game.getGameProgress();
      String json;
      // A null progress is written as the JSON null literal.
      if (progress == null) {
         JsonNull jsonNull = JsonNull.INSTANCE;
         StringWriter writer = new StringWriter();
         try {
            gson.toJson(jsonNull, gson.newJsonWriter(writer));
         } catch (IOException exception) {
            // Gson's IO errors are rethrown as the unchecked JsonIOException.
            throw new JsonIOException(exception);
         }

         json = writer.toString();
      } else {
         StringWriter writer = new StringWriter();
         try {
            gson.toJson(progress, GameProgress.class, gson.newJsonWriter(writer));
         } catch (IOException exception) {
            throw new JsonIOException(exception);
         }

         json = writer.toString();
      }

      Geometry.putString(game.getActivity().dataPrefs, "json", json);
   }

   /**
    * Returns true only for the frank chapter with ch1_end_of_game done, or for the fred chapter
    * with ch2_end_of_game done; any other chapter number gives false.
    */
   public static boolean isEndOfGame(int chapterNumber, GameView game) {
      boolean endOfGame;
      if (chapterNumber == Chapter.chapter_frank.getChapter() && game.hasCompleted(StoryFlag.ch1_end_of_game)) {
         endOfGame = true;
      } else {
         endOfGame = false;
         if (chapterNumber == Chapter.chapter_fred.getChapter()) {
            endOfGame = false;
            if (game.hasCompleted(StoryFlag.ch2_end_of_game)) {
               endOfGame = true;
            }
         }
      }

      return endOfGame;
   }

   /**
    * Without a name and without a readable save, returns the save name resolveSaveName gives.
    * Otherwise loads the game saved in "json" (a save without a name too), or starts the default
    * game when there is none or it cannot be read.
    */
   public static String loadLevel(String name, GameView game) {
      GameProgress progress;
      try {
         // Any exception while reading or parsing leaves progress null.
         progress = new Gson().fromJson(game.getActivity().dataPrefs.getString("json", ""), GameProgress.class);
      } catch (Exception exception) {
         progress = null;
      }
      if (name == null && progress == null) {
         return resolveSaveName(null, game);
      }
      if (progress == null) {
         startDefaultGame(game);
      } else {
         loadGame(game, progress);
      }
      // When a save was loaded, the name passed in is returned unchanged, even when it is null.
      return name;
   }
}
