package app.game.engine.scene;

import app.audio.AmbiancePlayer;
import app.audio.Sound;
import game.view.GameView;
import velvora.studios.occupation.GameActivity;

/**
 * Readies the scene map for the return from a level (act "load scene").
 */
public class SceneLoader {

	/** The scene's ambience plays again. */
	public static void prepare(GameView game) {
		GameActivity activity = game.getActivity();
		if (activity.ambiancePlayer == null) {
			activity.ambiancePlayer = new AmbiancePlayer(Sound.scene, activity);
		}
		activity.ambiancePlayer.start();
	}
}
