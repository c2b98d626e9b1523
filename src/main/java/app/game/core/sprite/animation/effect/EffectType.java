package app.game.core.sprite.animation.effect;

/**
 * Kinds of short effects a creature spawns on the battlefield (dust, smoke, explosions), as
 * notifyAction(kind, image) and the script act "magic [kind][image]" name them. Offsets are
 * virtual units from the creature's top-left corner; looping effects stay until purged.
 */
public enum EffectType {
    smoking_puff_fred(60, 40, false),
    walking_dust(40, 300, false),
    halftrack_dust_wheel(580, 300, false),
    halftrack_dust_tracks(200, 330, false),
    sherman_dust_tracks(300, 250, false),
    magic_panzerfaust(0, 0, false),
    sheman_extra_smoke(0, 0, true),
    sheman_smoking(0, 0, true),
    magic_explosion_big1(0, 0, false),
    magic_explosion_big2(0, 0, false);

    public final int offsetX;
    public final int offsetY;
    public final boolean loop;

    EffectType(int offsetX, int offsetY, boolean loop) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.loop = loop;
    }
}
