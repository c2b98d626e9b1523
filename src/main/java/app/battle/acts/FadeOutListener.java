package app.battle.acts;

import app.creature.CreatureCore;

/**
 * The Flasher's onFadedOut: once the screen has faded out
 * runs the next act of the creature that started the "system fadeout" (its script waits meanwhile,
 * e.g. "system fadeout [30], wait, load battlefield [21]").
 */
public class FadeOutListener implements Runnable {

    public final CreatureCore creature;

    public FadeOutListener(CreatureCore creature) {
        this.creature = creature;
    }

    @Override
    public void run() {
        creature.animationController.advance();
    }
}
