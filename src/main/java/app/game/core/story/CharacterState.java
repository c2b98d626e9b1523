package app.game.core.story;

/**
 * Passing states of characters, kept in the progress while set (act "state [x]", cleared by
 * "unstate [x]").
 */
public enum CharacterState {
	doctor_standing_next_to_commander,
	home_soldier6_ring_bell,
	leader_running_with_halftrack,
	thomas_running_with_halftrack
}
