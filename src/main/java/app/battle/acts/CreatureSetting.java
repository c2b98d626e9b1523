package app.battle.acts;

/**
 * The setting a creature act changes on a creature.
 */
public enum CreatureSetting {
    alpha, merge, key, checkable, zindex, direction
}
