package app.terrain;

/**
 * Ground of a battlefield; picks the step sounds (CreatureCore.playStepSound). none plays no steps.
 */
public enum SurfaceType {
    sand,
    stone,
    wood,
    none
}
