/*
 * Collects script steps and ambience sounds through chained calls and packs them into a ScriptData
 * in build. add and addWithAction append steps, and setDelay changes the newest one. build hands
 * over the builder's own lists rather than copies.
 */
package app.battlefield.layout;

import app.creature2.CreatureType;
import app.game.core.battlefield.BattlefieldId;
import app.graphics.ItemStack;
import app.sound.Ambience;

import java.util.ArrayList;
import java.util.List;

public class ScriptBuilderImpl implements ScriptBuilder {

    /**
     * Given to ScriptData by reference, so steps added after build also show up in data that was
     * already built.
     */
    public final List<ScriptStep> steps;
    /**
     * Null until the first addAmbience call, so build passes null ambiences when none were added.
     */
    public List<Ambience> sounds;
    public double defaultDelay;
    /**
     * Not assigned in this class; build copies it into both host and terrain.
     */
    public BattlefieldId battlefield;

    public ScriptBuilderImpl() {
        this.steps = new ArrayList<>();
        this.sounds = null;
        this.defaultDelay = 1;
    }

    public ScriptBuilder addWithAction(CreatureType target, ItemStack action, boolean blocking) {
        ScriptStep step = new ScriptStep(target);
        step.action = action;
        step.blocking = blocking;
        steps.add(step);
        return this;
    }

    public ScriptBuilder addAmbience(Ambience sound) {
        if(this.sounds == null) {
            this.sounds = new ArrayList<>();
        }

        this.sounds.add(sound);
        SoundCategory randomSound = SoundCategory.randomSound;
        return this;
    }

    public ScriptData build() {
        ScriptData data = new ScriptData();
        data.steps = this.steps;
        data.host = this.battlefield;
        data.terrain = this.battlefield;
        data.delay = this.defaultDelay;
        data.effects = null;
        data.sounds = null;
        data.ambiences = this.sounds;
        data.extras = null;
        return data;
    }

    public ScriptBuilder setDelay(double delay) {
        // Only the most recently added step gets the delay, so an add call must come first; on an
        // empty list get(-1) throws IndexOutOfBoundsException.
        this.steps.get(this.steps.size()-1).delay = delay;
        return this;
    }

    public ScriptBuilder add(CreatureType target) {
        this.steps.add(new ScriptStep(target));
        return this;
    }
}
