package app.game.engine.sound;

/**
 * A sound to play on an ambiance player, and how.
 */
public class SoundRequest {

	public final SoundType sound;
	public final PlayMode mode;

	public SoundRequest(SoundType sound, PlayMode mode) {
		this.sound = sound;
		this.mode = mode;
	}
}
