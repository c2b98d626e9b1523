/*
 * When background.reachedBy(player) holds, stops the player and has the hero say the end-of-map
 * line, returning true; otherwise returns false.
 */
package app.scripting.trigger;

import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.CreatureCore;

public class HeroEndOfMapTrigger implements Trigger {
    public final GameView game;

    public HeroEndOfMapTrigger(GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if( game.getBattlefieldView().background.reachedBy(game.getBattlefieldView().player) ) {
            game.getBattlefieldView().player.stop();
            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            spriteFor.runScript(spriteFor.creatureType, "text [general_hero_end_of_map]");


            return true;
        }
        return false;
    }
}
