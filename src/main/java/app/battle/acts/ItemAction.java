package app.battle.acts;

/**
 * What an item act does with the item type.
 */
public enum ItemAction {
    add, remove, keep
}
