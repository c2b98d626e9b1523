/*
 * Branch prop in the hideout that reacts to two inventory choices. With the use cursor, the hero
 * kneels at it and says a line. With the shirt, the script sets the white-flag flag, removes the
 * branch, and swaps the shirt for the white flag.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class BranchActor extends InteractiveActor {
    public BranchActor(GameView gameView) {
        super(CreatureType.branch, gameView);
        // The actor stays active only until the white flag exists, so after that flag is set a
        // reload no longer spawns it.
        active = !gameView.hasCompleted(StoryFlag.ch2_white_flag_created);
    }

    @Override
    public String getScript() {
        return "xy [383, 515]";
    }

    @Override
    public void onUse() {
        // The use cursor leaves the branch and inventory unchanged; the hero only walks up, kneels
        // and speaks.
        if (game.getInventoryView().itemBar.selected.isUse())
            runScript(CreatureType.hero,
                "dest foe [" + creatureType + "], animate kneel times [1][3 2 1], move idle [fred_front_kneel], text [hideout_use_branch_no_1], idle"
            );
        else {
            final ItemType itemType = game.getInventoryView().itemBar.selected.getInventoryItemType();
            // Any item other than the shirt is ignored.
            if (itemType != ItemType.shirt)
                return;

            // The flag, the kill and the item swap all run inside one hero script, in that order,
            // after the kneel animations.
            runScript(CreatureType.hero,
                "dest x [280], dir [right], animate kneel times [1][3 2 1], move idle [fred_front_kneel], text [hideout_use_shirt_on_branch_1], "
                + "animate kneel times [1][1 4 5 4 1], done [" + StoryFlag.ch2_white_flag_created + "], kill [" + CreatureType.branch + "], item remove [" + itemType.name() + "], "
                + "item add [" + ItemType.whiteflag.name() + "], idle"
            );
        }
    }

}
