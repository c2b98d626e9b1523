package game.view.progress;

import java.util.HashSet;
import java.util.Set;

import app.game.core.inventory.ItemType;
import app.game.core.story.CharacterState;
import app.ui.chapter.Chapter;

/**
 * The saved state of a game, written and read with Gson (prefs key "json").
 */
public class GameProgress {

	/** Language flag of the game, e.g. "flag_en". */
	public String flagName;
	/** Number of the chapter played (1 or 2) and the same chapter as type. */
	public int chapter = 1;
	public Chapter chapterType = Chapter.chapter_frank;
	public CompletedStories completedStories = new CompletedStories();
	public CharacterStates characterStates = new CharacterStates();
	/** Items in the item bar, of both chapters. */
	public Set<ItemType> itemTypes = new HashSet<>();

	/** Passing states of the characters. */
	public static class CharacterStates {
		public Set<CharacterState> states = new HashSet<>();
	}

	/**
	 * Forgets the character states and the items of the chapter played, for a new game of it; the
	 * steps are forgotten by completedStories.setChapter.
	 */
	public void reset() {
		characterStates.states.clear();
		itemTypes.removeIf(type -> type.getChapter() == chapter);
	}

	/** The progress is complete (a chapter and its steps), so the story can go on. */
	public boolean isReady() {
		return chapterType != null && completedStories != null;
	}

	public int getChapter() {
		return chapter;
	}

	public Chapter getChapterType() {
		return chapterType;
	}

	public Set<ItemType> getItemTypes() {
		return itemTypes;
	}
}
