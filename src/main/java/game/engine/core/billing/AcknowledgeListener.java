/*
 * Waits for the acknowledge result of one purchase. When the result is a success, it passes that
 * purchase to the billing activity to complete.
 */
package game.engine.core.billing;

import b.a.a.a.AcknowledgePurchaseResponseListener;
import b.a.a.a.f;

import com.android.billingclient.api.Purchase;

import velvora.studios.occupation.billing.BillingActivity;

/**
 * Completes the purchase once Google Play has acknowledged it.
 */
public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingActivity activity;
    public final Purchase purchase;

    public AcknowledgeListener(BillingActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void a(f billingResult) {
        // Any other value of a drops the purchase here without a message.
        if (billingResult.a == 0) {
            // The completion is posted to the UI thread, so it does not run on the thread that
            // delivered the result.
            activity.runOnUiThread(() -> activity.onPurchaseCompleted(purchase));
        }
    }
}
