package velvora.studios.occupation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Under Robolectric a SurfaceView has no surface. This shadow hands every SurfaceView a holder
 * whose surface is valid and whose canvas draws into one bitmap, so the render loops run.
 */
@Implements(SurfaceView.class)
public class BitmapSurfaceShadow extends ShadowSurfaceView {

    /** The last frame drawn by any render loop. */
    public static volatile Bitmap frame;
    /** Run after each drawn frame; tests use it to end the render loop after some frames. */
    public static volatile Runnable onFrame;

    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        private final Surface surface = new Surface(new SurfaceTexture(0)) {
            @Override
            public boolean isValid() {
                return true;
            }
        };

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            synchronized (BitmapSurfaceShadow.class) {
                if (frame == null) {
                    frame = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
                }
                return new Canvas(frame);
            }
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            Runnable listener = onFrame;
            if (listener != null) {
                listener.run();
            }
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
