/*
 * Runs the game screen: onCreate builds a GameView at the real display size, hangs a SceneRenderer
 * and a HudManager on it, restores the saved level and listens for screen on and off broadcasts.
 * onResume starts a new thread running the view and onPause stops and joins it, pausing and
 * resuming the battle and per-creature ambiance players along with it. onDestroy releases the
 * renderer and audio and saves progress, and a launcher registered in the constructor opens
 * BillingActivity.
 */
package velvora.studios.occupation;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.RegistryLauncher;
import androidx.activity.result.RegistryLifecycleObserver;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;

import com.google.firebase.analytics.FirebaseAnalytics;

import game.view.BaseGameActivity;
import game.view.GameCallback;
import game.view.GameView;
import game.engine.core.ResultCallback;
import game.engine.core.ToastTask;
import app.screen.FontAssets;
import app.screen.BitmapGoodies;
import game.engine.core.assets.ScreenReceiver;
import app.creature2.CreatureType;
import game.view.progress.GameProgress;
import game.engine.core.hud.HudManager;
import game.view.inventory.InventoryView;
import game.view.inventory.buttons.InventoryOpenButton;
import app.audio.AmbiancePlayer;
import game.engine.core.media.SceneRenderer;
import app.audio.Sound;
import game.view.intro.OutroView;
import app.ui.paint.PaintPalette;
import app.game.progress.GameProgressManager;
import app.util.ThreadUtil;
import util.Geometry;

import java.util.HashMap;
import java.util.Map;

import velvora.studios.occupation.billing.BillingActivity;

