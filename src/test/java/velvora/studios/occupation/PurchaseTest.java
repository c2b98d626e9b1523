package velvora.studios.occupation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.purchase.PurchaseView;
import b.a.a.a.c_2;
import b.a.a.a.f;
import b.a.a.a.t;
import util.Geometry;
import velvora.studios.occupation.billing.BillingActivity;

/**
 * The purchase screen against the billing stand-in: nothing is owned, nothing is bought, and
 * a made-up purchase never passes the signature check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {

    private BillingActivity activity;
    private PurchaseView view;

    @Before
    public void reset() {
        c_2.resetForTest();
    }

    @After
    public void cleanUp() {
        c_2.resetForTest();
    }

    /** Creates, starts and resumes BillingActivity, ends its render thread and lets billing answer. */
    private void openBilling() {
        Intent intent = new Intent().putExtra("LANGUAGE", "en");
        activity = Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
        view = activity.billingView;
        view.running = false;
        try {
            view.gameThread.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds (billing requests run on a worker thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void tap(Rect bounds) {
        float x = view.getScreenRatios().offsetX + bounds.centerX();
        float y = view.getScreenRatios().offsetY + bounds.centerY();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    private static Purchase purchase(int state) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"bravepeoplefullverion\",\"purchaseState\":"
                + state + ",\"purchaseToken\":\"tok\",\"acknowledged\":false}", "c2lnbmF0dXJl");
    }

    private String text(String name) {
        return Geometry.getString(name, activity.getResources());
    }

    @Test
    public void launchBillingStartsBillingActivityAndItsResultRereadsThePurchase() {
        GameRobot robot = GameRobot.start();
        robot.activity.launchBilling();

        ShadowActivity.IntentForResult started = shadowOf(robot.activity).getNextStartedActivityForResult();
        assertEquals(BillingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("en", started.intent.getStringExtra("LANGUAGE"));

        // BillingActivity never sets a result; ResultCallback reads the purchase anew: still unpaid.
        robot.view.getInventoryView().menu.purchased = true;
        shadowOf(robot.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(robot.view.getInventoryView().menu.purchased);
    }

    @Test
    public void billingScreenQueriesOwnedPurchasesAndFadesIn() throws Exception {
        c_2.ownedPurchases = Collections.singletonList(purchase(4));
        openBilling();
        assertEquals(text("inv_menu_purchase_pending"), ShadowToast.getTextOfLatestToast());
        assertTrue(view.getBillingPuchaseButton().enabled);

        // The render loop on this thread until the fade is over.
        BitmapSurfaceShadow.onFrame = () -> {
            if (!view.fadingIn) {
                view.running = false;
            }
        };
        view.running = true;
        view.run();
        BitmapSurfaceShadow.onFrame = null;
        Bitmap frame = BitmapSurfaceShadow.frame;
        assertTrue(lit(frame, new Rect(200, 690, 220, 700)));   // billing1
        assertTrue(lit(frame, new Rect(1040, 690, 1060, 700))); // billing2
        assertTrue(lit(frame, new Rect(610, 690, 630, 700)));   // billing3
        assertTrue(lit(frame, new Rect(40, 45, 420, 85)));      // title
        assertTrue(lit(frame, new Rect(46, 105, 380, 114)));    // promo text
        assertTrue(lit(frame, view.billingPurchaseButton.getBounds()));
    }

    /** True when some pixel of the frame in the rectangle is not black. */
    private static boolean lit(Bitmap frame, Rect area) {
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                if (frame.getPixel(x, y) != Color.BLACK) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void buyButtonQueriesTheProductAndTheFlowIsCancelled() throws Exception {
        openBilling();
        // Default: the store cannot list the product.
        tap(view.billingPurchaseButton.getBounds());
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.errorMessage(3), ShadowToast.getTextOfLatestToast());

        // The store lists the product: the purchase flow starts and the player cancels it.
        c_2.skuDetailsCode = 0;
        tap(view.billingPurchaseButton.getBounds());
        await(() -> text("inv_menu_purchase_item_cancelled").equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Geometry.isPurchased(activity.prefs));

        tap(view.secondButton.getBounds());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchasesHandedToTheActivity() throws Exception {
        openBilling();
        // Purchased, but the signature is made up: X0 rejects it and nothing unlocks.
        activity.A(t.OK, Collections.singletonList(purchase(1)));
        ShadowLooper.idleMainLooper();
        assertEquals(text("inv_menu_purchase_invalid"), ShadowToast.getTextOfLatestToast());
        assertFalse(Geometry.isPurchased(activity.prefs));
        assertFalse(activity.isFinishing());

        activity.A(t.OK, Collections.singletonList(purchase(4)));
        ShadowLooper.idleMainLooper();
        assertEquals(text("inv_menu_purchase_pending"), ShadowToast.getTextOfLatestToast());

        // Unspecified: the stored order id goes and the buy button is enabled again.
        Geometry.setPurchased(activity.prefs, false, "GPA.0");
        view.getBillingPuchaseButton().enabled = false;
        activity.A(t.OK, Collections.singletonList(purchase(0)));
        assertEquals("", activity.prefs.getString("orderId", null));
        assertTrue(view.getBillingPuchaseButton().enabled);

        // Already owned: the owned purchases are queried again (here one pending).
        ShadowToast.reset();
        c_2.ownedPurchases = Collections.singletonList(purchase(4));
        activity.A(new f(7, ""), null);
        ShadowLooper.idleMainLooper();
        assertEquals(text("inv_menu_purchase_pending"), ShadowToast.getTextOfLatestToast());

        // OK without purchases and other codes are errors.
        activity.A(t.OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.errorMessage(4), ShadowToast.getTextOfLatestToast());
        assertFalse(Geometry.isPurchased(activity.prefs));
    }
}
