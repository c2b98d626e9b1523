package game.view.debug;

/**
 * Developer overlay of debug builds. The release build has none: GameView.getDeveloperView()
 * returns null.
 */
public class DeveloperView {
}
