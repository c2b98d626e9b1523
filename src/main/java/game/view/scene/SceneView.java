package game.view.scene;

import android.graphics.Color;

import app.scene.SceneController;
import app.scene.ScenePoints;
import game.view.GameView;

/**
 * The scene map of a chapter, drawn by GameView while no level runs: controller holds its objects,
 * scenePoints its places. loading is set while the map is rebuilt, hidden keeps it black.
 */
public class SceneView {

	public final GameView game;
	/** The map's objects. */
	public final SceneController controller;
	public final RenderLoop renderLoop;
	public ScenePoints scenePoints;
	public Flasher flasher;
	public boolean hidden = false, loading = false;

	public SceneView(GameView gameView) {
		this.game = gameView;
		controller = new SceneController(gameView);
		renderLoop = new RenderLoop(gameView);
	}

	/** Makes this the game's scene map. */
	public void initialize() {
		game.sceneView = this;
	}

	/** Shows the map, fading in from black in the given number of frames. */
	public void show(int frames) {
		Flasher fade = new Flasher(Color.BLACK, frames);
		fade.start(false);
		flasher = fade;
		hidden = false;
	}

	/**
	 * The thread of GameView.run. pause() stops it until resume(); from the loop's own thread it
	 * only lets the loop end after this frame unless resume() comes first.
	 */
	public static class RenderLoop {

		public final GameView game;
		public boolean paused = false;

		public RenderLoop(GameView game) {
			this.game = game;
		}

		public void pause() {
			if (game.thread != null && game.running) {
				game.running = false;
				join();
				paused = true;
			}
		}

		public boolean isPaused() {
			return paused;
		}

		public void resume() {
			paused = false;
			game.running = true;
			if (game.thread == null || !game.thread.isAlive()) {
				(game.thread = new Thread(game)).start();
			}
		}

		public void stop() {
			paused = false;
			game.running = false;
			join();
		}

		private void join() {
			Thread thread = game.thread;
			if (thread != null && thread != Thread.currentThread()) {
				try {
					thread.join();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}
}
