/*
 * Parses a text script of acts for one creature into a list of Act objects, then runs the list
 * step by step. Each act changes the creature, other creatures, the battlefield, the inventory,
 * story progress or sound. parseActs must be called first: it fills acts and sets actIndex to -1,
 * so the first advance() runs the first act. advance() runs the act at the next index and, in the
 * same call, goes on to the following ones while each act's type is auto-next; otherwise it
 * returns until advance() is called again, for example from skip(). Once the index passes the end,
 * finish(true) clears the script and tells the listener. The go act re-enters advance()
 * recursively, and proceed acts advance other creatures' animation controllers.
 */
package app.battle.acts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import game.view.GameView;
import app.bubble.SpeechBubble;
import app.battlefield.BattlefieldBackground;
import game.view.battle.BattlefieldView;
import app.game.engine.battlefield.Interrupt;
import app.creature.CreatureCore;
import game.view.scene.Flasher;
import app.battlefield.npc.HeroActor;
import app.game.core.action.WalkState;
import com.adventure.game.graphics.ActionState;
import game.view.images.AnimatedImageMap;
import app.graphics.ItemStack;
import game.view.images.ImageOptions;
import app.game.core.sprite.animation.effect.EffectType;
import game.view.inventory.ItemBar;
import game.view.inventory.InventoryItem;
import app.game.core.inventory.ItemType;
import game.view.progress.CompletedStories;
import app.game.core.story.CharacterState;
import app.progress.SceneType;
import app.game.core.story.StoryFlag;
import app.game.engine.scene.SceneLoader;
import app.screen.BitmapGoodies;
import app.screen.ScreenPositions;
import app.game.engine.sound.PlayMode;
import app.game.engine.sound.Repeat;
import app.audio.Sound;
import app.audio.AmbiancePlayer;
import app.game.engine.sound.SoundRequest;
import app.game.engine.sound.SoundType;
import app.creature2.CreatureType;
import app.util.Randoms;
import app.util.TextLayoutHelper;
import game.view.util.GraphicsUtilities;
import util.Geometry;

public class ActRunner {

    /**
     * The creature that the acts are applied to by default; "self" in act arguments refers to it,
     * and the parser is bound to it.
     */
    public final CreatureCore creature;
    public final GameView game;
    /**
     * One parser is reused for every script; parseActs resets its position and text before each
     * parse.
     */
    public final ActParser parser;
    /**
     * Optional callbacks: onActDone after skip(), and onActsFinished when finish(true) runs.
     */
    public ActListener listener = null;
    /**
     * Parsed acts of the current script; null before the first parse and again after finish().
     */
    public List<Act> acts = null;
    /**
     * Trimmed script text. jumpToMark searches it for the literal "mark [name]", and isActive and
     * toString read it; finish() sets it to null.
     */
    public String actText = null;
    /**
     * Index of the act being run. parseActs sets it to -1 so the first advance() lands on 0;
     * jumpToMark may move it backwards or forwards.
     */
    public int actIndex;
    /**
     * isActive() needs this to be true as well as actText being non-null.
     */
    public boolean running = false;

    public ActRunner(CreatureCore creature, GameView game) {
        this.creature = creature;
        this.game = game;
        this.parser = new ActParser(creature);
    }

