package app.battlefield.layout;

import app.game.core.battlefield.BattlefieldId;
import app.game.core.content.sprite.AnimatedSprite;
import app.game.core.media.Animation;
import app.game.core.media.SoundCue;

import java.util.List;

/**
 * Plain holder for a built script. ScriptBuilderImpl.build sets every field except order.
 */
public class ScriptData {

    public double delay;
    public List<ScriptStep> steps;
    public List<AnimatedSprite> effects;
    public List<Animation> animations;
    public List<SoundCue> sounds;
    public List<?> extras;
    public int order;
    public BattlefieldId host;

    public ScriptData() {
        effects = null;
    }
}
