package app.game.core.action;

/**
 * Facing and motion of a creature: standing or walking, to the left or to the right.
 */
public enum WalkState {
    idleLeft,
    idleRight,
    walkLeft,
    walkRight
}
