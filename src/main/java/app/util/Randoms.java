package app.util;

import java.util.Random;

/**
 * Random numbers.
 */
public class Randoms {
    private static final Random random = new Random();

    /** A whole number from min to max, both included. */
    public static int between(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + random.nextInt(max - min + 1);
    }

    /** True with the given probability (0..1). */
    public static boolean chance(double probability) {
        return random.nextDouble() < probability;
    }
}
