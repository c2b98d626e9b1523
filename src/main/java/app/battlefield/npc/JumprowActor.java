/*
 * Jumprow prop at the home location. It is active only between giving the chalk and finding the
 * jumprow, and reacts only to the use cursor. Whether the hero picks it up or merel refuses
 * depends on whether the hero has already asked for it.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class JumprowActor extends InteractiveActor {

    public JumprowActor(GameView gameView) {
        super(CreatureType.jumprow, gameView);
        // Both flags are needed. Before the chalk is given the prop does not exist; after it is
        // found it is gone.
        active = gameView.hasCompleted(StoryFlag.ch1_chalk_given_to_merel) && !gameView.hasCompleted(StoryFlag.ch1_jumprow_found);
    }

    @Override
    public String getScript() {
        return "xy [1290, 437]";
    }

    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isUse()) {
            // The pickup branch sets the found flag, kills this actor and adds the item, so it
            // runs at most once per save.
            if (game.hasCompleted(StoryFlag.ch1_fred_ask_for_jumprow)) {
                final String script = "dest x [1080], dir [right], move idle [hero_think], idle, "
                                      + "text [home_jumprow_use_1], "
                                      + "animate kneel times [1][5 4], move idle [hero_kneel], idle, text [home_jumprow_use_2], "
                                      + "done [" + StoryFlag.ch1_jumprow_found + "], kill [" + creatureType + "], item add [" + ItemType.jumprow.name() + "], animate kneel times [1][4 5], unmove idle";

                runScript(CreatureType.hero, script);
            } else {
                // The refusal is two scripts. Merel's starts paused on wait until the hero kneels
                // at x 1110 and proceeds her. After her line she proceeds the hero, who then
                // stands up and answers.
                final CreatureType mereleType = CreatureType.merel;
                runScript(mereleType, "wait, move idle [merel_refuse], idle, text [home_jumprow_use_merel_refuses_mereL_1], proceed [hero], move idle [merel_draw]");
                runScript(CreatureType.hero, "dest x [1110], dir [right], "
                                              + "animate kneel times [1][5 4], move idle [hero_kneel], proceed [" + mereleType + "], wait, animate kneel times [1][4 5], unmove idle, "
                                              + "text [home_jumprow_use_merel_refuses_hero_2]");
            }
        }
    }
}
