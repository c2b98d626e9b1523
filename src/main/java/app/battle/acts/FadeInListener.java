package app.battle.acts;

import app.creature.CreatureCore;

/**
 * The Flasher's onFadedIn: once the screen has faded in
 * runs the next act of the creature that started the "system fadein" (its script waits meanwhile,
 * e.g. "system fadein [5], xy [1013 77], wait, idle").
 */
public class FadeInListener implements Runnable {

    public final CreatureCore creature;

    public FadeInListener(CreatureCore creature) {
        this.creature = creature;
    }

    @Override
    public void run() {
        creature.animationController.advance();
    }
}
