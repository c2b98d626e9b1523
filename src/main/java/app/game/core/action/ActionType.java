package app.game.core.action;

/**
 * What a tap with the selected slot does on a creature: nothing, walk to it (exits) or use it.
 * BaseCreature draws the walk or use overlay over creatures of the matching kind.
 */
public enum ActionType {
    none,
    walk,
    use
}
