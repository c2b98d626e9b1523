package game.view.inventory.chapters;

import app.ui.chapter.Chapter;
import game.view.GameView;
import util.Geometry;

/**
 * Card of chapter_fred, the second chapter; locked until the full game is purchased.
 */
public class SecondChapterCard extends ChapterCard {

    public SecondChapterCard(boolean readOnly, GameView gameView) {
        super(Chapter.chapter_fred, readOnly, gameView);
        locked = !Geometry.Y0(gameView.getActivity().prefs);
    }
}
