package game.view.inventory.chapters;

import app.ui.chapter.Chapter;
import game.view.GameView;

/**
 * Card of chapter_frank, the first chapter; never locked.
 */
public class FirstChapterCard extends ChapterCard {

    public FirstChapterCard(boolean readOnly, GameView gameView) {
        super(Chapter.chapter_frank, readOnly, gameView);
    }
}
