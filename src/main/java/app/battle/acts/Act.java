package app.battle.acts;

import app.game.core.inventory.ItemType;
import app.game.core.sprite.animation.effect.EffectType;
import app.game.engine.sound.SoundType;
import app.graphics.ItemStack;

/**
 * One parsed act of a script: its type and the arguments ActRunner reads for that type. Fields
 * an act type does not use stay at their defaults.
 */
public class Act {

    public final ActType type;
    public PositionType pos;
    public Coords coords;
    public String animName;
    public AnimateType animType;
    public AnimationSpec animation;
    public int value;
    public DestType target;
    public boolean flag;
    public String name;
    public MovementType movement;
    public AlphaType alphaType;
    public ItemAction itemAction;
    public ItemType itemType;
    public LoadType load;
    public AdjustSetting setting;
    public AdjustType adjust;
    public SystemSetting system;
    public CreatureSetting creatureSetting;
    public String argument;
    public ItemStack bitmap;
    public SoundType sound;
    public AmbianceSpec ambiance;
    public PurgeType purge;
    public EffectType magicType;
    public ItemStack magicImage;

    public Act(ActType type) {
        this.type = type;
    }

    public ActType type() {
        return type;
    }

    @Override
    public String toString() {
        return "Act{type=" + type.name() + ", name=" + name + ", value=" + value + '}';
    }
}
