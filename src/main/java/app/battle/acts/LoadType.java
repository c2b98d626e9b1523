package app.battle.acts;

/**
 * What a load act loads.
 */
public enum LoadType {
    battlefield, scene
}
