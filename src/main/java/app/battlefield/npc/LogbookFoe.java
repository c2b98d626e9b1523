package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

/**
 * Logbook in the open suitcase. The close-up has no hero, so the logbook adds itself.
 */
public class LogbookFoe extends InteractiveActor {

    public LogbookFoe(GameView game_) {
        super(CreatureType.logbook, game_);
        // Appears with the open suitcase (SuitcaseLock switches it on) and stays until it is taken.
        active = game_.hasCompleted(StoryFlag.ch1_suitcase_open) && !game_.hasInventoryItem(ItemType.logbook);
    }

    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(creatureType, "item add [" + ItemType.logbook.name() + "], kill [self]");
        }
    }

    @Override
    public String getScript() {
        return "xy [500, 150]";
    }
}
