package app.ui.chapter;

import app.game.core.story.StoryFlag;
import game.view.GameView;

/**
 * The two chapters: Frank's (number 1, scene map 1) and Fred's (number 2, scene map 2).
 */
public enum Chapter {
	chapter_frank(1, 1, StoryFlag.ch1_access_city, StoryFlag.ch1_started),
	chapter_fred(2, 2, StoryFlag.ch2_thomas_introduced, StoryFlag.ch2_started);

	private final int chapter;
	private final int startingSceneId;
	private final StoryFlag hasStartedDoneType;
	private final StoryFlag[] initDoneTypes;

	Chapter(int chapter, int startingSceneId, StoryFlag hasStartedDoneType, StoryFlag... initDoneTypes) {
		this.chapter = chapter;
		this.startingSceneId = startingSceneId;
		this.hasStartedDoneType = hasStartedDoneType;
		this.initDoneTypes = initDoneTypes;
	}

	/** The chapter with the given number. */
	public static Chapter getChapterType(int chapter) {
		for (Chapter type : values()) {
			if (type.chapter == chapter) {
				return type;
			}
		}
		throw new IllegalArgumentException("Unknown chapter " + chapter);
	}

	/** The chapter of the game's progress. */
	public static Chapter getChapterType(GameView game) {
		return game.getGameProgress().getChapterType();
	}

	public int getChapter() {
		return chapter;
	}

	/** Done once the chapter has really been played (not part of the init steps). */
	public StoryFlag getHasStartedDoneType() {
		return hasStartedDoneType;
	}

	/** Steps done when the chapter starts. */
	public StoryFlag[] getInitDoneTypes() {
		return initDoneTypes;
	}

	public int getStartingSceneId() {
		return startingSceneId;
	}
}
