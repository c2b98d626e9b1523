package app.graphics;

/**
 * One played action animation of a creature: its image key and the frame shown (0-based index
 * into the key's frames). repeating marks an action started by a script act.
 */
public class ActionInstance {

    public final ItemStack type;
    public int frame;
    public boolean repeating;

    public ActionInstance(ItemStack type) {
        this.type = type;
        this.frame = 0;
        this.repeating = false;
    }
}
