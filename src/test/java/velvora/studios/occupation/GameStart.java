package velvora.studios.occupation;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import game.view.GameView;

/**
 * Starts the game in Robolectric as the platform does (create, start, resume), lets the render
 * loop draw frames for two seconds, prints which screen shows and writes the last frame to
 * target/screen.png. Run it with the start command of the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {

    @Test
    public void start() throws Exception {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameView view = controller.get().gameView;
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        controller.pause();
        String screen = view.inventoryView.isVisible ? "inventory menu"
                : view.introView != null && view.introView.isVisible ? "intro"
                : view.outroView != null && view.outroView.isVisible ? "outro"
                : view.isBattlefield() ? "battlefield " + view.getBattlefieldView().mapId
                : "scene map of chapter " + view.getGameProgress().getChapter();
        System.out.println("Screen: " + screen);
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            BitmapSurfaceShadow.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Frame written to target/screen.png");
        controller.stop().destroy();
    }
}
