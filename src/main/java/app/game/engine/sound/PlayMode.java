package app.game.engine.sound;

/**
 * How the extra ambiance channel plays a sound.
 */
public enum PlayMode {
	extra_play_loop, extra_play_once;
}
