package app.creature.part;

import app.graphics.ItemStack;
import com.adventure.game.graphics.sprite.AnimatedSprite;
import game.view.GameView;

/**
 * Animation of a cycle part.
 */
public class HomeSpokesSprite extends AnimatedSprite {

	
	/**
	 * Create the animation.
	 * @param game Access to game data.
	 */
	public HomeSpokesSprite(GameView game) {
		// The bike parts share the value 0.75, where the head parts use 1.
		super(ItemStack.home_spokes_walk, 0, 0, true, false, 0.75, game);
	}

}
