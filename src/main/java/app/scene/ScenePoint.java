package app.scene;

/**
 * A place on the scene map (x, y in pixels) that opens the level mapId.
 */
public class ScenePoint {

	public final int id, x, y, mapId;

	public ScenePoint(int id, int x, int y, int mapId) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.mapId = mapId;
	}
}
