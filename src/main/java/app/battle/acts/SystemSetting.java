package app.battle.acts;

/**
 * The game setting a system act changes. Most take a boolean; shaky_cam, fadeout and fadein take
 * a number.
 */
public enum SystemSetting {
    disable_mouse_events,
    disable_camera_sync,
    show_battlefield_buttons,
    follow_hero_when_walking,
    interrupt_end_of_game,
    interrupt_youre_dead,
    purge_preset_sounds,
    shaky_cam,
    fadeout,
    fadein
}
