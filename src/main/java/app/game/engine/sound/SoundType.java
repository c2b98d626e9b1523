/*
 * Sound effect names that double as resource keys: getResourceKey returns the constant's name as
 * is, so renaming a constant changes the file it plays and the word scripts must use.
 */
package app.game.engine.sound;

/**
 * Sound effects; each plays res/raw/&lt;name&gt;. Scripts name them in "sound [x]" and
 * "ambiance [start][x][repeat]".
 */
public enum SoundType {
	general_drums1, general_horn1, general_stick1, general_sniper1,
	general_step_sand1, general_step_sand2, general_step_sand4,
	general_step_tap1, general_step_tap2, general_step_tap3, general_step_tap4,
	general_step_wood1, general_step_wood2, general_step_wood3, general_step_wood4,
	foe_hammer1, soldier_ring_bell, karel_knock, whistling,
	merel_jumprow1, merel_jumprow2, merel_jumprow3, merel_jumprow4,
	suitecase_button, suitecase_open, door_banging, door_close1,
	front_leader_shoot, panzerfaust_shoot, spotter_shoot1, spotter_shoot2, spotter_shoot3,
	halftrack_idle, sherman_walk, sherman_explode, panzer_explode;

	/**
	 * Worked case: halftrack_idle gives the key halftrack_idle, with no prefix or extension added.
	 */
	public String getResourceKey() {
		return name();
	}
}
