package app.battle.acts;

/**
 * How often an animate act plays its frames: once, a number of times, repeating, or once and
 * holding the last frame.
 */
public enum AnimateType {
    once, times, repeat, last;

    /**
     * True when the word names a mode (the mode word of an animate act is optional).
     */
    public static boolean exists(String name) {
        for (AnimateType type : values()) {
            if (type.name().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
