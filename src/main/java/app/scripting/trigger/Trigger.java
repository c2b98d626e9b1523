package app.scripting.trigger;

/**
 * A level condition polled every frame while the player controls the hero.
 */
public interface Trigger {

    /**
     * Tests the condition and reacts to it. True means the frame is consumed and no later trigger
     * of the level is tested.
     */
    boolean isTriggered();
}
