/*
 * Holds one script entry: the target creature, a delay starting at zero, an optional action, and a
 * blocking flag that defaults to true.
 */
package app.battlefield.layout;

import app.creature2.CreatureType;
import app.graphics.ItemStack;

public class ScriptStep {

    public final CreatureType target;
    public double delay;
    public ItemStack action;
    public boolean blocking;

    public ScriptStep(CreatureType target) {
        this.target = target;
        this.delay = 0;
        this.action = null;
        this.blocking = true;
    }
}
