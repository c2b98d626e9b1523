package app.battlefield.layout;

import app.creature2.CreatureType;
import app.game.core.battlefield.BattlefieldId;
import app.game.engine.sound.SoundType;
import app.sound.Ambience;
import com.adventure.game.graphics.sprite.AnimatedSprite;

import java.util.List;

/**
 * Plain holder for a built script. ScriptBuilderImpl.build sets every field except order.
 */
public class ScriptData {

    public double delay;
    public List<ScriptStep> steps;
    public List<AnimatedSprite> effects;
    public List<SoundType> sounds;
    public List<Ambience> ambiences;
    public List<?> extras;
    public int order;
    public BattlefieldId host;

    /** Battlefield whose ground the level walks on (the one whose background it shows). */
    public BattlefieldId terrain;

    public ScriptData() {
        effects = null;
    }

    /**
     * The close-ups (ausweis, suitcase, cpr) have no hero step, so their hero is never shown.
     */
    public boolean isHeroVisible() {
        for (ScriptStep step : steps) {
            if (step.target == CreatureType.hero) {
                return true;
            }
        }
        return false;
    }
}