    /**
     * Tokenizes the whole script in one pass and returns this runner, or null when the text has
     * nothing to parse. Each loop turn builds one Act: the first token picks the ActType, and the
     * type decides how many more tokens follow and which Act fields they fill. The loop ends when
     * fewer than two characters remain after the parser position. A failure before the Act exists
     * is rethrown, but a failure while reading its arguments is logged, and the partly filled Act
     * is still added.
     */
    public ActRunner parseActs(String actText) {
        if (!Geometry.hasText(actText)) {
            return null;
        }
        // The stored text is trimmed, but the parser reads the untrimmed argument, so parser
        // positions refer to the original string.
        this.actText = actText.trim();
        parser.position = 0;
        parser.text = actText;
        ArrayList<Act> list = new ArrayList<>();
        while (true) {
            Act act = null;
            try {
                // Once fewer than two characters remain, act stays null and the null check after
                // the try ends the parse.
                if (parser.position + 1 < parser.text.length()) {
                    ActType type = parser.parseType(parser.next());
                    act = new Act(type);
                    // For xy the next token is either a keyword (real, copy, add, sub) followed by
                    // coordinates, or the coordinate text itself. For example, "xy real 10,20"
                    // stores pos real, while "xy 10,20" stores pos xy with the token parsed as
                    // Coords.
                    if (type == ActType.xy) {
                        String token = parser.next();
                        if (token.equals(PositionType.real.name())) {
                            act.pos = PositionType.real;
                            act.coords = parser.nextCoords();
                        } else if (token.equals(PositionType.copy.name()) || token.equals(PositionType.add.name())
                                || token.equals(PositionType.sub.name())) {
                            act.pos = PositionType.valueOf(token);
                            act.coords = parser.nextCoords();
                        } else {
                            act.pos = PositionType.xy;
                            act.coords = new Coords(token);
                        }
                    } else if (type == ActType.animate) {
                        act.animName = parser.next();
                        String token = parser.next();
                        if (AnimateType.exists(token)) {
                            if ((act.animType = AnimateType.valueOf(token)) == AnimateType.times) {
                                act.value = parser.nextInt();
                            }
                            act.animation = new AnimationSpec(parser.next());
                        } else {
                            act.animType = AnimateType.once;
                            act.animation = new AnimationSpec(token);
                        }
                    } else if (type == ActType.dest) {
                        // left and right need no further token. Every other target reads one
                        // token, which is either "backwards" followed by arguments or a single
                        // destination value.
                        DestType target = DestType.valueOf(parser.next());
                        act.target = target;
                        if (target != DestType.left && target != DestType.right) {
                            String token = parser.next();
                            // "backwards" sets flag, which faceWalkDirection reads later. Target x
                            // then takes a single integer and the other targets take a coordinate
                            // pair.
                            if (token.equals("backwards")) {
                                act.flag = true;
                                if (act.target == DestType.x) {
                                    act.value = parser.nextInt();
                                } else {
                                    act.coords = parser.nextCoords();
                                }
                            } else {
                                // A coordinate pair ("x,y" or "x y"), else a number, else a name
                                boolean isPair = true;
                                String separator = ",";
                                try {
                                    if (!token.contains(",")) {
                                        separator = " ";
                                    }
                                    // Examples traced: "120,40" splits on the comma into two
                                    // integers and becomes a pair. "120" has no comma, splits on
                                    // space into one part, so parts[1] throws and the catch marks
                                    // it as not a pair. "hero" splits into one part and fails the
                                    // same way.
                                    String[] parts = token.split(separator, -1);
                                    parts[0] = parts[0].trim();
                                    parts[1] = parts[1].trim();
                                    if (!Geometry.isInteger(parts[0]) || !Geometry.isInteger(parts[1])) {
                                        isPair = false;
                                    }
                                } catch (Exception ignored) {
                                    isPair = false;
                                }
                                if (isPair) {
                                    act.coords = new Coords(token);
                                } else {
                                    boolean isNumber = false;
                                    try {
                                        isNumber = Geometry.isInteger(token.trim());
                                    } catch (Exception ignored) {
                                        // Not a number; treated as a name below
                                    }
                                    if (isNumber) {
                                        // Reached for a lone integer such as "120", which becomes
                                        // act.value; a token like "hero" instead becomes act.name,
                                        // for a foe target.
                                        act.value = Integer.valueOf(token);
                                    } else {
                                        act.name = token;
                                    }
                                }
                            }
                        }
                    } else if (type == ActType.direction || type == ActType.dir || type == ActType.done
                            || type == ActType.undone || type == ActType.state || type == ActType.unstate) {
                        act.name = parser.next();
                    } else if (type == ActType.unmove) {
                        act.movement = MovementType.valueOf(parser.next());
                    } else if (type == ActType.movement || type == ActType.move) {
                        act.movement = MovementType.valueOf(parser.next());
                        act.name = parser.next();
                    } else if (type == ActType.proceed || type == ActType.proceedwait) {
                        act.name = parser.next();
                    } else if (type == ActType.resize) {
                        act.value = parser.nextInt();
                    } else if (type == ActType.alpha || type == ActType.alphawait) {
                        // Both "alpha default" and "alpha <type> default" end with
                        // AlphaType.Default, and only a numeric amount sets value. For example,
                        // "alpha value 128" gives type value with 128.
                        String token = parser.next();
                        boolean useDefault = true;
                        if (!token.equalsIgnoreCase("default")) {
                            act.alphaType = AlphaType.valueOf(token);
                            String amount = parser.next();
                            if (!amount.equalsIgnoreCase("default")) {
                                act.value = Integer.parseInt(amount);
                                useDefault = false;
                            }
                        }
                        if (useDefault) {
                            act.alphaType = AlphaType.Default;
                        }
                    } else if (type == ActType.pause || type == ActType.idle) {
                        // idle always means one play of the idle animation; pause reads how many
                        // times it plays.
                        act.value = type == ActType.idle ? 1 : parser.nextInt();
                    } else if (type == ActType.alive || type == ActType.kill) {
                        act.name = parser.next();
                    } else if (type == ActType.item) {
                        act.itemAction = ItemAction.valueOf(parser.next());
                        ItemType itemType = ItemType.valueOf(parser.next());
                        act.itemType = itemType;
                        // keep is limited to the use and walk item types. advance() checks this
                        // again before storing the kept item.
                        if (act.itemAction == ItemAction.keep) {
                            Geometry.checkArgument(itemType == ItemType.use || itemType == ItemType.walk);
                        }
                    } else if (type == ActType.load) {
                        // Only battlefield loads read a level number; scene loads take no
                        // argument.
                        if ((act.load = LoadType.valueOf(parser.next())) == LoadType.battlefield) {
                            act.value = parser.nextInt();
                        }
                    } else if (type == ActType.adjust) {
                        act.setting = AdjustSetting.valueOf(parser.next());
                        if ((act.adjust = AdjustType.valueOf(parser.next())) == AdjustType.value) {
                            act.value = parser.nextInt();
                        }
                    } else if (type == ActType.system) {
                        SystemSetting setting = SystemSetting.valueOf(parser.next());
                        act.system = setting;
                        // These settings read one boolean. shaky_cam, fadeout and fadein read one
                        // integer, and any other setting reads nothing.
                        if (setting == SystemSetting.disable_mouse_events
                                || setting == SystemSetting.disable_camera_sync
                                || setting == SystemSetting.show_battlefield_buttons
                                || setting == SystemSetting.follow_hero_when_walking
                                || setting == SystemSetting.interrupt_end_of_game
                                || setting == SystemSetting.interrupt_youre_dead
                                || setting == SystemSetting.purge_preset_sounds) {
                            act.flag = parser.nextBoolean();
                        } else if (setting == SystemSetting.shaky_cam || setting == SystemSetting.fadeout
                                || setting == SystemSetting.fadein) {
                            act.value = parser.nextInt();
                        }
                    } else if (type == ActType.creature) {
                        act.name = parser.next();
                        // merge reads an image name and a reuse flag; every other creature setting
                        // reads one raw string argument, which advance() interprets.
                        if ((act.creatureSetting = CreatureSetting.valueOf(parser.next())) != CreatureSetting.merge) {
                            act.argument = parser.next();
                        } else {
                            act.bitmap = ItemStack.valueOf(parser.next());
                            act.flag = parser.nextBoolean();
                        }
                    } else if (type == ActType.sound) {
                        act.sound = SoundType.valueOf(parser.next());
                    } else if (type == ActType.ambiance) {
                        AmbianceAction action = AmbianceAction.valueOf(parser.next());
                        AmbianceSpec spec;
                        // stop and purge carry no sound. Any other action than start throws here,
                        // and because act already exists, the catch below logs it and keeps the
                        // act with ambiance unset.
                        if (action == AmbianceAction.stop || action == AmbianceAction.purge) {
                            spec = new AmbianceSpec(action, null, null);
                        } else if (action == AmbianceAction.start) {
                            spec = new AmbianceSpec(action, SoundType.valueOf(parser.next()),
                                    Repeat.valueOf(parser.next()));
                        } else {
                            throw new IllegalStateException("Wrong " + action);
                        }
                        act.ambiance = spec;
                    } else if (type == ActType.call || type == ActType.callwait) {
                        act.name = parser.next();
                    } else if (type == ActType.mergebackground) {
                        act.bitmap = ItemStack.valueOf(parser.next());
                        act.coords = parser.nextCoords();
                        act.flag = parser.nextBoolean();
                    } else if (type == ActType.purge) {
                        act.purge = PurgeType.valueOf(parser.next());
                        act.bitmap = ItemStack.valueOf(parser.next());
                    } else if (type == ActType.method) {
                        act.name = parser.next();
                    } else if (type == ActType.magic) {
                        act.magicType = EffectType.valueOf(parser.next());
                        act.magicImage = ItemStack.valueOf(parser.next());
                    } else if (type == ActType.mark || type == ActType.go || type == ActType.text
                            || type == ActType.debug) {
                        act.name = parser.next();
                    }
                }
            } catch (Exception e) {
                // Errors raised before the Act exists, such as an unknown type token, are rethrown
                // and end the parse.
                if (act == null) {
                    throw e;
                }
                // The partly parsed action is kept and parsing goes on
                Log.w(null, "ERROR parsing act at action: " + act.type.name());
                Log.w(null, "ACT: " + parser.text);
            }
            // A null act means the end of the text was reached. The list is published and actIndex
            // is set just before its first element.
            if (act == null) {
                this.acts = list;
                this.actIndex = -1;
                return this;
            }
            list.add(act);
        }
    }

