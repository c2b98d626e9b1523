package app.battle.acts;

/**
 * The frame argument of an animate act: a space separated frame list ("5 4 3 3"), "default"
 * (the creature's own frame list) or "random" (the own list, starting on a random frame).
 */
public class AnimationSpec {

    public final String value;

    public AnimationSpec(String value) {
        if (value.trim().isEmpty()) {
            throw new IllegalArgumentException("Empty animation frames");
        }
        this.value = value.trim();
    }

    @Override
    public String toString() {
        return value;
    }
}
