package game.view.battle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

import app.audio.AmbiancePlayer;
import app.battlefield.BattlefieldBackground;
import app.battlefield.BattlefieldCamera;
import app.battlefield.FoeSet;
import app.battlefield.layout.BattlefieldLoader;
import app.battlefield.npc.HeroActor;
import app.bubble.SpeechBubble;
import app.creature.Creature;
import app.creature.CreatureCore;
import app.creature2.CreatureType;
import app.game.core.battlefield.BattlefieldId;
import app.game.core.inventory.ItemType;
import app.game.core.sprite.animation.effect.EffectType;
import app.game.engine.battlefield.Interrupt;
import app.game.engine.sound.SoundType;
import app.graphics.ItemStack;
import app.progress.SceneType;
import app.scripting.trigger.CitySearchTrigger;
import app.scripting.trigger.EndOfMapTrigger;
import app.scripting.trigger.FrontLineTrigger;
import app.scripting.trigger.GreetFrankTrigger;
import app.scripting.trigger.HeroEndOfMapTrigger;
import app.scripting.trigger.JohnnyTrigger;
import app.scripting.trigger.MapEdgeTrigger;
import app.scripting.trigger.OfficersGuardTrigger;
import app.scripting.trigger.PosterTrigger;
import app.scripting.trigger.SniperTrigger;
import app.scripting.trigger.SpotterTrigger;
import app.scripting.trigger.ThomasIntroTrigger;
import app.scripting.trigger.Trigger;
import app.scripting.trigger.ViewLeftTrigger;
import app.scripting.trigger.ViewRightTrigger;
import app.sound.Ambience;
import app.ui.chapter.Chapter;
import app.view.align.ActorList;
import game.view.GameView;
import game.view.conversation.ConversationView;
import game.view.hero.ResumeHeroAfterAusweisExit;
import game.view.images.AnimatedImageMap;
import game.view.images.BitmapOverlay;
import game.view.images.layers.EffectLayer;
import game.view.scene.Flasher;

/**
 * The running level: hero, creatures, background and camera built by the BattlefieldLoader, the
 * layers drawn over them, the level's triggers and its interrupts (outro, retry).
 */
public class BattlefieldView {

    public final GameView gameView;
    /** The hero; triggers know him as player. */
    public HeroActor hero, player;
    /** The creatures of the level, set by the loader. */
    public FoeSet creatures;
    /** Battlefield id of the level (BattlefieldId.getId()). */
    public int mapId, battlefieldId;
    public final AnimatedImageMap imageMap;
    /** The camera: the viewport acts read. */
    public BattlefieldCamera camera;
    /** The background; its right end is the map end. */
    public BattlefieldBackground background;
    public final int viewportHeight;
    /** The loader that built the level; scene.level is the built level. */
    public BattlefieldLoader scene;
    public ActorList foeList;
    public List<SoundType> sounds;
    public List<Ambience> ambiences;
    /** Looped ambience of the level (gunfire, explosions), purged by purge_preset_sounds. */
    public AmbiancePlayer ambience;
    public final DrawOrder drawOrder;
    public AmbientLayer ambientLayer;
    public BitmapOverlay overlay;
    public final BattleHud hud;
    public final ConversationView conversation;
    public final EffectLayer effectLayer;
    public SpeechBubble balloon;
    public final SurfaceHolder surface;
    public final List<Trigger> triggers;
    public boolean loaded, isDialogue, inCombat, inGameOver, heroDied;
    public boolean mouseEventsDisabled, cameraSyncDisabled, showButtons, fadingOut, fadingIn;
    public String subtitle;
    public int touchX;
    /** Slot (use or walk) that an act keeps selected; the inventory is not refreshed meanwhile. */
    public ItemType keptItem;
    public Interrupt interrupt;
    public Flasher fadeFlasher, exitFlasher;
    /** The exit flasher was started for leaving the level, not for the hero's death. */
    public boolean exitStarted;
    /** Level and hero before this one was entered (null at the first level). */
    public final BattlefieldView previous;

