package app.scene;

import java.util.List;

import game.view.GameView;
import game.view.images.layers.SceneObject;

/**
 * What the scene map shows: its objects, drawn in order and touched first come first.
 */
public class SceneController {

	public final GameView game;
	/** Replaced as a whole when the map is built, so the render loop never sees a half list. */
	public volatile List<SceneObject> objects;

	public SceneController(GameView game) {
		this.game = game;
	}
}
