package app.graphics.effects.targets;

import app.creature2.CreatureType;

/**
 * Something on the battlefield that belongs to a creature type.
 */
public interface Actor {

    CreatureType getCreatureType();
}
