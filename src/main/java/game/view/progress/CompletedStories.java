package game.view.progress;

import java.util.HashSet;
import java.util.Set;

import app.game.core.story.StoryFlag;

/**
 * Ids of the done story steps. Readers and writers lock on ids.
 */
public class CompletedStories {

	public Set<Integer> ids = new HashSet<>();

	public void add(StoryFlag flag) {
		synchronized (ids) {
			ids.add(flag.getId());
		}
	}

	/** Starts the given chapter afresh: its steps are no longer done, other chapters keep theirs. */
	public void setChapter(int chapter) {
		synchronized (ids) {
			for (StoryFlag flag : StoryFlag.values()) {
				if (flag.getChapter() == chapter) {
					ids.remove(flag.getId());
				}
			}
		}
	}
}
