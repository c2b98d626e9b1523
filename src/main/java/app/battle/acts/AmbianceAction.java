package app.battle.acts;

/**
 * What an ambiance act does with the creature's own ambiance player.
 */
public enum AmbianceAction {
    start, stop, purge
}
