package app.battle.acts;

/**
 * The verbs of an act script. An auto-next act is done as soon as it has run, so ActRunner runs
 * the following act at once; any other act waits until something calls ActRunner.advance()
 * (the creature's update when a walk or animation ends, a proceed of another runner, a fade, the
 * balloon, or the act itself).
 */
public enum ActType {
    xy(true),
    animate(false),
    dest(false),
    direction(true),
    dir(true),
    movement(true),
    move(true),
    unmove(true),
    proceed(true),
    proceedwait(false),
    wait(false),
    pause(false),
    idle(false),
    alpha(true),
    alphawait(false),
    hide(true),
    show(true),
    resize(true),
    adjust(true),
    system(true),
    creature(true),
    sound(true),
    ambiance(true),
    done(true),
    undone(true),
    state(true),
    unstate(true),
    kill(true),
    alive(true),
    item(true),
    load(false),
    call(true),
    callwait(false),
    mergebackground(true),
    purge(true),
    magic(true),
    mark(true),
    go(false),
    text(false),
    debug(true),
    method(true);

    private final boolean autoNextAction;

    ActType(boolean autoNextAction) {
        this.autoNextAction = autoNextAction;
    }

    /**
     * True when the act needs no waiting, so the next act runs straight after it.
     */
    public boolean isAutoNextAction() {
        return autoNextAction;
    }
}
