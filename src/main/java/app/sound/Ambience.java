package app.sound;

/**
 * Looped background sounds of a battlefield; each plays res/raw/ambience_&lt;name&gt;.
 */
public enum Ambience {
	gunfire, explosions;

	public String getResourceKey() {
		return "ambience_" + name();
	}
}
