package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class HelmetFoe extends InteractiveActor {

    public HelmetFoe(GameView game_) {
        super(CreatureType.helmet, game_);
        // Thomas's death brings it to life (alive [helmet]). It stays until the hero holds it or it is on the gate.
        active = game_.hasCompleted(StoryFlag.ch2_thomas_dead) && !game_.hasInventoryItem(ItemType.helmet) && !game_.hasCompleted(StoryFlag.ch2_helmet_tube_on_gate);
    }

    @Override
    public void onUse() {
        // The hero walks to it and takes it. The item keeps it away on later loads.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], kill [" + creatureType + "], item add [" + ItemType.helmet.name() + "], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [1150, 290]";
    }
}
