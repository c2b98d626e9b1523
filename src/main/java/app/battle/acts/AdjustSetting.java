package app.battle.acts;

/**
 * The creature setting an adjust act changes.
 */
public enum AdjustSetting {
    speed
}
