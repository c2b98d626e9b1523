package game.view.hero;

import app.battlefield.npc.HeroActor;

/**
 * Where the hero stood before the ausweis close-up (battlefield 10), so AusweisExit can put him
 * back: level id, position, the hero (for his facing) and his idle animation.
 */
public class ResumeHeroAfterAusweisExit {

    public final int battlefield;
    public final int x;
    public final int y;
    public final HeroActor creature;
    public final String idleAnim;

    public ResumeHeroAfterAusweisExit(int battlefield, int x, int y, HeroActor creature, String idleAnim) {
        this.battlefield = battlefield;
        this.x = x;
        this.y = y;
        this.creature = creature;
        this.idleAnim = idleAnim;
    }
}
