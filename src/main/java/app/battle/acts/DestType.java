package app.battle.acts;

/**
 * The walk target of a dest act.
 */
public enum DestType {
    xy, x, real, foe, add, sub, left, right
}