    public BattlefieldView(GameView gameView) {
        this.gameView = gameView;
        // GameView stores this view only after the constructor, so this is still the old level.
        this.previous = gameView.getBattlefieldView();
        imageMap = new AnimatedImageMap(gameView);
        viewportHeight = gameView.getScreenRatios().height;
        drawOrder = new DrawOrder(gameView);
        hud = new BattleHud(gameView);
        conversation = new ConversationView(gameView);
        effectLayer = new EffectLayer(gameView);
        surface = gameView.getHolder();
        triggers = new ArrayList<>();
        showButtons = true;
        interrupt = Interrupt.none;
    }

    /**
     * Builds the level. Entered from a script (SceneType.battlefield) the hero of the previous
     * level goes on with his acts; from the scene map a new hero starts with the level's entry
     * script.
     */
    public void load(int mapId, SceneType sceneType) {
        this.mapId = mapId;
        this.battlefieldId = mapId;
        if (sceneType == SceneType.battlefield && gameView.getHeroActing() != null) {
            hero = (HeroActor) gameView.getHeroActing().creature;
        } else {
            hero = new HeroActor(CreatureType.hero, gameView);
            if (Chapter.getChapterType(gameView) == Chapter.chapter_fred) {
                // Fred in his own clothes (fred_priv_idle, fred_priv_execute, ...) until an entry
                // script gives him another key.
                hero.startAction("fred_priv");
            }
        }
        player = hero;
        if (mapId == BattlefieldId.battlefield10_ausweis.getId() && previous != null && previous.hero != null) {
            // Going into the ausweis close-up: remember where to put the hero back.
            gameView.setResumeHeroAfterAusweisExit(new ResumeHeroAfterAusweisExit(previous.mapId,
                    previous.hero.getMapX(), gameView.toVirtualY(previous.hero.y), previous.hero, previous.hero.idleAnimName));
        }
        scene = new BattlefieldLoader(this, sceneType, gameView);
        background.bitmap = background.image;
        camera.screenWidth = gameView.getScreenRatios().width;
        if (ambiences != null && !ambiences.isEmpty()) {
            ambience = new AmbiancePlayer(ambiences, gameView.getActivity());
        }
        triggers.addAll(triggersFor(mapId));
        // Creatures walk their "dest" acts only while the level runs.
        inCombat = true;
        // "load battlefield" blacks the screen out until the new level exists.
        gameView.setShouldPaintBlackScreen(false);
    }

