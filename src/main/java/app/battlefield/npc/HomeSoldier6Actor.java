/*
 * Shows a second passing rider, built like HomeSoldier5Actor with a HomeSoldier6Bike body and two
 * HomeSpokesSprite parts placed at offsets converted once. It is active only until
 * ch1_fred_ask_for_jumprow is done. drawExtras also rings a bell once the rider moves past the
 * right edge of the battlefield background. The script clears that bell state at the start of each
 * loop.
 */
package app.battlefield.npc;

import android.graphics.Canvas;
import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.part.HomeSoldier6Bike;
import app.creature.part.HomeSpokesSprite;
import app.game.core.story.CharacterState;
import app.game.core.story.StoryFlag;
import app.game.engine.sound.SoundType;
import util.Geometry;
import lib.text.script.builder.ScriptBuilder;

public class HomeSoldier6Actor extends StaticSceneActor {

    public final HomeSoldier6Bike bodySprite;
    public final HomeSpokesSprite leftArmSprite;
    public final HomeSpokesSprite rightArmSprite;

    public final int bodyOffsetX, bodyOffsetY;
    public final int leftArmOffsetX, leftArmOffsetY;
    public final int rightArmOffsetX, rightArmOffsetY;

    public HomeSoldier6Actor(GameView gameView) {
        super(CreatureType.home_soldier6, gameView);

        // This is read once at construction, so a flag set later only takes effect when the actor
        // is rebuilt.
        active = !gameView.hasCompleted(StoryFlag.ch1_fred_ask_for_jumprow);

        bodySprite = new HomeSoldier6Bike(gameView);
        leftArmSprite = new HomeSpokesSprite(gameView);
        rightArmSprite = new HomeSpokesSprite(gameView);

        bodyOffsetX = Geometry.offsetX(-130, gameView);
        bodyOffsetY = Geometry.offsetY(147, gameView);

        leftArmOffsetX = Geometry.offsetX(-110, gameView);
        leftArmOffsetY = Geometry.offsetY(450, gameView);

        rightArmOffsetX = Geometry.offsetX(410, gameView);
        rightArmOffsetY = Geometry.offsetY(450, gameView);
    }

    @Override
    public void drawExtras(Canvas canvas) {
        super.drawExtras(canvas);

        // Parts are re-placed on every draw. Unlike HomeSoldier5Actor, the right part is drawn
        // before the left, so the left one ends up on top.
        bodySprite.x = getX() + bodyOffsetX;
        bodySprite.y = posY + bodyOffsetY;

        leftArmSprite.x = getX() + leftArmOffsetX;
        leftArmSprite.y = posY + leftArmOffsetY;

        rightArmSprite.x = getX() + rightArmOffsetX;
        rightArmSprite.y = posY + rightArmOffsetY;

        bodySprite.draw(canvas);
        rightArmSprite.draw(canvas);
        leftArmSprite.draw(canvas);

        // home_soldier6_ring_bell acts as a latch. The sound plays and the state is added only
        // while the state is absent, the actor is moving and getX() is beyond the background image
        // width. This gives at most one bell per script loop, because getScript's unstate at mark
        // [1] is the only place shown that clears it.
        if (gameView.hasProgressFlag(CharacterState.home_soldier6_ring_bell) == false && isMoving() && getX() > gameView.getBattlefieldView().background.image.getWidth()) {
            gameView.getGameProgress().characterStates.states.add(CharacterState.home_soldier6_ring_bell);
            playSound(SoundType.soldier_ring_bell);
        }
    }

    @Override
    public void playStepSound() {
    }

    @Override
    public String getScript() {
        // The loop first rides from -2880 to 3350 at y 280. It then hides for pause [20],
        // reappears at -1730, 250 and rides to 3800.
        return ScriptBuilder.start("mark [1], unstate [").append(CharacterState.home_soldier6_ring_bell).append("], xy [-2880, 280], pause [2], dest xy [3350 280], hide, pause [20], xy [-1730 250], show, dest xy [3800 280], go [1]").toString();
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
