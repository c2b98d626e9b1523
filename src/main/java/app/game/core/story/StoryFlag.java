package app.game.core.story;

import app.creature2.CreatureType;

/**
 * Steps of the story. A step is done once its id is in the progress (act "done [x]", undone by
 * "undone [x]"). Ids are saved, so they never change: the hundreds give the chapter.
 * A step with a hint names the step it follows (completes); the hints page shows the hint
 * while that step is done and this one is not.
 */
public enum StoryFlag {

	/** Done when chapter one is started; the first hint follows it. */
	ch1_started(100),
	ch1_access_city(101, 100),
	ch1_access_johnny(102),
	ch1_basket_gun_found(103),
	ch1_basket_has_gun(104),
	ch1_blackboard_fixed(105),
	ch1_brush_found(106),
	ch1_brush_has_glue(107),
	ch1_chalk_given_to_merel(108),
	ch1_city_search_started(109),
	ch1_dirk_fred_johnny_in_basement(110, 114),
	ch1_end_of_game(111),
	ch1_fred_ask_for_gun(112, 101),
	ch1_fred_ask_for_jumprow(113),
	ch1_fred_has_gun(114, 112),
	ch1_fred_has_jumprow(115),
	ch1_johnny_greets_hero(116),
	ch1_jumprow_found(117),
	ch1_keys_found(118, 110),
	ch1_logbook_read(119),
	ch1_mission_completed_johnny(120, 129),
	ch1_officers_and_repair_gone(121),
	ch1_officers_guard_lets_pass(122),
	ch1_pieter_has_camera(123),
	ch1_poster_was_brushed(124),
	ch1_repair_crew_received_hammer(125),
	ch1_repair_guard_lets_pass(126),
	ch1_soldier1_had_searched(127),
	ch1_soldier3_left_with_karel(128),
	ch1_suitcase_open(129, 118),
	ch1_willem_at_bushes(130),

	/** Done when chapter two is started; the first hint follows it. */
	ch2_started(200),
	ch2_access_end(201),
	ch2_access_front(202, 243),
	ch2_access_tankcrew(203, 239),
	ch2_bucket_has_water(204),
	ch2_cabin_is_locked(205),
	ch2_closet_is_broken(206),
	ch2_closet_is_locked(207),
	ch2_closet_keys_found(208),
	ch2_commander_at_door(209),
	ch2_commander_awake(210, 203),
	ch2_commander_dragged(211),
	ch2_commander_give_key_hint(212),
	ch2_commander_has_choco(213),
	ch2_commander_has_pills(214),
	ch2_commander_has_water(215),
	ch2_commander_says_farwell(216),
	ch2_commander_wants_choco(217),
	ch2_doc_has_bucket_with_water(218),
	ch2_doctor_gave_empty_bucket(219),
	ch2_doctor_has_empty_bucket(220),
	ch2_end_checkpoint_reached(221),
	ch2_end_of_game(222, 231),
	ch2_escape_checkpoint_reached(223),
	ch2_fred_in_uniform(224),
	ch2_fred_sees_sherman(225),
	ch2_front_checkpoint_reached(226),
	ch2_glass_has_water(227),
	ch2_greet_frank(228),
	ch2_halftrack_cabin_open(229),
	ch2_helmet_tube_on_gate(230),
	ch2_joined_friends(231, 210),
	ch2_leader_has_panzerfaust(232),
	ch2_medic_doctor_gave_tray(233),
	ch2_medic_door_locked(234),
	ch2_medic_exists_with_bucket(235),
	ch2_merel_wants_jumprow2(236),
	ch2_panzerfaust_found(237),
	ch2_panzertube_found(238),
	ch2_sherman_destroyed(239, 202),
	ch2_stop_shooting(240),
	ch2_tankcrew_checkpoint_reached(241),
	ch2_thomas_dead(242),
	ch2_thomas_introduced(243, 200),
	ch2_thomas_left_medic(244),
	ch2_white_flag_created(245);

	private final int id;
	private final int completes;

	StoryFlag(int id) {
		this(id, 0);
	}

	StoryFlag(int id, int completes) {
		this.id = id;
		this.completes = completes;
	}

	public int getId() {
		return id;
	}

	/** Chapter of the step: 1 or 2. */
	public int getChapter() {
		return id / 100;
	}

	/** Id of the step this one's hint follows; 0 for a step without a hint. */
	public int getCompletes() {
		return completes;
	}

	/** The step with the given id. */
	public static StoryFlag getDoneType(int id) {
		for (StoryFlag flag : values()) {
			if (flag.id == id) {
				return flag;
			}
		}
		throw new IllegalArgumentException("Unknown story id " + id);
	}

	/** String key of the hint text, e.g. "hint_ch1_access_city"; null without a hint. */
	public String getHintTextcode() {
		return completes > 0 ? "hint_" + name() : null;
	}

	/** Who gives the hint (its balloon image): the hero of the chapter. */
	public CreatureType getHintCreature() {
		return getChapter() == 1 ? CreatureType.hero : CreatureType.fred;
	}
}
