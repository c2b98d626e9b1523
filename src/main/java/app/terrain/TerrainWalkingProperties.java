package app.terrain;

import app.game.core.sprite.animation.effect.EffectType;
import app.graphics.ItemStack;

/**
 * Footprint effect a walking creature leaves on a terrain: the effect kind and its image.
 */
public class TerrainWalkingProperties {

    public final EffectType effectType;
    public final ItemStack image;

    public TerrainWalkingProperties(EffectType effectType, ItemStack image) {
        this.effectType = effectType;
        this.image = image;
    }

    public EffectType getMagicPropertiesForCreaturesType() {
        return effectType;
    }

    public ItemStack getAnimatedImageType() {
        return image;
    }
}
