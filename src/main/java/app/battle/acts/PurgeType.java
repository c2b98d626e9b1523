package app.battle.acts;

/**
 * What a purge act releases.
 */
public enum PurgeType {
    image
}
