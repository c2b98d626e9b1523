/*
 * Plays sound effects through a single SoundPool. The constructor loads every SoundType that has a
 * matching raw resource. play looks up the loaded id, starts a stream and records its id. reset
 * stops the recorded streams. Both methods are synchronized, so play and reset never change the
 * streams list at the same moment.
 */
package game.engine.core.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.game.engine.sound.SoundType;
import game.view.GameView;

/**
 * Plays the short sound effects (res/raw/&lt;SoundType&gt;) with a SoundPool; all are loaded up
 * front.
 */
public class SceneRenderer {

	/** Most streams kept for reset; older ones have long finished. */
	public static final int MAX_TRACKED = 32;

	public final GameView game;
	public final SoundPool pool;
	public final Map<SoundType, Integer> soundIds = new EnumMap<>(SoundType.class);
	public final List<Integer> streams = new ArrayList<>();

	public SceneRenderer(GameView game) {
		this.game = game;
		// At most eight effects sound at the same time.
		pool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
				.build();
		Context context = game.getContext();
		for (SoundType type : SoundType.values()) {
			int id = context.getResources().getIdentifier(type.getResourceKey(), "raw", context.getPackageName());
			// getIdentifier returns 0 when there is no matching resource, so that type is left
			// out, and a later play of it only logs a warning.
			if (id != 0) {
				soundIds.put(type, pool.load(context, id, 1));
			}
		}
	}

	/**
	 * @param volume 0 (silent) to 1 (full)
	 */
	public synchronized void play(SoundType sfx, float volume) {
		Integer id = soundIds.get(sfx);
		if (id == null) {
			Log.w("SceneRenderer", "No sound for " + sfx);
			return;
		}
		// Same volume on both sides, priority 1, no loop and normal rate. A result of 0 means the
		// sound did not start.
		int stream = pool.play(id, volume, volume, 1, 0, 1f);
		if (stream != 0) {
			streams.add(stream);
			// Dropping the oldest entry keeps at most 32 ids. For example, the 33rd play removes
			// the first one, which reset then no longer stops.
			if (streams.size() > MAX_TRACKED) {
				streams.remove(0);
			}
		}
	}

	/**
	 * Stops every effect still sounding.
	 */
	public synchronized void reset() {
		for (int stream : streams) {
			pool.stop(stream);
		}
		streams.clear();
	}
}
