package com.adventure.game.graphics;

import app.battle.acts.AnimateType;
import app.graphics.ActionInstance;
import app.graphics.ItemStack;
import app.util.Randoms;

/**
 * Animation state of one creature. Without an action it shows the walk or idle cycle
 * (frameOrder); with an action (current) it plays the frame list of a script act.
 * Frame numbers in definitions and scripts are 1-based; frameAt and current.frame are 0-based
 * indexes into the frame images.
 */
public class ActionState {

    /** The played action, null while the walk or idle cycle shows. */
    public ActionInstance current;
    /** Key of the animation shown. */
    public ItemStack type;
    /** Name of the walk or idle cycle that frameOrder belongs to. */
    public String cycleName;
    /** 1-based frame numbers of the walk or idle cycle. */
    public int[] frameOrder = {1};
    public int frameCount = 1;
    public int offsetLeft, offsetRight, offsetY, footprint;

    /** Action frames (1-based numbers as text), the position in them and how they repeat. */
    public boolean active;
    public String[] frames;
    public int frameIndex = -1;
    public AnimateType mode = AnimateType.once;
    public int times;
    /** The frame position of a running action, -1 when there is none or it has ended. */
    public int actionIndex = -1;
    public boolean done;

    /**
     * Shows the walk or idle cycle of the given animation name; its frame order comes from the
     * key's definition, a name without a key shows its first frame.
     */
    public void cycle(String name) {
        if (name.equals(cycleName)) {
            return;
        }
        cycleName = name;
        int[] order = {1};
        try {
            ItemStack key = ItemStack.valueOf(name);
            order = parse(key.getAct().trim().split(" ", -1));
            if (current == null) {
                type = key;
            }
        } catch (Exception e) {
            // no definition: the first frame only
        }
        frameOrder = order;
        frameCount = order.length;
    }

    /** 0-based image index of the cycle position i. */
    public int frameAt(int i) {
        return frameOrder[i % frameOrder.length] - 1;
    }

    /** Starts or ends an action; a new action starts at the first of its default frames. */
    public void setCurrent(ActionInstance action) {
        current = action;
        if (action == null) {
            active = false;
            actionIndex = -1;
            frameIndex = -1;
            done = false;
            cycleName = null;
            return;
        }
        type = action.type;
        frames = action.type.getAct().trim().split(" ", -1);
        frameIndex = -1;
        mode = AnimateType.once;
        times = 1;
        done = false;
        reset();
    }

    /** Plays the frames once, n times, endlessly or once and then holds the last frame. */
    public void setMode(AnimateType mode, Integer count) {
        this.mode = mode;
        this.times = count == null || count < 1 ? 1 : count;
        this.done = false;
        if (current != null) {
            current.repeating = true;
        }
    }

    /** Plays the action from its first frame. */
    public void start() {
        frameIndex = -1;
        done = false;
        reset();
    }

    /**
     * Steps to the next action frame; from frameIndex -1 this (re)starts at the first frame.
     * At the end of the frames the action repeats (repeat, times left) or is done.
     */
    public void reset() {
        if (current == null || frames == null || frames.length == 0 || done) {
            return;
        }
        if (frameIndex < frames.length - 1) {
            frameIndex++;
        } else if (mode == AnimateType.repeat) {
            frameIndex = 0;
        } else if (mode == AnimateType.times && times > 1) {
            times--;
            frameIndex = 0;
        } else {
            done = true;
        }
        current.frame = frameNumber(frames[frameIndex]) - 1;
        actionIndex = done && mode != AnimateType.last ? -1 : frameIndex;
    }

    /** Starts the action on a random frame of its list. */
    public void randomizeFrame() {
        if (current != null && frames != null && frames.length > 0) {
            frameIndex = Randoms.between(0, frames.length - 1);
            current.frame = frameNumber(frames[frameIndex]) - 1;
            actionIndex = frameIndex;
        }
    }

    /** True when an action played all its frames (never for repeat). */
    public boolean isDone() {
        return current == null || done;
    }

    public static int frameNumber(String frame) {
        try {
            return Math.max(1, Integer.parseInt(frame.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public static int[] parse(String[] list) {
        int[] order = new int[list.length];
        for (int i = 0; i < list.length; i++) {
            order[i] = frameNumber(list[i]);
        }
        return order;
    }
}
