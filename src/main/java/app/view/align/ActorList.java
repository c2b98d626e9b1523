/*
 * Keeps actors in a synchronized list; each single call locks the list, but iterating over items
 * needs a synchronized block on items.
 */
package app.view.align;

import game.view.GameView;

import app.graphics.effects.targets.Actor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Synchronized list of actors.
 */
public class ActorList {

	public final GameView game;
	public List<Actor> items;

	public ActorList(GameView game) {
		this.game = game;
		items = Collections.synchronizedList(new ArrayList<Actor>());
	}
	
}
