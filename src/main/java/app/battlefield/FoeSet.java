package app.battlefield;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.creature.CreatureCore;
import app.creature2.CreatureType;
import game.view.GameView;
import game.view.battle.DrawOrder;

/**
 * The creatures of a level (without the hero), in the order the loader made them.
 */
public class FoeSet {

    public final GameView game;
    public final FoeFactory factory;
    public final List<CreatureCore> all;

    public FoeSet(GameView game) {
        this.game = game;
        this.factory = new FoeFactory(game);
        this.all = new ArrayList<>();
    }

    /** The creature of the type, or null when the level has none. */
    public CreatureCore find(CreatureType type) {
        synchronized (all) {
            for (CreatureCore creature : all) {
                if (creature.creatureType == type) {
                    return creature;
                }
            }
        }
        return null;
    }

    /** The creature of the type; the level must have one. */
    public CreatureCore get(CreatureType type) {
        CreatureCore creature = find(type);
        if (creature == null) {
            throw new IllegalStateException("No creature " + type + " on this battlefield");
        }
        return creature;
    }

    /**
     * The front-most active and targetable creature whose bounds hold the tapped point, or null.
     * Creatures drawn without the base frame (isVisible false, e.g. the suitcase digits) can still
     * be tapped; a hidden one refuses the tap itself (StaticSceneActor.onTouched, canStart).
     */
    public CreatureCore creatureAt(int x, int y) {
        List<CreatureCore> ordered;
        synchronized (all) {
            ordered = new ArrayList<>(all);
        }
        Collections.sort(ordered, game.getBattlefieldView().drawOrder.comparator);
        for (int i = ordered.size() - 1; i >= 0; i--) {
            CreatureCore creature = ordered.get(i);
            if (creature.active && creature.isTargetable()) {
                Rect bounds = creature.getBounds(true);
                if (bounds != null && bounds.contains(x, y)) {
                    return creature;
                }
            }
        }
        return null;
    }

    /**
     * Puts the creatures in drawing order: the draw order of the level is sorted, the list here
     * keeps the loader's order, so a loop that is going through the creatures (the loader's
     * skips, a frame's updates, a proceed) reaches each creature once when a script moves the hero.
     */
    public void sort() {
        DrawOrder drawOrder = game.getBattlefieldView().drawOrder;
        Collections.sort(drawOrder.sprites, drawOrder.comparator);
    }
}
