package app.creature.part;

import app.graphics.ItemStack;
import com.adventure.game.graphics.sprite.AnimatedSprite;
import game.view.GameView;

/**
 * Animation of an alternative head.
 */
public class OfficerOfficer1Head extends AnimatedSprite {

	
	/**
	 * Create the animation.
	 * @param game Access to game data.
	 */
	public OfficerOfficer1Head(GameView game) {
		// Same arguments as the other head parts; only the set of frames differs.
		super(ItemStack.officers_officer1_head_idle, 0, 0, true, false, 1, game);
	}

}
