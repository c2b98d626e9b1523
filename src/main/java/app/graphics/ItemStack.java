/*
 * Names every image and animation the game loads, and each constant's exact spelling serves as its
 * asset key, so the enum doubles as the list of image files that must exist. getResourceKey and
 * getName both hand back that spelling unchanged, and callers such as BitmapGoodies and
 * TerrainWalkingProperties pass or hold constants rather than raw strings. getAct builds one frame
 * list from DEFAULT_FRAMES alone, so it is the same for every constant.
 */
package app.graphics;

/**
 * Keys of the images and animations; each key K is the image assets/images/K.png. Animation keys
 * are "&lt;creature base name&gt;_&lt;animation&gt;", e.g. hero_walk.
 */
public enum ItemStack {
	/**
	 * Constants are listed in ASCII order of their names and written in lower case with
	 * underscores, because name() is used verbatim as the file key: renaming a constant, even only
	 * its case, makes the game look for a different file. Many objects come as an _idle and _walk
	 * pair, following the base name plus animation pattern.
	 */
	ausweis_exit_idle, ausweis_exit_walk, balloon_bar1, balloon_bar2, balloon_city_soldier1, balloon_end_frank,
	balloon_end_merel, balloon_fred, balloon_fred_front, balloon_fred_priv, balloon_fred_sol,
	balloon_front_leader, balloon_hero, balloon_johnny, balloon_medic_doctor, balloon_merel,
	balloon_officers_guard, balloon_officers_repair1, balloon_platoon_soldier7, balloon_tankcrew_commander,
	balloon_thomas, balloon_thomas_front, basement_door_overlay_idle, basement_door_overlay_walk,
	basement_exit_idle, basement_exit_walk, basket_empty, basket_gun_idle, basket_gun_walk, basket_on_bike_idle,
	basket_on_bike_walk, basket_potatoes_idle, basket_potatoes_walk, betty_idle, betty_walk, billing1, billing2,
	billing3, branch_idle, branch_walk, brush_idle, brush_walk, camera_idle, camera_walk, cart_idle, cart_walk,
	chalk_idle, chalk_walk, chapter_completed, chapter_title_idle, chapter_title_walk, city_blackboard_fixed,
	city_blackboard_idle, city_blackboard_walk, city_bush1_idle, city_bush1_walk, city_bush2_idle,
	city_bush2_walk, city_exit_idle, city_exit_walk, city_goto_store_idle, city_goto_store_walk,
	city_johnny_idle, city_johnny_walk, city_karel_idle, city_karel_walk, city_soldier1_idle,
	city_soldier1_search, city_soldier1_waiting, city_soldier1_walk, city_soldier2_idle, city_soldier2_walk,
	city_soldier3_idle, city_soldier3_walk, cpr_breath, cpr_compression, cpr_exit_idle, cpr_exit_walk,
	dirk_idle, dirk_walk, end_bunker_idle, end_bunker_walk, end_exit_idle, end_exit_walk, end_frank_down,
	end_frank_idle, end_frank_walk, end_merel_idle, end_merel_jumprow, end_merel_up, end_merel_walk,
	end_mother_idle, end_mother_walk, escape_exit_idle, escape_exit_walk, escape_fred_dummy_idle,
	escape_fred_dummy_walk, escape_goto_end_idle, escape_goto_end_walk, escape_pak40_idle, escape_pak40_walk,
	escape_soldier1_idle, escape_soldier1_walk, escape_soldier2_idle, escape_soldier2_walk,
	escape_soldier3_idle, escape_soldier3_walk, escape_wall_overlay_idle, escape_wall_overlay_walk,
	execute_exit_idle, execute_exit_walk, execute_fred_dummy_idle, execute_fred_dummy_walk, execute_guard_idle,
	execute_guard_walk, execute_officer1_idle, execute_officer1_walk, execute_soldier1_idle,
	execute_soldier1_walk, execute_soldier2_idle, execute_soldier2_walk, execute_soldier3_idle,
	execute_soldier3_walk, farm_exit_idle, farm_exit_walk, farm_hole_idle, farm_hole_walk, fred_front_break,
	fred_front_breath, fred_front_breath_ready, fred_front_cpr, fred_front_cpr_ready, fred_front_dead,
	fred_front_die, fred_front_drag, fred_front_grab, fred_front_ground, fred_front_idle, fred_front_kneel,
	fred_front_strafing, fred_front_take, fred_front_walk, fred_gun, fred_idle, fred_priv_execute,
	fred_priv_idle, fred_priv_looose, fred_priv_prey, fred_priv_walk, fred_sol_down, fred_sol_idle,
	fred_sol_take, fred_sol_walk, fred_walk, fred_whisper, front_building_overlay_idle,
	front_building_overlay_walk, front_fire_idle, front_fire_walk, front_goto_tankcrew_idle,
	front_goto_tankcrew_walk, front_halftrack_cabin_closed, front_halftrack_cabin_idle,
	front_halftrack_cabin_walk, front_halftrack_idle, front_halftrack_walk, front_house_smoke_idle,
	front_house_smoke_walk, front_leader_after_shot, front_leader_back, front_leader_idle, front_leader_kneel,
	front_leader_panzerfaust, front_leader_pf, front_leader_points, front_leader_shoot, front_leader_tube,
	front_leader_wait, front_leader_walk, front_sherman_ashes, front_sherman_done, front_sherman_explode,
	front_sherman_idle, front_sherman_walk, front_soldier_halftrack_idle, front_soldier_halftrack_walk,
	/**
	 * glow and shadow are the keys BitmapGoodies loads once and caches, glow through getBitmap and
	 * shadow through getShadow, both with the shared ARGB_8888 animation options.
	 */
	front_trooper_dead, front_trooper_idle, front_trooper_kneel, front_trooper_walk, glow, gun_idle, gun_walk,
	hammer_idle, hammer_walk, helmet_idle, helmet_walk, hero_cabin, hero_draw, hero_focus, hero_front,
	hero_grab, hero_idle, hero_kneel, hero_look, hero_paint, hero_search, hero_think, hero_walk, hero_whisper,
	hideout_exit_idle, hideout_exit_walk, hideout_gate_overlay_idle, hideout_gate_overlay_walk,
	hideout_shots_idle, hideout_shots_walk, hideout_spotter_idle, hideout_spotter_walk, home_art_idle,
	home_art_walk, home_exit_idle, home_exit_walk, home_flowers_idle, home_flowers_walk, home_soldier1_idle,
	home_soldier1_walk, home_soldier2_idle, home_soldier2_walk, home_soldier3_idle, home_soldier3_walk,
	home_soldier4_idle, home_soldier4_walk, home_soldier5_bike_walk, home_soldier5_idle, home_soldier5_walk,
	home_soldier6_bike_walk, home_soldier6_idle, home_soldier6_walk, home_soldier7_idle, home_soldier7_walk,
	/**
	 * Keys that share a base name are still separate files: item_chalk, chalk_idle and chalk_walk
	 * are three images, each loaded through its own constant.
	 */
	home_spokes_walk, item_basket_gun, item_binoculars, item_brush, item_bucket, item_camera, item_chalk,
	item_chocolate, item_closet_keys, item_glass, item_gun, item_hammer, item_helmet, item_jumprow,
	item_jumprow2, item_keys, item_logbook, item_panzerfaust, item_panzertube, item_rope, item_shirt,
	item_shovel, item_tray_empty, item_tray_pills, item_uniform, item_use, item_walk, item_whiteflag, jan_idle,
	jan_walk, johnny_cabin_idle, johnny_cabin_walk, johnny_exit_idle, johnny_exit_walk, johnny_handsup,
	johnny_idle, johnny_listen, johnny_rope, johnny_talk, johnny_walk, jumprow2_idle, jumprow2_walk,
	jumprow_idle, jumprow_walk, kees_idle, kees_walk, logbook_idle, logbook_walk, magic_dust1,
	magic_explosion_big1, magic_panzerfaust, magic_sandstorm1, magic_sherman_dust1, medic_cabin_idle,
	medic_cabin_walk, medic_closet_idle, medic_closet_walk, medic_doctor_bucket, medic_doctor_hide,
	medic_doctor_idle, medic_doctor_joke, medic_doctor_locked, medic_doctor_pills, medic_doctor_smile,
	medic_doctor_walk, medic_exit_idle, medic_exit_walk, medic_goto_wc_idle, medic_goto_wc_walk,
	medic_patient_idle, medic_patient_walk, memo_idle, memo_walk, merel_draw, merel_idle, merel_refuse,
	merel_walk, mother_idle, mother_walk, none, officers_exit_idle, officers_exit_walk, officers_glue_idle,
	officers_glue_walk, officers_guard_idle, officers_guard_point, officers_guard_walk, officers_map_idle,
	officers_map_walk, officers_officer1_head_idle, officers_officer1_idle, officers_officer1_walk,
	officers_officer3_head1_idle, officers_officer3_head2_idle, officers_officer3_idle, officers_officer3_walk,
	officers_painter_idle, officers_painter_walk, officers_repair1_hammer, officers_repair1_idle,
	officers_repair1_receives, officers_repair1_walk, officers_repair2_idle, officers_repair2_walk,
	officers_repair3_idle, officers_repair3_walk, panzerfaust_idle, panzerfaust_walk, panzertube_idle,
	panzertube_walk, pieter_idle, pieter_walk, platoon_commander_idle, platoon_commander_walk,
	platoon_exit_idle, platoon_exit_walk, platoon_poster_idle, platoon_poster_walk, platoon_soldier1_idle,
	platoon_soldier1_walk, platoon_soldier2_idle, platoon_soldier2_walk, platoon_soldier7_idle,
	platoon_soldier7_point, platoon_soldier7_walk, potatoes_idle, potatoes_walk, profile, repair_exit_idle,
	repair_exit_walk, repair_guard_idle, repair_guard_walk, repair_tiger_idle, repair_tiger_walk,
	repair_toolbox_idle, repair_toolbox_walk, rod_idle, rod_walk, rope_idle, rope_kar_idle, rope_kar_walk,
	/**
	 * ScenePoints.build does not read scene1 and scene2 through this enum; it builds the string
	 * "scene" plus the chapter's starting scene id, so chapter_frank (id 1) gives "scene1" and
	 * chapter_fred (id 2) gives "scene2". Renaming these constants would not change that lookup,
	 * so the strings and the files must keep matching. scene_point is the marker image placed once
	 * for each ScenePoint.
	 */
	rope_walk, scene1, scene2, scene_point, shadow, sherman_explosion_smoke1, sherman_explosion_smoke2,
	shirt_idle, shirt_walk, shovel_idle, shovel_walk, store_exit_idle, store_exit_walk,
	store_goto_basement_idle, store_goto_basement_walk, suitcase_exit_idle, suitcase_exit_walk,
	suitcase_number1_idle, suitcase_number1_walk, suitcase_number2_idle, suitcase_number2_walk,
	suitcase_number3_idle, suitcase_number3_walk, suitcase_number4_idle, suitcase_number4_walk,
	suitcase_open_idle, suitcase_open_walk, tankcrew_building_overlay_idle, tankcrew_building_overlay_walk,
	tankcrew_building_smoke1_idle, tankcrew_building_smoke1_walk, tankcrew_building_smoke2_idle,
	tankcrew_building_smoke2_walk, tankcrew_commander_awake, tankcrew_commander_bed_idle,
	tankcrew_commander_bed_talk, tankcrew_commander_door, tankcrew_commander_idle, tankcrew_commander_lie,
	tankcrew_commander_talk, tankcrew_commander_walk, tankcrew_exit_idle, tankcrew_exit_walk,
	tankcrew_explosion_big_idle, tankcrew_explosion_big_walk, tankcrew_gate_idle, tankcrew_gate_walk,
	tankcrew_leader_gun, tankcrew_panzer_smoke_idle, tankcrew_panzer_smoke_walk, thomas_cool, thomas_front_dead,
	thomas_front_die, thomas_front_idle, thomas_front_kneel, thomas_front_walk, thomas_front_wall, thomas_idle,
	thomas_side, thomas_talk, thomas_walk, track_dust, use_overlay, walk_overlay, wc_cpr_idle, wc_cpr_walk,
	wc_goto_medic_idle, wc_goto_medic_walk, wc_sink_idle, wc_sink_walk, wc_toilet_overlay_idle,
	wc_toilet_overlay_walk, wc_tray_idle, wc_tray_walk, wheel_dust, willem_idle, willem_walk;

