package app.battle.acts;

import app.game.engine.sound.Repeat;
import app.game.engine.sound.SoundType;

/**
 * The arguments of an ambiance act; sound and repeat are only set for start.
 */
public class AmbianceSpec {

    public final AmbianceAction action;
    public final SoundType sound;
    public final Repeat repeat;

    public AmbianceSpec(AmbianceAction action, SoundType sound, Repeat repeat) {
        this.action = action;
        this.sound = sound;
        this.repeat = repeat;
    }

    @Override
    public String toString() {
        return "AmbianceSpec{action=" + action + ", sound=" + sound + ", repeat=" + repeat + '}';
    }
}
