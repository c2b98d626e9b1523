/*
 * Exit actor that, when used with the use action, sends the hero either back to the scene map or
 * to the battlefield position saved in the game's resume record. It reads that record from the
 * GameView and clears it after use, so a saved position is applied only once.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.game.core.action.ActionType;
import app.game.core.battlefield.BattlefieldId;
import app.creature2.CreatureType;

public class AusweisExit extends InteractiveActor {

    @Override
    public void onUse() {
        // Both branches need the use action; the null check on the resume record is what chooses
        // the map over a saved level.
        if (game.getInventoryView().itemBar.selected.isUse() && game.getResumeHeroAfterAusweisExit() == null) {
            // Opened from the scene map: no level to go back to, the exit shows the map again.
            runScript(CreatureType.hero, "load scene");
        } else if (game.getInventoryView().itemBar.selected.isUse()) {
            // Rebuilds the hero's saved state as one script: battlefield, x and y, the facing
            // taken from the saved creature's act direction, and the saved idle animation, then
            // idles there.
            runScript(CreatureType.hero, new StringBuilder()
                    .append("load battlefield [").append(game.getResumeHeroAfterAusweisExit().battlefield).append("], ")
                    .append("xy [").append(game.getResumeHeroAfterAusweisExit().x).append(", ").append(game.getResumeHeroAfterAusweisExit().y).append("], ")
                    .append("dir [").append(game.getResumeHeroAfterAusweisExit().creature.getActDir()).append("], ")
                    .append("move idle [").append(game.getResumeHeroAfterAusweisExit().idleAnim).append("], ")
                    .append("idle")
                    .toString()
            );
            // With the record cleared, a later use with nothing saved takes the first branch and
            // loads the scene.
            game.setResumeHeroAfterAusweisExit(null);
            // In the basement the hero's zIndex becomes 1500, which lies between the door
            // overlay's 1000 and Johnny's basement 2000.
            if (game.getBattlefieldView().battlefieldId == BattlefieldId.battlefield7_basement.getId()) {
                game.getBattlefieldView().hero.sprite.zIndex = 1500;
            }
        }
    }
    
    @Override
    public ActionType getAction() { return ActionType.use; }
    
    @Override
    public String getScript() {
        return "xy [0, 0]";
    }

    public AusweisExit(GameView game_) {
        super(CreatureType.ausweis_exit, game_);
    }
}