    /**
     * Needs actIndex inside the list; hasActs() only checks that the list is non-empty, not that
     * the index is in range.
     */
    public Act currentAct() {
        return hasActs() ? acts.get(actIndex) : null;
    }

    public boolean hasActs() {
        return acts != null && !acts.isEmpty();
    }

    /**
     * True while the index has not run past the last act. A finished runner has acts null and so
     * returns false.
     */
    public boolean hasMoreActs() {
        return acts != null && actIndex < acts.size();
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    public void advance() {
        actIndex++;

        if (hasMoreActs()) {
            while (true) {
                boolean nextActAutomatically = false;
                if (hasMoreActs()) {
                    Act act = acts.get(actIndex);
                    // Door de opgegeven Act heenlopen
                    if (act.type == ActType.xy) {
                        switch (act.pos) {
                            case add:
                                // add and sub move relative to the current position in raw units,
                                // adding the anchor offset back to getX(), while y changes by the
                                // raw amount.
                                creature.x = creature.getX() + act.coords.x + creature.getAnchorOffset();
                                creature.y = creature.y + act.coords.y;
                                break;
                            case sub:
                                creature.x = creature.getX() - act.coords.x + creature.getAnchorOffset();
                                creature.y = creature.y - act.coords.y;
                                break;
                            case copy:
                                // copy converts script coordinates to screen units and subtracts
                                // the battlefield camera's horizontal scroll.
                                creature.x = game.toScreenX(act.coords.x) - game.getBattlefieldView().camera.scrollX;
                                creature.y = game.toScreenY(act.coords.y);
                                break;
                            case real:
                                // real uses the coordinates as given, with no screen scaling.
                                creature.x = act.coords.x;
                                creature.y = act.coords.y;
                                // Zet camera only als de huidige creature de hero is
                                if (creature.isHero() && !game.getBattlefieldView().cameraSyncDisabled) {
                                    HeroActor hero = game.getBattlefieldView().hero;
                                    // The destination is the hero's own current position, and x
                                    // and y are then reset to 0, so the stepping loop below brings
                                    // the hero back to where it stood by calling step()
                                    // repeatedly.
                                    hero.setDestination(hero.getX(), hero.y);
                                    hero.x = 0;
                                    hero.y = 0;
                                    // This steps the hero synchronously from 0,0 to its own anchor
                                    // within this call. The loop ends only when step reaches
                                    // the destination.
                                    while (!hero.isAtDestination()) {
                                        hero.step();
                                    }
                                }
                                break;
                            default:
                                // Plain xy coordinates are scaled to screen units, with no camera
                                // correction.
                                creature.x = game.toScreenX(act.coords.x);
                                creature.y = game.toScreenY(act.coords.y);
                                // Zet camera only als de huidige creature de hero is
                                if (creature.isHero() && !game.getBattlefieldView().cameraSyncDisabled) {
                                    HeroActor hero = game.getBattlefieldView().hero;
                                    hero.setDestination(hero.getX(), hero.y);
                                    hero.x = 0;
                                    hero.y = 0;
                                    while (!hero.isAtDestination()) {
                                        hero.step();
                                    }
                                }
                                break;
                        }
                    } else if (act.type == ActType.animate) {
                        animate(act);
                    } else if (act.type == ActType.dest) {
                        // The three absolute targets share one path: a screen point is built,
                        // shifted by the camera correction when the creature is the hero, set as
                        // destination, and then the walk direction is chosen before stopWalking()
                        // is called.
                        if (act.target == DestType.xy || act.target == DestType.x || act.target == DestType.real) {
                            Point destination = null;
                            if (act.target == DestType.xy) {
                                // xy scales both coordinates; x scales only the horizontal value
                                // and keeps the current y; real uses raw coordinates.
                                destination = new Point(
                                        creature.game.toScreenX(act.coords.x),
                                        creature.game.toScreenY(act.coords.y));
                            } else if (act.target == DestType.x) {
                                destination = new Point(
                                        game.toScreenX(act.value),
                                        creature.y);
                            } else if (act.target == DestType.real) {
                                destination = new Point(act.coords.x, act.coords.y);
                            } else {
                                throw new IllegalStateException("Wrong");
                            }
                            if (creature.isHero()) {
                                destination.x = destination.x - game.getCameraCorrectedX();
                            }
                            creature.setDestination(destination.x, destination.y);
                            faceWalkDirection(act);
                            creature.stopWalking();
                        } else if (act.target == DestType.foe) {
                            // foe makes the creature target either the hero or the creature
                            // registered under the named CreatureType.
                            if (act.name.equals("hero")) {
                                creature.setTarget(game.getBattlefieldView().hero, false);
                            } else {
                                CreatureType ct = CreatureType.valueOf(act.name);
                                creature.setTarget(game.getBattlefieldView().creatures.get(ct), false);
                            }
                        } else if (act.target == DestType.add) {
                            // Relative destinations scale the offset to screen units. For example,
                            // with getX() 100, anchor offset 20 and a scaled offset of 50, the
                            // destination x is 170.
                            creature.setDestination(
                                    creature.getX() + game.toScreenX(act.coords.x) + creature.getAnchorOffset(),
                                    creature.y + game.toScreenY(act.coords.y));
                            faceWalkDirection(act);
                        } else if (act.target == DestType.sub) {
                            creature.setDestination(
                                    creature.getAnchorOffset() + (creature.getX() - game.toScreenX(act.coords.x)),
                                    creature.y - game.toScreenY(act.coords.y));
                            faceWalkDirection(act);
                        } else if (act.target == DestType.left) {
                            // Minus the sprite width puts the destination just past the left edge,
                            // so the whole sprite walks out of view.
                            creature.setDestination(-creature.sprite.width, creature.y);
                            faceWalkDirection(act);
                            creature.stopWalking();
                        } else if (act.target == DestType.right) {
                            // The right edge is the camera width, corrected for the camera when
                            // the mover is the hero.
                            int dest = game.getBattlefieldView().camera.width;
                            if (creature.isHero()) {
                                dest = dest - game.getCameraCorrectedX();
                            }
                            creature.setDestination(
                                    dest,
                                    creature.y);
                            faceWalkDirection(act);
                            creature.stopWalking();
                        } else {
                            throw new IllegalStateException(creature.type.name() + ". ACT: " + actText);
                        }

                        // Sorts the battlefield creatures after the hero gets a new destination or
                        // target.
                        if (creature.isHero()) {
                            game.getBattlefieldView().creatures.sort();
                        }
                    } else if (act.type == ActType.direction || act.type == ActType.dir) {
                        // "left" and "right" turn towards the extreme x values -9999 and 9999.
                        // "dest" faces the current destination, and any other name is looked up as
                        // a CreatureType and faced.
                        switch (act.name) {
                            case "hero":
                                creature.turnTowards(game.getBattlefieldView().hero.getX());
                                break;
                            case "left":
                                creature.turnTowards(-9999);
                                break;
                            case "right":
                                creature.turnTowards(9999);
                                break;
                            case "battlefield":
                                ScreenPositions sp = game.getScreenPositions();
                                // A creature on the left half of the screen faces right and
                                // otherwise faces x 0. For example, with width 800, x 300 is below
                                // 400, so it faces right.
                                if (creature.getX() < (sp.width / 2)) {
                                    creature.turnTowards(9999);
                                } else {
                                    creature.turnTowards(0);
                                }
                                break;
                            case "dest":
                                creature.turnTowards(creature.getDestinationX());
                                break;
                            default:
                                CreatureCore c = game.getBattlefieldView().creatures.get(CreatureType.valueOf(act.name));
                                creature.turnTowards(c.getX());
                                break;
                        }
                    } else if (act.type == ActType.movement || act.type == ActType.move) {
                        if (act.movement == MovementType.idle) {
                            // flag starts the named action at once; in every case the name is
                            // stored and used for later idle or walk animation.
                            if (act.flag) {
                                creature.startAction(act.name);
                            }
                            creature.idleAnimName = act.name;
                        } else if (act.movement == MovementType.walk) {
                            if (act.flag) {
                                creature.startAction(act.name);
                            }
                            creature.walkAnimName = act.name;
                        } else {
                            throw new IllegalStateException("Ongeldige movement '" + act.movement.name());
                        }
                    } else if (act.type == ActType.proceed || act.type == ActType.proceedwait) {
                        // proceed advances other creatures' act lists. Each one is made to stop
                        // walking first, and "all" and "foes" skip this creature, inactive
                        // creatures and creatures with no acts left.
                        switch (act.name) {
                            case "all":
                                for (CreatureCore c : game.getBattlefieldView().creatures.all) {
                                    if (c != creature && c.active && c.animationController.hasMoreActs()) {
                                        c.stopWalking();
                                        c.animationController.advance();
                                    }
                                }
                                break;
                            case "foes":
                                for (CreatureCore c : game.getBattlefieldView().creatures.all) {
                                    if (c != creature && !c.isHero() && c.active && c.animationController.hasMoreActs()) {
                                        c.stopWalking();
                                        c.animationController.advance();
                                    }
                                }
                                break;
                            case "hero":
                                // The hero is advanced without the hasMoreActs check used for the
                                // other targets.
                                game.getBattlefieldView().hero.stopWalking();
                                game.getBattlefieldView().hero.animationController.advance();
                                break;
                            default:
                                CreatureType crt = CreatureType.valueOf(act.name);
                                CreatureCore c = game.getBattlefieldView().creatures.get(crt);
                                Geometry.checkNotNull(c, "Kan creatureType '" + act.name + "' niet vinden voor proceed action!");
                                if (c.animationController.hasMoreActs()) {
                                    c.stopWalking();
                                    c.animationController.advance();
                                }
                                break;
                        }
                    } else if (act.type == ActType.pause || act.type == ActType.idle) {
                        // Removes the base name and one separator character from the idle
                        // animation name. For example, base "wolf" and idle name "wolf_idle" give
                        // "idle".
                        String animRes = creature.idleAnimName.substring(creature.getBaseName().length() + 1);
                        ActionState animation = creature.getAnimation(animRes);
                        animation.active = true;
                        // The idle animation plays act.value times; for idle that is 1 and for
                        // pause it is the parsed count.
                        animation.setMode(AnimateType.times, act.value);
                        animation.start();
                    } else if (act.type == ActType.alpha || act.type == ActType.alphawait) {
                        applyAlpha(act);
                    } else if (act.type == ActType.resize) {
                        // The value is a percentage: 150 gives scale 1.5 and 100 the normal size.
                        creature.sprite.scale = (double) act.value / 100;
                    } else if (act.type == ActType.adjust) {
                        boolean success = false;
                        // Only speed can be adjusted: value sets the parsed speed, Default
                        // restores the creature type's own speed, and every other combination
                        // throws.
                        if (act.adjust == AdjustType.value) {
                            if (act.setting == AdjustSetting.speed) {
                                creature.setSpeed(act.value);
                                success = true;
                            } else {
                                throw new IllegalStateException("Wrong");
                            }
                        } else if (act.adjust == AdjustType.Default) {
                            if (act.setting == AdjustSetting.speed) {
                                creature.setSpeed(creature.type.getSpeed());
                                success = true;
                            }
                        }

                        if (!success) {
                            throw new IllegalStateException("Onjuiste adjust setting: '" + act.adjust.name() + "' value: '" + act.adjust.name() + "'");
                        }
                    } else if (act.type == ActType.system) {
                        boolean success = true;
                        if (act.system == SystemSetting.disable_mouse_events) {
                            game.getBattlefieldView().mouseEventsDisabled = act.flag;
                        } else if (act.system == SystemSetting.disable_camera_sync) {
                            game.getBattlefieldView().cameraSyncDisabled = act.flag;
                        } else if (act.system == SystemSetting.show_battlefield_buttons) {
                            game.getBattlefieldView().showButtons = act.flag;
                        } else if (act.system == SystemSetting.follow_hero_when_walking) {
                            game.getBattlefieldView().hero.followWhenWalking = act.flag;
                        } else if (act.system == SystemSetting.interrupt_end_of_game) {
                            // Setting either interrupt flag to false clears the interrupt to none,
                            // whichever interrupt was active.
                            if (act.flag) {
                                game.getBattlefieldView().setInterrupt(Interrupt.end_of_game);
                            } else {
                                game.getBattlefieldView().setInterrupt(Interrupt.none);
                            }
                        } else if (act.system == SystemSetting.interrupt_youre_dead) {
                            if (act.flag) {
                                game.getBattlefieldView().setInterrupt(Interrupt.youre_dead);
                            } else {
                                game.getBattlefieldView().setInterrupt(Interrupt.none);
                            }
                        } else if (act.system == SystemSetting.shaky_cam) {
                            game.setShakeCamValue(act.value);
                        } else if (act.system == SystemSetting.fadeout) {
                            // The fade duration comes from act.value, and the listener is given
                            // this runner's creature so that the end of the fade can be handled.
                            Flasher fadeAnim = game.getBattlefieldView().fadeOut(act.value);
                            fadeAnim.onFadedOut = new FadeOutListener(creature);
                            game.getBattlefieldView().fadingOut = true;
                        } else if (act.system == SystemSetting.fadein) {
                            Flasher fadeAnim = game.getBattlefieldView().fadeIn(act.value);
                            fadeAnim.onFadedIn = new FadeInListener(creature);
                            game.getBattlefieldView().fadingIn = true;
                        } else if (act.system == SystemSetting.purge_preset_sounds) {
                            if (game.getBattlefieldView().ambience != null) {
                                game.getBattlefieldView().ambience.purge();
                            }
                        } else {
                            success = false;
                        }

                        if (!success) {
                            throw new IllegalStateException("Onjuiste enable setting: '" + act.system.name() + "' boolean: " + act.flag);
                        }
                    } else if (act.type == ActType.creature) {
                        boolean success = true;
                        CreatureType creatureType;
                        // "self" means this runner's creature. A type whose isHero() is true
                        // resolves to the battlefield hero, and any other type resolves through
                        // the creature list.
                        if (act.name.equals("self")) {
                            creatureType = creature.type;
                        } else {
                            creatureType = CreatureType.valueOf(act.name);
                        }

                        CreatureCore c;
                        if (creatureType.isHero()) {
                            c = game.getBattlefieldView().hero;
                        } else {
                            c = game.getBattlefieldView().creatures.get(creatureType);
                        }

                        final String value = act.argument;
                        if (act.creatureSetting == CreatureSetting.alpha) {
                            // "default" restores full opacity 255; any other argument is parsed as
                            // an integer alpha.
                            if (value.equalsIgnoreCase("default")) {
                                c.paint.setAlpha(255);
                            } else {
                                c.paint.setAlpha(Integer.parseInt(value));
                                Integer alphaInt = Integer.parseInt(value);
                            }
                            c.refreshPaint();
                        } else if (act.creatureSetting == CreatureSetting.merge) {
                            // Draw the creature onto the battlefield background and remove it
                            BattlefieldBackground bfi = game.getBattlefieldView().background;
                            ItemStack mergeName = act.bitmap;
                            boolean attemptReuse = act.flag;
                            ImageOptions options = new ImageOptions();
                            options.config = bfi.gameView.getBitmapGoodies().getDefaultConfig();
                            AnimatedImageMap battleImageMap = bfi.gameView.getBattleImageMap();
                            String name = mergeName.name();
                            // The image is looked up under the merge name for both arguments, and
                            // only the first bitmap is drawn. It is painted with the creature's
                            // paint at the creature's position, plus the anchor offset, into the
                            // background bitmap before the creature is removed.
                            Bitmap[] bitmaps = battleImageMap.getBitmaps(name, name, attemptReuse, options);
                            Geometry.checkNotNull(bitmaps, "Waarde mag niet null zijn");
                            Canvas canvas = new Canvas(bfi.bitmap);
                            Bitmap bitmap = bitmaps[0];
                            canvas.drawBitmap(bitmap, c.getX() + c.getAnchorOffset(), c.y, c.paint);
                            c.remove();
                        } else if (act.creatureSetting == CreatureSetting.key) {
                            c.startAction(value);
                        } else if (act.creatureSetting == CreatureSetting.checkable) {
                            // Only the exact string "true" enables checking; any other value,
                            // including "True", disables it.
                            c.checkable = value.equals("true");
                        } else if (act.creatureSetting == CreatureSetting.zindex) {
                            c.sprite.zIndex = Integer.parseInt(value);
                        } else if (act.creatureSetting == CreatureSetting.direction) {
                            // "left" turns towards x 0, "right" towards 9999, and "current" faces
                            // this runner's creature; other values leave the direction unchanged.
                            switch (value) {
                                case "right":
                                    c.turnTowards(9999);
                                    break;
                                case "left":
                                    c.turnTowards(0);
                                    break;
                                case "current":
                                    c.turnTowards(creature.getX());
                                    break;
                            }
                        } else {
                            success = false;
                        }

                        if (!success) {
                            throw new IllegalStateException("Onjuiste adjust creature setting: '" + act.creatureSetting.name() + "'");
                        }
                    } else if (act.type.equals(ActType.sound)) {
                        creature.playSound(act.sound);
                    } else if (act.type.equals(ActType.ambiance)) {
                        String debugLog = "Ambiance for " + creature.type.name() + ": " + act.ambiance
                                + ". Creatue has keys in map?: "
                                + game.getActivity().getAmbiancePlayers().containsKey(creature.type);

                        AmbianceSpec amb = act.ambiance;
                        // start puts a new player on the extra channel into the ambiance map for
                        // this creature type; an earlier entry is stopped and released. Loop repeat
                        // plays as a loop, anything else plays once.
                        if (amb.action == AmbianceAction.start) {
                            SoundRequest sp = new SoundRequest(amb.sound,
                                    amb.repeat == Repeat.loop ? PlayMode.extra_play_loop : PlayMode.extra_play_once);
                            AmbiancePlayer mp = new AmbiancePlayer(Sound.extra, game.getActivity());
                            AmbiancePlayer earlier = game.getActivity().getAmbiancePlayers().put(creature.type, mp);
                            if (earlier != null) {
                                earlier.purge();
                            }
                            mp.play(sp);
                        } else if (amb.action == AmbianceAction.stop) {
                            // stop and purge both go through the activity's stopAmbiance for this
                            // creature type and differ only in the boolean passed.
                            game.getActivity().stopAmbiance(creature.type, false);
                        } else if (amb.action == AmbianceAction.purge) {
                            game.getActivity().stopAmbiance(creature.type, true);
                        } else {
                            throw new IllegalStateException("Wrong!");
                        }
                    } else if (act.type == ActType.wait) {
                        // Gebruik de huidige idle-animatie en herhaal die om het wachten te simuleren.
                        String loopAnimation = creature.idleAnimName.substring(creature.getBaseName().length() + 1);
                        AnimateType at = AnimateType.repeat;
                        int mxFrames = -1;
                        String animValue = Geometry.getAnimationDefinition(
                                creature.getBaseName(),
                                loopAnimation).getAct();
                        ActionState currentAnim = creature.getAnimation(loopAnimation);
                        currentAnim.active = true;
                        // Frames come from the creature's stored definition for its idle
                        // animation. Index -1 followed by reset() starts from the beginning, and
                        // repeat mode keeps the animation looping until another act replaces it.
                        currentAnim.frames = animValue.trim().split(" ", -1);
                        currentAnim.frameIndex = mxFrames;
                        currentAnim.reset();
                        currentAnim.setMode(at, null);
                        creature.sprite.animation.randomizeFrame();
                    } else if (act.type == ActType.done) {
                        CompletedStories done = game.getGameProgress().completedStories;
                        int id = StoryFlag.valueOf(act.name).getId();
                        // Story ids are changed while locked on the ids collection itself, which
                        // the undone act also uses.
                        synchronized (done.ids) {
                            done.ids.add(id);
                        }
                    } else if (act.type == ActType.state) {
                        game.getGameProgress().characterStates.states.add(CharacterState.valueOf(act.name));
                    } else if (act.type == ActType.kill) {
                        CreatureCore c;
                        // kill accepts "hero", "self" or a CreatureType name, and removes the
                        // resolved creature.
                        if (act.name.equals("hero")) {
                            c = game.getBattlefieldView().hero;
                        } else if (act.name.equals("self")) {
                            c = creature;
                        } else {
                            CreatureType ct = CreatureType.valueOf(act.name);
                            c = game.getBattlefieldView().creatures.get(ct);
                        }

                        c.remove();
                    } else if (act.type == ActType.purge) {
                        if (act.purge == PurgeType.image) {
                            game.getBattleImageMap().purge(act.bitmap.getName());
                        } else {
                            throw new IllegalStateException("Wrong!");
                        }
                    } else if (act.type == ActType.alive) {
                        // alive refuses the hero; "self" or a named creature is marked active.
                        if (act.name.equals("hero")) {
                            throw new IllegalStateException("Kan hero niet alive maken..");
                        }
                        CreatureCore c;
                        if (act.name.equals("self")) {
                            c = creature;
                        } else {
                            CreatureType ct = CreatureType.valueOf(act.name);
                            c = game.getBattlefieldView().creatures.get(ct);
                        }
                        c.active = true;
                    } else if (act.type == ActType.item) {
                        act.itemAction.name();
                        act.itemType.name();
                        if (act.itemAction == ItemAction.add) {
                            // Adding updates the visible item bar and the saved item types, then
                            // plays a pickup sound.
                            game.getInventoryView().itemBar.add(act.itemType);
                            game.getInventoryView().itemBar.refresh();
                            game.getGameProgress().getItemTypes().add(act.itemType);
                            game.playSound(SoundType.general_stick1);
                        } else if (act.itemAction == ItemAction.remove) {
                            ItemBar inventory = game.getInventoryView().itemBar;
                            // Only the first matching item is removed from the bar, and the loop
                            // stops right after the removal. The bar offset is then reset to its
                            // start.
                            for (InventoryItem item : inventory.items) {
                                if (item.getInventoryItemType() == act.itemType) {
                                    inventory.items.remove(item);
                                    break;
                                }
                            }
                            inventory.offset = inventory.startOffset;
                            game.getGameProgress().getItemTypes().remove(act.itemType);
                        } else if (act.itemAction == ItemAction.keep) {
                            // Mag alleen bij U-Type action gebruikt worden (naast walk type)
                            if (act.itemType != ItemType.use && act.itemType != ItemType.walk) {
                                throw new IllegalStateException("alleen item keep [use|walk] toegestaan");
                            }
                            // The kept item blocks the item bar refresh in finish() while it is
                            // set.
                            game.getBattlefieldView().keptItem = act.itemType;
                        } else {
                            throw new IllegalStateException("unknow item action " + act.itemAction);
                        }
                    } else if (act.type == ActType.load) {
                        if (act.load == LoadType.battlefield) {
                            String loadDebugLog = "------------------------ load battlefield " + act.value;
                            // The hero's animation controller is handed to the game before the
                            // level number in act.value is started.
                            game.setHeroActing(game.getBattlefieldView().hero.animationController);
                            game.setShouldPaintBlackScreen(true);
                            game.startLevel(act.value, SceneType.battlefield, false);
                            game.getInventoryView().itemBar.refresh();
                        } else if (act.load == LoadType.scene) {
                            // Marks the battlefield view for destruction before the scene loader
                            // prepares and shows the scene.
                            game.setShouldDestroyBattlefieldView(true);
                            if (game.isBattlefield()) {
                                Objects.requireNonNull(game.getBattlefieldView().surface);
                            }
                            game.getInventoryView().itemBar.refresh();
                            SceneLoader.prepare(game);
                            game.getSceneView().show(66);
                        } else {
                            throw new IllegalStateException("Unknown " + act.load);
                        }
                    } else if (act.type == ActType.undone) {
                        CompletedStories done = game.getGameProgress().completedStories;
                        int id = StoryFlag.valueOf(act.name).getId();
                        synchronized (done.ids) {
                            // Same lock as the done act, so adding and removing ids never overlap.
                            done.ids.remove(id);
                        }
                    } else if (act.type == ActType.unstate) {
                        game.getGameProgress().characterStates.states.remove(CharacterState.valueOf(act.name));
                    } else if (act.type == ActType.unmove) {
                        if (act.movement == MovementType.idle) {
                            creature.resetIdle();
                        } else if (act.movement == MovementType.walk) {
                            // Walking falls back to the default "<base>_walk" animation from its
                            // first frame, while idle is reset by resetIdle().
                            creature.walkAnimName = creature.getBaseName() + "_walk";
                            creature.frameIndex = 0;
                        } else {
                            throw new IllegalStateException("Ongeldige movement '" + act.movement.name());
                        }
                    } else if (act.type == ActType.hide || act.type == ActType.show) {
                        int ALPHA_HIDDEN = 0;
                        int ALPHA_VISIBLE = 255;
                        // hide and show are rewritten as value alpha acts, 0 or 255, on the act
                        // itself before applyAlpha runs.
                        act.value = (act.type == ActType.hide) ? ALPHA_HIDDEN : ALPHA_VISIBLE;
                        act.alphaType = AlphaType.value;
                        applyAlpha(act);
                    } else if (act.type == ActType.call || act.type == ActType.callwait) {
                        callByReflection(act);
                    } else if (act.type == ActType.mergebackground) {
                        mergeBackground(act);
                    } else if (act.type() == ActType.method) {
                        failUnknownCall(act);
                    } else if (act.type() == ActType.magic) {
                        applyMagic(act);
                    } else if (act.type() == ActType.mark) {
                        // Do nothing with marks
                    } else if (act.type() == ActType.go) {
                        jumpToMark(act);
                    } else if (act.type() == ActType.text) {
                        showBalloon(act);
                    } else if (act.type() == ActType.debug) {
                        debugLog(act);
                    } else {
                        throw new IllegalStateException();
                    }

                    // Auto-next types let the following act run in this same call. The hasActs()
                    // check stops the loop when a nested call, such as the advance() inside
                    // jumpToMark, has already finished the script.
                    if (hasActs() && act.type.isAutoNextAction()) {
                        // Als er nog een act is te parsen... controleer of er een manier
                        // is om automatisch verder te pagineren...
                        nextActAutomatically = true;
                    }
                } else {
                    // Beëindig uit de acts mode als er geen acts meer uit te voeren zijn
                    finish(true);
                }

                if (!nextActAutomatically) {
                    return;
                }

                // Only reached when the act just run was auto-next, so the following act runs
                // without waiting.
                actIndex++;
            }
        }

        // Beëindig uit de acts mode als er geen acts meer uit te voeren zijn
        finish(true);
    }

    @SuppressWarnings("FeatureEnvy")
    public final void faceWalkDirection(Act act) {
        if (act.flag) {
            // Achteruit lopen: het personage kijkt van de bestemming af.
            if (creature.canWalk()) {
                int dest = creature.getDestinationX();
                int x = creature.getX();
                creature.frameIndex = 0;
                if (dest < x) {
                    creature.walkState = WalkState.walkRight;
                } else {
                    creature.walkState = WalkState.walkLeft;
                }
            }
        } else {
            creature.walkTowardsPosition();
        }
    }

    /**
     * Shows the creature's text in the single speech bubble of the battlefield, creating it on
     * first use. The icon image is "balloon_" plus the speaker's base name, and the text is
     * resolved before it is laid out to fit the width.
     */
    public final void showBalloon(Act act) {
        CreatureCore speaker = creature;
        String text = act.name;
        BattlefieldView battlefieldView = speaker.game.getBattlefieldView();
        if (battlefieldView.balloon == null) {
            battlefieldView.balloon = new SpeechBubble(battlefieldView.gameView);
        }
        SpeechBubble balloon = battlefieldView.balloon;
        balloon.iconAnim = speaker;
        AnimatedImageMap imageMap = balloon.game.getBattlefieldView().imageMap;
        String imageName = "balloon_" + speaker.getBaseName();
        BitmapGoodies bitmapGoodies = balloon.game.getBitmapGoodies();
        if (bitmapGoodies.balloonOptions == null) {
            bitmapGoodies.balloonOptions = new ImageOptions();
        }
        balloon.iconBitmap = imageMap.getBitmap(imageName, false, bitmapGoodies.balloonOptions);
        ScreenPositions screenPositions = balloon.game.getScreenPositions();
        // Speaker on the left half: balloon goes to the right half of the screen
        balloon.textX = speaker.getX() + speaker.sprite.halfWidth < screenPositions.width / 2
                ? balloon.game.getScreenRatios().width / 2 + screenPositions.margin
                : screenPositions.margin;
        balloon.text = Geometry.resolveText(text, balloon.game);
        // The text block is 680 script units wide, converted to screen units, less the padding on
        // both sides.
        int maxWidth = balloon.game.toScreenX(680);
        int padding = screenPositions.padding;
        TextLayoutHelper bounds = balloon.layoutHelper;
        bounds.width = maxWidth - padding - padding;
        balloon.textLayout = GraphicsUtilities.layout(balloon.text, bounds);
        // The timestamp uses elapsedRealtime, so it is not affected by wall clock changes.
        balloon.lastUpdate = SystemClock.elapsedRealtime();
        balloon.visible = true;
    }

    public final void debugLog(Act act) {
        Log.i("mmb", act.name);
    }

    /**
     * Jumps to a named mark, picking at random when act.name lists several names separated by
     * commas. The name must appear literally as "mark [name]" in the script text, and the first
     * mark act whose name matches, ignoring case, becomes the current index. The advance() call
     * then moves to the act after that mark and runs from there.
     */
    public final void jumpToMark(Act act) {
        String[] marks = act.name.split(",", -1);
        for (int i = 0; i < marks.length; i++) {
            marks[i] = marks[i].trim();
        }
        int index = 0;
        if (marks.length > 1) {
            // With one name no random pick is made; with several, an index between 0 and the last
            // position is chosen.
            index = Randoms.between(0, marks.length - 1);
        }
        String markName = marks[index];
        boolean containsMark = actText.contains("mark [" + markName + "]");
        Geometry.checkCondition(containsMark, "Kan mark [" + markName + "] in act niet vinden. "
                + "Values van de mark [" + act.name + "], Act: " + actText);
        index = 0;
        boolean jumped = false;
        for (Act targetMark : acts) {
            if (targetMark.type == ActType.mark && targetMark.name.equalsIgnoreCase(markName)) {
                // actIndex points at the mark itself, and the advance() below steps past it.
                actIndex = index;
                jumped = true;
                break;
            }

            index++;
        }

        if (!jumped) {
            throw new IllegalStateException("Mark with value [" + markName + "] not found in "
                    + "values: [" + act.name + "] of act: " + actText);
        }
        advance();
    }

    /**
     * Hands the effect type and image on to the creature, which handles the effect itself.
     */
    public final void applyMagic(Act act) {
        EffectType magicType = act.magicType;
        ItemStack magicImage = act.magicImage;
        creature.notifyAction(magicType, magicImage);
    }

    public final void applyAlpha(Act act) {
        // Default restores full opacity and value sets act.value; both refresh the paint
        // afterwards.
        if (act.alphaType == AlphaType.Default) {
            creature.paint.setAlpha(255);
            creature.refreshPaint();
        } else if (act.alphaType == AlphaType.value) {
            creature.paint.setAlpha(act.value);
            creature.refreshPaint();
        } else if (act.alphaType == AlphaType.dest) {
            // dest only refreshes the paint and leaves the alpha as it was.
            int intervalTime = act.value;
            creature.refreshPaint();
        } else {
            throw new IllegalStateException("Onjuiste alpha type '" + act.alphaType.name()
                    + "' opgegeven");
        }
    }

    /**
     * "default" and "random" take the frames from the creature's stored definition for the named
     * animation, and any other spec is used as the space-separated frame list itself. "default" is
     * matched ignoring case, "random" only exactly. Random also starts the sprite on a random
     * frame.
     */
    public final void animate(Act act) {
        String requested = act.animation.value;
        String animValue = requested;
        if (requested.equalsIgnoreCase("default") || requested.equals("random")) {
            animValue = Geometry.getAnimationDefinition(creature.getBaseName(), act.animName).getAct();
        }
        ActionState currentAnim = creature.getAnimation(act.animName);
        currentAnim.active = true;
        currentAnim.frames = animValue.trim().split(" ", -1);
        // Index -1 followed by reset() starts playback from the first frame, in the mode and count
        // parsed for this act.
        currentAnim.frameIndex = -1;
        currentAnim.reset();
        currentAnim.setMode(act.animType, act.value);

        if (requested.equals("random")) {
            creature.sprite.animation.randomizeFrame();
        }
    }

    @SuppressWarnings("ChainedMethodCall")
    public final void callByReflection(Act act) {
        // "default" calls callDefault(). Otherwise the form is "method,arg": the arg is used only
        // when the second part is not blank, and later parts are ignored. Neither part is trimmed.
        if (act.name.toLowerCase().equals("default")) {
            creature.callDefault();
        } else {
            String[] split = act.name.split(",");
            // Format: "method, arg"
            Geometry.checkArgument(split.length > 0);

            String methodName = split[0];
            String arg = null;
            if (split.length > 1 && !split[1].trim().equals("")) {
                arg = split[1];
            }
            try {
                if (arg == null) {
                    // getMethod only finds public methods, so the named method must be public on
                    // the creature's class. Any failure is logged and the script goes on.
                    creature.getClass().getMethod(methodName).invoke(creature);
                } else {
                    creature.getClass().getMethod(methodName, String.class).invoke(creature, arg);
                }
            } catch (Exception e) {
                Log.i("mmb", "CALL BY REFLECTION FAILED.");
                Log.i("mmb", "method: " + methodName);
                Log.i("mmb", "arg: " + arg);
                e.printStackTrace();
            }
        }
    }

    /**
     * Merges the image at the raw act coordinates into the battlefield background, passing the
     * flag on.
     */
    public final void mergeBackground(Act act) {
        game.getBattlefieldView().background.merge(act.coords.x,
                act.coords.y, act.bitmap, act.flag);
    }

    /**
     * The method act type always fails when run.
     */
    public final void failUnknownCall(Act act) {
        throw new IllegalStateException("Unknown call " + act);
    }

    /**
     * Runs the next act or acts and then reports onActDone. It does nothing when no acts are
     * parsed.
     */
    public void skip() {
        if (hasActs()) {
            advance();
            if (listener != null) {
                listener.onActDone();
            }
        }
    }

    @Override
    public String toString() {
        return "Acting" +
                "{act='" + actText + '\'' +
                '}';
    }

    /**
     * Clears the script so that hasActs and hasMoreActs return false and isActive turns false.
     * onActsFinished is sent only when completed is true, and the item bar is refreshed only on an
     * idle battlefield with no kept item.
     */
    public void finish(boolean completed) {
        actText = null;
        acts = null;
        if (completed) {
            if (listener != null) {
                listener.onActsFinished();
            }
        }

        if (game.isBattlefield() && !game.getBattlefieldView().isBusy()
                && game.getBattlefieldView().keptItem == null) {
            game.getInventoryView().itemBar.refresh();
        }
    }

    /**
     * True only while a script is loaded and running is set.
     */
    public boolean isActive() {
        return actText != null && running;
    }

    /**
     * Receives the two moments that callers wait on: a skipped act, and the end of the script.
     */
    public interface ActListener {
        /**
         * Called after {@link ActRunner#skip()} moved on to the next act.
         */
        void onActDone();

        /**
         * Called when the acts are finished.
         */
        void onActsFinished();
    }
}
