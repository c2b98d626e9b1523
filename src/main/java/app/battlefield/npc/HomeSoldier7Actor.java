/*
 * A hidden scene actor whose script loops it from -1180 to 3350 and from -888 to 3800 at y 210.
 * getDrawOffsetX returns the screen positions' offsetX.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class HomeSoldier7Actor extends StaticSceneActor {

    public HomeSoldier7Actor(GameView gameView) {
        super(CreatureType.home_soldier7, gameView);
    }

    @Override
    public int getDrawOffsetX() {
        return gameView.getScreenPositions().offsetX;
    }

    @Override
    public String getScript() {
        return "mark [1], xy [-1180, 210], pause [7], dest xy [3350 210], pause [11], xy [-888 210], dest xy [3800 210], go [1]";
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
