/*
 * Shows a passing rider made of a StaticSceneActor plus three part sprites: a HomeSoldier5Bike
 * body and two HomeSpokesSprite parts. The part offsets are converted through Geometry once in the
 * constructor. Each drawExtras call moves the parts to the actor's getX() and posY plus those
 * offsets and then draws them. The actor is active only until ch1_fred_ask_for_jumprow is done,
 * and its script loops it across the scene.
 */
package app.battlefield.npc;

import android.graphics.Canvas;
import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.part.HomeSoldier5Bike;
import app.creature.part.HomeSpokesSprite;
import app.game.core.story.StoryFlag;
import util.Geometry;

public class HomeSoldier5Actor extends StaticSceneActor {

    public final HomeSoldier5Bike bodySprite;
    public final HomeSpokesSprite leftArmSprite;
    public final HomeSpokesSprite rightArmSprite;

    public final int bodyOffsetX, bodyOffsetY;
    public final int leftArmOffsetX, leftArmOffsetY;
    public final int rightArmOffsetX, rightArmOffsetY;

    public HomeSoldier5Actor(GameView gameView) {
        super(CreatureType.home_soldier5, gameView);

        // This is evaluated once at construction, so a flag set later only takes effect when the
        // actor is built again.
        active = !gameView.hasCompleted(StoryFlag.ch1_fred_ask_for_jumprow);

        bodySprite = new HomeSoldier5Bike(gameView);
        leftArmSprite = new HomeSpokesSprite(gameView);
        rightArmSprite = new HomeSpokesSprite(gameView);

        bodyOffsetX = Geometry.offsetX(-210, gameView);
        bodyOffsetY = Geometry.offsetY(190, gameView);

        leftArmOffsetX = Geometry.offsetX(-160, gameView);
        leftArmOffsetY = Geometry.offsetY(400, gameView);

        rightArmOffsetX = Geometry.offsetX(230, gameView);
        rightArmOffsetY = Geometry.offsetY(395, gameView);
    }

    @Override
    public void drawExtras(Canvas canvas) {
        super.drawExtras(canvas);

        // Positions are recomputed on every draw so the parts follow the scripted movement. The
        // body is drawn first, then the left and right parts on top of it.
        bodySprite.x = getX() + bodyOffsetX;
        bodySprite.y = posY + bodyOffsetY;

        leftArmSprite.x = getX() + leftArmOffsetX;
        leftArmSprite.y = posY + leftArmOffsetY;

        rightArmSprite.x = getX() + rightArmOffsetX;
        rightArmSprite.y = posY + rightArmOffsetY;

        bodySprite.draw(canvas);
        leftArmSprite.draw(canvas);
        rightArmSprite.draw(canvas);
    }

    /**
     * The empty override means this actor plays no step sound.
     */
    @Override
    public void playStepSound() {
    }

    @Override
    public String getScript() {
        // Each loop jumps to -1180, 260 and rides to 3350, then jumps to -730, 250 and rides to
        // 3800 before go [1] restarts it.
        return "mark [1], "
                + "xy [-1180, 260], pause [2], dest xy [3350 260], pause [1], "
                + "xy [-730 250], dest xy [3800 260], go [1]";
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
