/*
 * When the player moves right past map x 750 before joining friends, stops them, plays three
 * spotter shots and has the hero kneel, speak and walk backwards to x 500, returning true;
 * otherwise returns false.
 */
package app.scripting.trigger;

import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.CreatureCore;
import app.game.core.story.StoryFlag;

public class SpotterTrigger implements Trigger {

    public final GameView game;

    public SpotterTrigger(GameView game) {
        this.game = game;
    }


    @Override
    public boolean isTriggered() {
        if(game.getBattlefieldView().player.getMapX() > 750 && game.getBattlefieldView().player.isMovingRight()
                && !game.hasCompleted(StoryFlag.ch2_joined_friends)) {
            game.getBattlefieldView().player.stop();


            CreatureCore spriteFor2 = game.getSpriteFor(CreatureType.hideout_shots);
            // Three shots, each followed by call [default], with pause [11] and pause [22] between
            // them.
            spriteFor2.runScript( spriteFor2.creatureType,
                    "sound [spotter_shoot1], " +
                            "call [default], " +
                            "pause [11], " +
                            "sound [spotter_shoot2], " +
                            "call [default], " +
                            "pause [22], " +
                            "sound [spotter_shoot3], " +
                            "call [default]");

            // Each fragment starts with its own comma, since it is spliced directly after the move
            // idle step.
            String shootingText1 = ", text [hideout_shot_shooting_1]" +
                                   ", done [" + StoryFlag.ch2_stop_shooting + "]";
            String shootingText2 = ", text [hideout_shot_shooting_2]";

            String stringBuilder = "animate kneel times [1][3 2 1], " +
                    "move idle [fred_front_kneel]" +
                    (!game.hasCompleted(StoryFlag.ch2_stop_shooting) ? shootingText1 : shootingText2) +
                    ", " +
                    "animate kneel times [1][1 2 3], " +
                    "dest x backwards [500], " +
                    "idle";

            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            spriteFor.runScript( spriteFor.creatureType,
                    stringBuilder );


            return true;
        }

        return false;
    }
}
