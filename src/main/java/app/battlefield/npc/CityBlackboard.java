/*
 * Places the city blackboard behind other sprites and shows it broken or fixed depending on the
 * ch1_blackboard_fixed story flag. Choosing the use action only prints a line. Using chalk before
 * the flag is set starts a board script and a hero script that alternate through wait and proceed
 * steps. In them the hero kneels and draws, releases the board to its fixed animation, and finally
 * sets the flag, so later chalk uses get the no-need line.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class CityBlackboard extends InteractiveActor {

    public CityBlackboard(GameView gameView) {
        super(CreatureType.city_blackboard, gameView);
        // A zIndex of -999 keeps the board drawn beneath the hero and the other actors.
        this.sprite.zIndex = -999;
    }

    @Override
    public String getScript() {
        if (gameView.hasCompleted(StoryFlag.ch1_blackboard_fixed)) {
            return "xy [565, 320], move idle [city_blackboard_fixed]";
        } else {
            return "xy [565, 320], move idle [city_blackboard_idle]";
        }
    }

    @Override
    public void onUse() {
        if (gameView.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "text [city_blackboard_use_1],"
                    + " idle");
        } else if (gameView.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.chalk) {
            if (!gameView.hasCompleted(StoryFlag.ch1_blackboard_fixed)) {
                // The hero's y is read before he walks, so the script can bring him back to it;
                // for example, a hero at y 250 walks backwards to [320, 250] after drawing.
                int heroVirtualY = gameView.getHeroVirtualY();

                runScript(this.creatureType,
                        "wait,"
                                + " move idle [city_blackboard_fixed]");

                runScript(CreatureType.hero,
                        "dest xy [400, 169],"
                                + " dir [right],"
                                + " animate kneel times [1][5 4],"
                                + " animate draw times [10][default],"
                                + " proceed [" + this.creatureType + "],"
                                + " animate kneel times [1][4 5],"
                                + " dest xy backwards [320, " + heroVirtualY + "],"
                                + " xy [320 217],"
                                + " text [city_blackboard_use_chalk_write_1],"
                                + " done [" + StoryFlag.ch1_blackboard_fixed + "]");
            } else {
                runScript(CreatureType.hero,
                        "text [city_blackboard_use_chalk_no_need_1],"
                                + " idle");
            }
        }
    }
}
