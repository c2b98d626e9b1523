package app.battlefield.npc;

import game.view.GameView;
import app.creature2.BaseCreature;
import app.creature2.CreatureType;

/**
 * Adds no behaviour to BaseCreature. The creature type passed in decides which creature it is.
 */
public class HeroActor extends BaseCreature {

    public HeroActor(CreatureType creatureType, GameView gameView) {
        super(creatureType, gameView);
    }
}
