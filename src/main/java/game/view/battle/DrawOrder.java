package game.view.battle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.creature.Creature;
import game.view.GameView;

/**
 * The hero and creatures of the level in drawing order: by z-index, then from back (small y) to
 * front. GameView sorts the list every frame.
 */
public class DrawOrder {

    public final GameView gameView;
    public final List<Creature> sprites;
    public final Comparator<Creature> comparator;

    public DrawOrder(GameView gameView) {
        this.gameView = gameView;
        this.sprites = Collections.synchronizedList(new ArrayList<Creature>());
        this.comparator = new Comparator<Creature>() {
            @Override
            public int compare(Creature a, Creature b) {
                if (a.sprite.zIndex != b.sprite.zIndex) {
                    return Integer.compare(a.sprite.zIndex, b.sprite.zIndex);
                }
                return Integer.compare(a.y, b.y);
            }
        };
    }
}
