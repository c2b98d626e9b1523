/*
 * Poster on the platoon battlefield. The use cursor makes the hero look at it. The brush covers
 * three cases, chosen by two flags: no glue yet, first brushing, and already brushed.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class PosterActor extends InteractiveActor {

    public PosterActor(GameView gameView) {
        super(CreatureType.platoon_poster, gameView);
    }

    @Override
    public String getScript() {
        return "xy [1019, 152]";
    }

    @Override
    public void onUse() {
        if (game.getInventoryView().itemBar.selected.isUse()) {
            // Once the poster is brushed the second remark is dropped by appending an empty
            // string, so only the first text plays.
            final String part2 = game.hasCompleted(StoryFlag.ch1_poster_was_brushed) ? "" : ", text [platoon_use_poster_2]";
            runScript(CreatureType.hero, "dest x [900], dir [right], move idle [hero_look], text [platoon_use_poster_1]" + part2);
        } else if (game.getInventoryView().itemBar.selected.getInventoryItemType() == ItemType.brush) {
            // Order matters: the glue check comes first, so a brush without glue never reaches the
            // brushing script.
            if (!game.hasCompleted(StoryFlag.ch1_brush_has_glue)) {
                runScript(CreatureType.hero, "text [platoon_use_poster_no_glue_1]");
            } else if (!game.hasCompleted(StoryFlag.ch1_poster_was_brushed)) {
                final CreatureType soldier = CreatureType.platoon_soldier7;
                // The soldier waits until the hero has painted and proceeds him. The soldier then
                // points, speaks, and proceeds the hero back for the closing line.
                runScript(soldier, "wait, move idle [platoon_soldier7_point], idle, text [platoon_use_poster_brush_soldier_2], proceed [hero], move idle [platoon_soldier7_idle], idle");
                // The brushed flag is set before the soldier is proceeded, so the next use takes
                // the no-again branch.
                runScript(CreatureType.hero, "dest xy [930, 200], dest xy [930, 135], dir [right], "
                          + "sound [whistling], animate paint times [2][default], move idle [hero_paint], "
                          + "text [platoon_use_poster_brush_hero_1], animate paint times [3][default], "
                          + "done [" + StoryFlag.ch1_poster_was_brushed + "], "
                          + "proceed [" + soldier + "], wait, unmove idle, "
                          + "text [platoon_use_poster_brush_hero_4], dest xy [760 200], dir [right]");
            } else
                runScript(CreatureType.hero, "text [platoon_use_poster_with_brush_no_again_1]");

        }
    }
}