public class GameActivity extends BaseGameActivity implements GameCallback {
    public SceneRenderer renderer;
    public HudManager hud;
    public SharedPreferences dataPrefs;
    public SharedPreferences prefs;
    public AmbiancePlayer ambiancePlayer;
    /**
     * Created on the first call to getBattlePlayer; onPause and onResume act on it only once it
     * exists.
     */
    public AmbiancePlayer battlePlayer;
    /** Ambiance MediaPlayers voor extra creatures */
    public Map<CreatureType, AmbiancePlayer> ambiancePlayers = null;
    /**
     * onPause reads ScreenReceiver.screenOff from this receiver's class to decide whether to save.
     */
    public ScreenReceiver screenReceiver;
    /**
     * Final, so it is assigned in the constructor, which runs before the activity can reach
     * STARTED.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Registers the launcher by hand. If nextLocalRequestCode holds 3, the key is "activity_rq#3"
     * and the counter moves to 4. The key gets a request code, an observer carrying ResultCallback
     * is attached to the lifecycle, and the launcher is built from the key and the code.
     */
    public GameActivity() {
        // registreer de launcher voor het resultaat van een andere activity
        StartActivityForResult contract = new StartActivityForResult();
        ResultCallback callback = new ResultCallback(this);
        ActivityResultRegistry registry = this.activityResultRegistry;
        String key = new StringBuilder("activity_rq#").append(nextLocalRequestCode.getAndIncrement()).toString();
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // Checked before registerKey, so a rejected registration leaves no key in the registry.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.currentState
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        int requestCode = registry.registerKey(key);
        // A container already stored for this key is reused, otherwise a new one wraps this
        // lifecycle; either way it is stored back under the key at the end.
        ActivityResultRegistry.LifecycleContainer container = registry.keyToLifecycleContainers.get(key);
        if (container == null) {
            container = new ActivityResultRegistry.LifecycleContainer(lifecycle);
        }
        RegistryLifecycleObserver observer = new RegistryLifecycleObserver(registry, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        registry.keyToLifecycleContainers.put(key, container);
        resultLauncher = new RegistryLauncher(registry, key, requestCode, contract);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // alleen gelezen zodat de klasse wordt geïnitialiseerd
        Paint palettePaint = PaintPalette.basePaint;
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        Geometry.setFullscreen(getWindow());

        // alleen gelezen zodat de klasse wordt geïnitialiseerd
        Rect screenBounds = ThreadUtil.screenBounds;
        Point size = new Point();
        // getRealSize reports the whole display, system bar areas included, which matches the
        // fullscreen window set above.
        getWindowManager().getDefaultDisplay().getRealSize(size);
        gameView = new GameView(this, size);
        renderer = new SceneRenderer(gameView);
        hud = new HudManager(gameView);
        ambiancePlayer = null;
        battlePlayer = null;
        ambiancePlayers = null;
        hud.analytics = FirebaseAnalytics.getInstance(this.gameView.getActivity());
        setContentView(gameView);

        // Inlesen van data via de prefs
        dataPrefs = Geometry.getPreferences("bonumangameoccupationdata", gameView.getContext());
        this.prefs = Geometry.getPreferences("bonumangameoccupationprefs", gameView.getContext());

        GameView view = this.gameView;
        // inputLocked stays false while the view's assets, inventory and button are built, and becomes
        // true only after all of them are set.
        view.inputLocked = false;
        Resources resources = view.getResources();
        view.fontAssets = new FontAssets(resources);
        view.bitmapGoodies = new BitmapGoodies(view);
        (view.inventoryView = new InventoryView(view)).content.initialize();
        // outroView stays null until the level has been loaded further down.
        view.outroView = null;
        view.inventoryOpenButton = new InventoryOpenButton(view);
        view.inputLocked = true;
        String levelName;
        try {
            String json = view.getActivity().dataPrefs.getString("json", "");
            // With no text stored, loadLevel(null, view) supplies the name, otherwise the flagName
            // of the parsed GameProgress is used; any exception falls back to loadLevel(null,
            // view). For an empty store loadLevel therefore runs twice, first with null and then
            // with the name it returned.
            levelName = !Geometry.hasText(json) ? GameProgressManager.loadLevel(null, view)
                    : new Gson().fromJson(json, GameProgress.class).flagName;
        } catch (Exception e) {
            levelName = GameProgressManager.loadLevel(null, view);
        }
        GameProgressManager.loadLevel(levelName, view);
        Geometry.isPurchased(view.activity.prefs);
        view.outroView = new OutroView(view);
        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        // The matching unregisterReceiver call is in onDestroy.
        registerReceiver(screenReceiver = new ScreenReceiver(), filter);
    }

    @Override
    public void onDestroy() {
        // alleen gelezen zodat de klasse wordt geïnitialiseerd
        Paint palettePaint = PaintPalette.basePaint;
        super.onDestroy();
        // Teardown order: the receiver is unregistered, the render loop is stopped if a scene view
        // exists, the renderer pool is released and the audio players are released, then progress
        // is saved only when the view has GameProgress.
        unregisterReceiver(screenReceiver);
        if (gameView.getSceneView() != null)
            gameView.getSceneView().renderLoop.stop();
        renderer.pool.release();
        renderer = null;
        if (ambiancePlayer != null) {
            ambiancePlayer.release();
            ambiancePlayer = null;
        }
        if (battlePlayer != null) {
            battlePlayer.release();
            battlePlayer = null;
        }
        releaseAmbiances();
        if (gameView.getGameProgress() != null)
            GameProgressManager.saveGame(gameView);
        ThreadUtil.sleep(1000);
    }

    @Override
    public void onPause() {
        // alleen gelezen zodat de klasse wordt geïnitialiseerd
        Paint palettePaint = PaintPalette.basePaint;
        // Saves only when the receiver has seen the screen go off and progress exists; other
        // pauses do not save here.
        if (ScreenReceiver.screenOff && gameView.getGameProgress() != null)
            GameProgressManager.saveGame(gameView);
        super.onPause();
        GameView view = this.gameView;
        try {
            // Clearing running lets the view's loop end, and join blocks until that thread has
            // finished; an interrupt only prints the stack trace.
            view.running = false;
            view.thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (battlePlayer != null)
            battlePlayer.pause();
        // Null entries in the map are skipped.
        if (ambiancePlayers != null) {
            for (AmbiancePlayer player : ambiancePlayers.values()) {
                if (player != null)
                    player.pause();
            }
        }
    }

    @Override
    public void onResume() {
        // alleen gelezen zodat de klasse wordt geïnitialiseerd
        Paint palettePaint = PaintPalette.basePaint;
        super.onResume();
        GameView view = this.gameView;
        // A new Thread is made on each resume because a finished Java thread can't be started
        // again; running is set first so it is already true when run begins.
        view.running = true;
        (view.thread = new Thread(view)).start();
        if (battlePlayer != null)
            battlePlayer.resume();
        if (ambiancePlayers != null) {
            for (AmbiancePlayer player : ambiancePlayers.values()) {
                if (player != null)
                    player.resume();
            }
        }
    }

    public void launchBilling() {
        Intent intent = new Intent(gameView.getActivity(), BillingActivity.class);
        // The locale's language code, such as "nl", is sent as the LANGUAGE extra; the result
        // reaches the ResultCallback registered in the constructor.
        intent.putExtra("LANGUAGE", this.getResources().getConfiguration().locale.getLanguage());
        resultLauncher.launch(intent, null);
    }

    /**
     * Stopt alle extra ambiance-spelers, geeft ze vrij en leegt de lijst.
     */
    public void releaseAmbiances() {
        // Each non-null player is stopped and released before the map is cleared and set to null,
        // so a later getAmbiancePlayers starts a fresh map.
        if (ambiancePlayers != null) {
            for (CreatureType currentType : ambiancePlayers.keySet()) {
                final AmbiancePlayer currentPlayer = ambiancePlayers.get(currentType);
                if (currentPlayer != null) {
                    currentPlayer.stop();
                    currentPlayer.release();
                }
            }
            ambiancePlayers.clear();
            ambiancePlayers = null;
            // alleen gelezen zodat de klasse wordt geïnitialiseerd
            Paint palettePaint = PaintPalette.basePaint;
        }
    }

    public Map<CreatureType, AmbiancePlayer> getAmbiancePlayers() {
        // Created lazily, so calling stopAmbiance before any player exists creates an empty map,
        // finds no key and logs a warning.
        if (ambiancePlayers == null)
            ambiancePlayers = new HashMap<>();
        return ambiancePlayers;
    }

    public void showToast(final String message, final int length) {
        // Posted to the UI thread so the toast can be requested from the game thread.
        runOnUiThread(new ToastTask(this, message, length));
    }

    @Override
    public boolean isGameActive() {
        return gameView.isBattlefield();
    }

    /**
     * Stopt het geluid van een bepaalde ambiance van een creature.
     * @param creatureType Creature waarvan de ambiance moet worden gestopt
     * @param remove Of de speler ook uit de lijst met {@link AmbiancePlayer}s moet worden verwijderd
     */
    public void stopAmbiance(final CreatureType creatureType, final boolean remove) {
        // An unknown type only logs a warning, and a known type mapped to null does nothing.
        // Otherwise the player is stopped; with remove true it is also released and taken out of
        // the map, while with remove false it stays in the map, stopped.
        if (gameView.getActivity().getAmbiancePlayers().containsKey(creatureType)) {
            final AmbiancePlayer currentPlayer = gameView.getActivity().getAmbiancePlayers().get(creatureType);
            if (currentPlayer != null) {
                currentPlayer.stop();
                if (remove) {
                    currentPlayer.release();
                    gameView.getActivity().getAmbiancePlayers().remove(creatureType);
                }
            }
        } else {
            Log.w(null, "Kan geen ambiance in de ExtraAmbianceMediaPlayerManage vinden voor creature " + creatureType);
        }
    }

    public AmbiancePlayer getBattlePlayer() {
        // Built once with Sound.battle and kept until onDestroy releases it.
        if (battlePlayer == null)
            battlePlayer = new AmbiancePlayer(Sound.battle, this);
        return battlePlayer;
    }
}
