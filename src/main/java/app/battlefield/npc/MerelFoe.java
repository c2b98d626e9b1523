package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

/**
 * Merel at home. JumprowActor runs her refusal while the hero may not take the jumprow yet.
 */
public class MerelFoe extends InteractiveActor {

    public MerelFoe(GameView game_) {
        super(CreatureType.merel, game_);
    }

    @Override
    public String getScript() {
        return "xy [1350, 200], dir [left]";
    }

    @Override
    public void onUse() {
        // Only the chalk is taken. With it she draws, and the jumprow lies free at once.
        if (game.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.chalk) {
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], animate grab times [1][default], done ["
                + StoryFlag.ch1_chalk_given_to_merel + "], item remove [" + ItemType.chalk.name() + "], alive [" + CreatureType.jumprow + "], idle"
            );
        }
    }
}
