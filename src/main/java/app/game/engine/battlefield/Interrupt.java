package app.game.engine.battlefield;

/**
 * What interrupts the running level: nothing, the end of the game (outro) or the hero's death
 * (retry).
 */
public enum Interrupt {
    none,
    end_of_game,
    youre_dead
}