    /**
     * The triggers of a level. Close-ups without a hero have none.
     */
    public List<Trigger> triggersFor(int mapId) {
        List<Trigger> list = new ArrayList<>();
        if (mapId == BattlefieldId.battlefield1_city.getId()) {
            list.add(new CitySearchTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield2_store.getId()) {
            list.add(new JohnnyTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield3_officers.getId()) {
            list.add(new OfficersGuardTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield4_platoon.getId()) {
            list.add(new PosterTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield7_basement.getId()) {
            list.add(new MapEdgeTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield20_execution.getId()) {
            list.add(new EndOfMapTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield21_medic.getId()) {
            list.add(new ThomasIntroTrigger(gameView));
            list.add(new HeroEndOfMapTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield22_wc.getId()) {
            list.add(new ViewLeftTrigger(gameView));
            list.add(new ViewRightTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield24_front.getId()) {
            list.add(new FrontLineTrigger(gameView));
            list.add(new HeroEndOfMapTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield25_tankcrew.getId()) {
            list.add(new SniperTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield26_hideout.getId()) {
            list.add(new SpotterTrigger(gameView));
            list.add(new HeroEndOfMapTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield28_end.getId()) {
            list.add(new GreetFrankTrigger(gameView));
            list.add(new HeroEndOfMapTrigger(gameView));
        } else if (mapId == BattlefieldId.battlefield5_home.getId() || mapId == BattlefieldId.battlefield6_farm.getId()
                || mapId == BattlefieldId.battlefield8_repair.getId() || mapId == BattlefieldId.battlefield9_johnny.getId()
                || mapId == BattlefieldId.battlefield27_escape.getId()) {
            list.add(new HeroEndOfMapTrigger(gameView));
        }
        return list;
    }

    /**
     * One frame of the level: active creatures and the hero move on, the camera follows the hero
     * and the level's triggers are tested.
     */
    public void update() {
        for (CreatureCore creature : creatures.all) {
            if (creature.active) {
                creature.update();
            }
        }
        hero.update();
        if (!cameraSyncDisabled) {
            camera.follow(hero.getX());
        }
        pollTriggers();
    }

    /**
     * Tests the triggers in order while the player controls the hero; the first that reports true
     * ends the round. Nothing is tested while a script runs, so a trigger's own scene is not
     * started again.
     */
    public void pollTriggers() {
        if (!loaded || isScripted() || interrupt != Interrupt.none || inGameOver) {
            return;
        }
        for (Trigger trigger : triggers) {
            if (trigger.isTriggered()) {
                return;
            }
        }
    }

    public void setInterrupt(Interrupt interrupt) {
        this.interrupt = interrupt;
        if (interrupt == Interrupt.end_of_game) {
            gameView.outroView.isVisible = true;
        } else if (interrupt == Interrupt.youre_dead) {
            heroDied = true;
            gameView.setRetryAfterYoureDeadVisible(true);
        }
    }

    /** The screen fade of the level (black), made on first use. */
    public Flasher getFadeFlasher(int duration) {
        if (fadeFlasher == null) {
            fadeFlasher = new Flasher(Color.BLACK, duration);
            fadeFlasher.fadeOut = false;
        }
        return fadeFlasher;
    }

    /** Fades the level to black in the given frames and holds it. */
    public Flasher fadeOut(int duration) {
        Flasher flasher = getFadeFlasher(duration);
        flasher.duration = duration;
        flasher.fadeOut = false;
        flasher.start(true);
        return flasher;
    }

    /** Fades the level in from black in the given frames. */
    public Flasher fadeIn(int duration) {
        Flasher flasher = getFadeFlasher(duration);
        flasher.duration = duration;
        flasher.start(false);
        return flasher;
    }

    /**
     * The exit flasher: red while the hero lies dead, and once more (red after a death, else
     * black) when the level is to be left. GameView ends the level when it has stopped.
     */
    public Flasher getFlasher_Damage(int duration) {
        if (exitFlasher == null || gameView.shouldDestroyBattlefieldView && !exitStarted) {
            exitFlasher = new Flasher(heroDied ? Color.RED : Color.BLACK, duration);
            exitFlasher.fadeOut = false;
            exitFlasher.start(true);
            exitStarted = gameView.shouldDestroyBattlefieldView;
        }
        return exitFlasher;
    }

    public boolean hasSubtitle() {
        return subtitle != null;
    }

    /** The hero runs a script, so the player's taps wait. */
    public boolean isScripted() {
        return hero.animationController.isActive();
    }

    public boolean acceptsInput() {
        return !mouseEventsDisabled && interrupt == Interrupt.none;
    }

    /**
     * The hero runs a script, or a creature runs one and says it is busy meanwhile (Karel's
     * overlay, the commander's CPR).
     */
    public boolean isBusy() {
        if (hero.animationController.isActive()) {
            return true;
        }
        for (CreatureCore creature : creatures.all) {
            if (creature.animationController.isActive() && creature.isBusy()) {
                return true;
            }
        }
        return false;
    }

    /** Use and walk hints over creatures are hidden while scripts run or the buttons are off. */
    public boolean isLocked() {
        return !showButtons || isBusy();
    }

    /** Walks the hero to the tapped screen x. */
    public void walkTo(int x) {
        hero.walkTo(x);
    }

    public void showTouchMarker(int x, int y) {
        hud.showTouchMarker(x, y);
    }

    /**
     * Under a creature its shadow, over it the effects it left (dust, smoke).
     */
    public void drawDecorations(Canvas canvas, Creature sprite, boolean below) {
        if (!(sprite instanceof CreatureCore)) {
            return;
        }
        if (below) {
            ((CreatureCore) sprite).drawExtra(canvas);
        } else {
            effectLayer.drawFor(canvas, (CreatureCore) sprite);
        }
    }

    public void addEffect(CreatureCore creature, EffectType type, ItemStack image) {
        effectLayer.add(creature, type, image);
    }
}
