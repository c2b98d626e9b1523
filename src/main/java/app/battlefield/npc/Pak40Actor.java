/*
 * Pak40 scenery placed facing right. It is drawn behind other sprites and is neither visible nor
 * targetable.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class Pak40Actor extends StaticSceneActor {
    public Pak40Actor(GameView gameView) {
        super(CreatureType.escape_pak40, gameView);
        // The low z-index keeps the gun behind actors with higher values.
        sprite.zIndex = -100;
    }

    @Override
    public boolean isTargetable() {
        return false;
    }

    @Override
    public String getScript() {
        return "xy [1799, 301], dir [right]";
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
