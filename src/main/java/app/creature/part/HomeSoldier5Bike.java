package app.creature.part;

import app.graphics.ItemStack;
import com.adventure.game.graphics.sprite.AnimatedSprite;
import game.view.GameView;

/**
 * Animation of a cycle part.
 */
public class HomeSoldier5Bike extends AnimatedSprite {

	
	/**
	 * Create the animation.
	 * @param game Access to game data.
	 */
	public HomeSoldier5Bike(GameView game) {
		// Same arguments as HomeSpokesSprite; only the set of frames differs.
		super(ItemStack.home_soldier5_bike_walk, 0, 0, true, false, 0.75, game);
	}

}
