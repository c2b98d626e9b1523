package app.battle.acts;

/**
 * Which animation a move/unmove act sets or resets.
 */
public enum MovementType {
    idle, walk
}
