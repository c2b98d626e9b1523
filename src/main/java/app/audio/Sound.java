package app.audio;

/**
 * Channels of the ambiance players: the scene map music, the battle music and the extra channel
 * that plays script ambiances (it has no sound of its own).
 */
public enum Sound {
	scene("ambiance_scene"), battle("ambiance_battle"), extra(null);

	/** Name of the looped sound in res/raw, or null. */
	public final String resourceKey;

	Sound(String resourceKey) {
		this.resourceKey = resourceKey;
	}
}
