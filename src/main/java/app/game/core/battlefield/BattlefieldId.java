package app.game.core.battlefield;

import app.game.core.sprite.animation.effect.EffectType;
import app.graphics.ItemStack;
import app.terrain.SurfaceType;
import app.terrain.TerrainWalkingProperties;

/**
 * The battlefields (levels). The id is the number in the name, used by scene points, by
 * "load battlefield [n]" and for the background image "battlefield" + id. Each battlefield also
 * tells what its ground is made of.
 */
public enum BattlefieldId {

    battlefield1_city(1, SurfaceType.stone),
    battlefield2_store(2, SurfaceType.wood),
    battlefield3_officers(3, SurfaceType.stone),
    battlefield4_platoon(4, SurfaceType.sand),
    battlefield5_home(5, SurfaceType.stone),
    battlefield6_farm(6, SurfaceType.sand),
    battlefield7_basement(7, SurfaceType.stone),
    battlefield8_repair(8, SurfaceType.sand),
    battlefield9_johnny(9, SurfaceType.wood),
    battlefield10_ausweis(10, SurfaceType.none),
    battlefield11_suitcase(11, SurfaceType.none),
    battlefield20_execution(20, SurfaceType.sand),
    battlefield21_medic(21, SurfaceType.wood),
    battlefield22_wc(22, SurfaceType.stone),
    battlefield23_cpr(23, SurfaceType.none),
    battlefield24_front(24, SurfaceType.sand),
    battlefield25_tankcrew(25, SurfaceType.sand),
    battlefield26_hideout(26, SurfaceType.sand),
    battlefield27_escape(27, SurfaceType.sand),
    battlefield28_end(28, SurfaceType.sand);

    private final int id;
    private final SurfaceType surface;

    BattlefieldId(int id, SurfaceType surface) {
        this.id = id;
        this.surface = surface;
    }

    public int getId() {
        return id;
    }

    /** Decides the step sounds of walking creatures. */
    public SurfaceType getBattlefieldSurfaceType() {
        return surface;
    }

    /**
     * Dust that walking creatures now and then leave behind; only sandy ground has any (null
     * otherwise).
     */
    public TerrainWalkingProperties getBattlefieldTerrainWalkingPropertiesType() {
        return surface == SurfaceType.sand ? new TerrainWalkingProperties(EffectType.walking_dust, ItemStack.magic_dust1) : null;
    }
}
