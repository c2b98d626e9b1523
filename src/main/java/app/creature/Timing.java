package app.creature;

/**
 * Start timing of a creature on its battlefield: delay in seconds before its acts begin.
 */
public class Timing {

    public double delay;
}
