package game.view;

/**
 * Implemented by the game's activities: whether a level is being played.
 */
public interface GameCallback {
    boolean isGameActive();
}