	/** Frames of an animation that has no frame list of its own. */
	public static final int DEFAULT_FRAMES = 4;

	/**
	 * Returns the constant's name as it is, so hero_walk gives "hero_walk"; no path or extension
	 * is added here. BitmapGoodies passes this value to AnimatedImageMap.getBitmap.
	 */
	public String getResourceKey() {
		return name();
	}

	/**
	 * Gives the same value as getResourceKey, since both return name(), so code that mixes the two
	 * gets identical strings.
	 */
	public String getName() {
		return name();
	}

	/**
	 * The default frame list of this animation: 1-based frame numbers separated by spaces.
	 */
	public String getAct() {
		// Starts from frame 1 and appends " 2" up to " DEFAULT_FRAMES", so with 4 the result is "1
		// 2 3 4": single spaces and no trailing space.
		StringBuilder frames = new StringBuilder("1");
		// The bound is inclusive. If DEFAULT_FRAMES were 1 or less, the loop would not run and the
		// list would still hold the single frame "1", never an empty string.
		for (int i = 2; i <= DEFAULT_FRAMES; i++) {
			frames.append(' ').append(i);
		}
		// The list depends only on DEFAULT_FRAMES and not on the constant, so every constant
		// returns an equal but newly built string on each call.
		return frames.toString();
	}
}
