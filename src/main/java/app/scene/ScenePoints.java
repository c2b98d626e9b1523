package app.scene;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.ui.chapter.Chapter;
import game.view.GameView;
import game.view.images.AnimatedImageMap;
import game.view.images.ImageOptions;
import game.view.images.layers.SceneObject;

/**
 * The places of a scene map by id. build() puts the map of the chapter played ("scene" + id) and a
 * marker ("scene_point") for every place into the scene view.
 */
public class ScenePoints {

	public final GameView game;
	public final Map<Integer, ScenePoint> points = new TreeMap<>();

	public ScenePoints(GameView game) {
		this.game = game;
	}

	public void build() {
		AnimatedImageMap images = game.getAnimatedImageMap();
		ImageOptions options = game.getBitmapGoodies().animationInfo();
		List<SceneObject> objects = new ArrayList<>();
		String map = "scene" + Chapter.getChapterType(game).getStartingSceneId();
		objects.add(new SceneObject(images.getBitmap(map, true, options), 0, 0, null));
		Bitmap marker = images.getBitmap("scene_point", true, options);
		for (ScenePoint point : points.values()) {
			objects.add(new SceneObject(marker, point.x, point.y, point));
		}
		game.getSceneView().controller.objects = objects;
	}
}
