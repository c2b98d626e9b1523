package app.progress;

/**
 * How a level is entered: from the scene map (the hero walks in with the level's entry script) or
 * from another battlefield (the hero keeps his acts).
 */
public enum SceneType {
	scene,
	battlefield
}
