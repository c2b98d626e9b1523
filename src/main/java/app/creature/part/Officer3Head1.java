package app.creature.part;

import app.graphics.ItemStack;
import com.adventure.game.graphics.sprite.AnimatedSprite;
import game.view.GameView;

/**
 * Animation of an alternative head.
 */
public class Officer3Head1 extends AnimatedSprite {

	
	/**
	 * Create the animation.
	 * @param game Access to game data.
	 */
	public Officer3Head1(GameView game) {
		// Same arguments as the other head parts; only the set of frames differs.
		super(ItemStack.officers_officer3_head1_idle, 0, 0, true, false, 1, game);
	}

}
