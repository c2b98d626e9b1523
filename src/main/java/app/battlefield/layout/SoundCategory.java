/*
 * Enumerates six named sound categories for battlefield layouts.
 */
package app.battlefield.layout;

public enum SoundCategory {
    thing,
    startingSound,
    battleAmbiance,
    extraAmbiance,
    randomSound,
    movingObject,
}
