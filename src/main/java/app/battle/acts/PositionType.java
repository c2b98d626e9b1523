package app.battle.acts;

/**
 * How an xy act places the creature: xy scaled, real in pixels, copy scaled minus the scroll,
 * add/sub relative to the anchor.
 */
public enum PositionType {
    xy, real, copy, add, sub
}
