/*
 * Sink actor that fills a water-carrying item: using the bucket or the glass on it walks the hero
 * over, plays the take animation once and marks the matching story step done.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class WcSinkFoe extends StaticSceneActor {

    public WcSinkFoe(GameView game_) {
        super(CreatureType.wc_sink, game_);
    }

    @Override
    public String getScript() {
        return "xy [600, 60]";
    }

    @Override
    public void onUse() {
        // The bucket and the glass are filled here and stay in the bar. Other items do nothing.
        final ItemType itemType = game.getInventoryView().itemBar.selected.getInventoryItemType();
        // Worked case: with the bucket selected this gives ch2_bucket_has_water; with the walk or
        // use slot it gives null, so no script runs.
        final StoryFlag filled = itemType == ItemType.bucket ? StoryFlag.ch2_bucket_has_water
                : itemType == ItemType.glass ? StoryFlag.ch2_glass_has_water : null;
        if (filled != null) {
            // The take frames run 1 to 3 and back to 1 in a single pass.
            runScript(CreatureType.hero, "dest foe [" + creatureType + "], animate take times [1][1 2 3 3 2 1], done [" + filled + "], idle");
        }
    }
}
