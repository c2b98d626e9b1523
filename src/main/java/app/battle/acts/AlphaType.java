package app.battle.acts;

/**
 * How an alpha act sets the paint alpha: Default (opaque), value, or dest.
 */
public enum AlphaType {
    Default, value, dest
}
