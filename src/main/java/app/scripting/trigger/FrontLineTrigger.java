/*
 * Drives the front-line map. It kills the hero with sniper fire when they fall too far behind the
 * halftrack, records the checkpoint flag, and starts the three-sprite Sherman scene. Branches are
 * tried in order and the first match wins. The halftrack is fetched lazily at the end of a call
 * that did not return true, so the sniper check cannot match before one such call.
 */
package app.scripting.trigger;

import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.CreatureCore;
import app.game.core.story.StoryFlag;
import util.Geometry;

public class FrontLineTrigger implements Trigger {

    public final GameView game;
    /**
     * 800 passed through Geometry.scale with this game; it is added to the player's getX and
     * compared with the halftrack's getX.
     */
    public final int sightRange;
    /**
     * Null until the first call that reaches the end of isTriggered.
     */
    public CreatureCore halftrack;

    public FrontLineTrigger(GameView game) {
        this.game = game;
        this.sightRange = Geometry.scale(800, game);
        this.halftrack = null;
    }

    @Override
    public boolean isTriggered() {
        // sniper fire once the hero falls too far behind the halftrack
        if(halftrack != null
                && game.getBattlefieldView().player.getMapX() < 1614
                && game.getBattlefieldView().player.getX() + this.sightRange < halftrack.getX()) {

            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            spriteFor.runScript( spriteFor.creatureType,
                    "sound [general_sniper1], " +
                            "animate die times [1][default], " +
                            "move idle [fred_front_dead], " +
                            "system interrupt_youre_dead [true], " +
                            "idle" );
        } else if(!game.hasCompleted(StoryFlag.ch2_front_checkpoint_reached)
                && game.getBattlefieldView().player.getMapX() > 2892) {
            // Adds the flag directly and returns false. It is checked before the Sherman branch,
            // so a player first past x 3363 without this flag gets the flag on that call and the
            // scene on a later one.
            game.getGameProgress().completedStories.add(StoryFlag.ch2_front_checkpoint_reached);
        } else if(!game.hasCompleted(StoryFlag.ch2_fred_sees_sherman)
                && game.getBattlefieldView().player.isMovingRight()
                && game.getBattlefieldView().player.getMapX() > 3363) {
            game.getBattlefieldView().player.stop();


            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            // Battlefield buttons are hidden while the scene runs and shown again after the second
            // wait. The seen-Sherman flag comes from the done step here, after the proceed naming
            // front_leader.
            spriteFor.runScript( spriteFor.creatureType,
                    "system show_battlefield_buttons [false], " +
                            "dest xy [3930, 234], " +
                            "move idle [fred_front_strafing], " +
                            "dir [right], " +
                            "proceed [" + CreatureType.front_leader + "], " +
                            "done [" + StoryFlag.ch2_fred_sees_sherman + "], " +
                            "wait, " +
                            "system show_battlefield_buttons [true], " +
                            "idle" );




            CreatureCore spriteFor2 = game.getSpriteFor(CreatureType.front_leader);
            spriteFor2.runScript( spriteFor2.creatureType, "wait, " +
                    "animate points [3 2 1], " +
                    "move idle [front_leader_points], " +
                    "text [front_leader_sherman_in_the_open_1], " +
                    "animate points [1 2 3], " +
                    "unmove idle, " +
                    "proceed [" + CreatureType.front_sherman + "], " +
                    "wait, " +
                    "animate points [3 2 1], " +
                    "move idle [front_leader_points], " +
                    "text [front_leader_sherman_in_the_open_2], " +
                    "text [front_leader_sherman_in_the_open_3], " +
                    "proceed [hero], " +
                    "unmove idle, " +
                    "idle" );



            CreatureCore spriteFor3 = game.getSpriteFor(CreatureType.front_sherman);
            // The Sherman's sound starts before its walk to x 3690 and is purged before its
            // proceed names front_leader.
            spriteFor3.runScript( spriteFor3.creatureType,
                    "wait, " +
                            "ambiance [start][sherman_walk][once], " +
                            "dest x [3690], " +
                            "ambiance [purge], " +
                            "proceed [" + CreatureType.front_leader + "], " +
                            "idle");

            return true;
        }

        if(halftrack == null) {
            halftrack = game.getSpriteFor(CreatureType.front_halftrack);
        }
        return false;
    }
}
