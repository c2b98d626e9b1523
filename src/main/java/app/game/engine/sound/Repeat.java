package app.game.engine.sound;

/**
 * Repeat of a script ambiance: "ambiance [start][sound][loop|once]".
 */
public enum Repeat {
	loop, once;
}
