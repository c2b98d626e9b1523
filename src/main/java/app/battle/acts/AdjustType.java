package app.battle.acts;

/**
 * An adjust act sets a value or restores the Default.
 */
public enum AdjustType {
    value, Default
}
