package app.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.game.engine.sound.PlayMode;
import app.game.engine.sound.SoundRequest;
import app.sound.Ambience;

/**
 * Plays long sounds of res/raw together with MediaPlayers: the looped music of a channel, the
 * looped ambiences of a level or a script ambiance. A sound that cannot be loaded is left out;
 * without any sound the player is not ready and stays silent.
 */
public class AmbiancePlayer {

	public final Context context;
	public final List<MediaPlayer> players = new ArrayList<>();
	/** Told when a sound that is not looped has finished; may be null. */
	public MediaPlayer.OnCompletionListener listener;
	/** The sounds that pause stopped. */
	public final List<MediaPlayer> paused = new ArrayList<>();

	public AmbiancePlayer(Sound sound, Context context) {
		this.context = context;
		if (sound.resourceKey != null) {
			load(sound.resourceKey, true);
		}
	}

	/**
	 * Loops the ambiences of a level at the same time.
	 */
	public AmbiancePlayer(List<Ambience> ambiences, Context context) {
		this.context = context;
		for (Ambience ambience : ambiences) {
			load(ambience.getResourceKey(), true);
		}
	}

	/**
	 * Adds res/raw/&lt;name&gt; to the sounds of this player.
	 */
	public synchronized void load(String name, boolean loop) {
		int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
		MediaPlayer player;
		try {
			player = id == 0 ? null : MediaPlayer.create(context, id);
		} catch (RuntimeException e) {
			player = null;
		}
		if (player == null) {
			Log.w("AmbiancePlayer", "Cannot play sound '" + name + "'");
			return;
		}
		player.setLooping(loop);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (listener != null) {
					listener.onCompletion(mp);
				}
			}
		});
		players.add(player);
	}

	/**
	 * Plays the requested sound instead of the current ones, looped or once.
	 */
	public void play(SoundRequest request) {
		release();
		load(request.sound.getResourceKey(), request.mode == PlayMode.extra_play_loop);
		start();
	}

	public synchronized boolean isReady() {
		return !players.isEmpty();
	}

	public synchronized void start() {
		for (MediaPlayer player : players) {
			if (!player.isPlaying()) {
				player.start();
			}
		}
		paused.clear();
	}

	/**
	 * Stops and rewinds; start plays again from the beginning.
	 */
	public synchronized void stop() {
		for (MediaPlayer player : players) {
			if (player.isPlaying()) {
				player.pause();
			}
			player.seekTo(0);
		}
		paused.clear();
	}

	public synchronized void pause() {
		for (MediaPlayer player : players) {
			if (player.isPlaying()) {
				player.pause();
				paused.add(player);
			}
		}
	}

	/**
	 * Continues only what pause stopped.
	 */
	public synchronized void resume() {
		for (MediaPlayer player : paused) {
			player.start();
		}
		paused.clear();
	}

	/**
	 * Stops the sounds for good (system purge_preset_sounds).
	 */
	public void purge() {
		stop();
		release();
	}

	public synchronized void release() {
		for (MediaPlayer player : players) {
			player.release();
		}
		players.clear();
		paused.clear();
	}
}
