/*
 * Handles the answer to a product-details query. On failure it shows a short toast, and on success
 * it starts the purchase flow for the first product returned. The billing client used for the
 * launch is the activity's own billingClient.
 */
package game.engine.core.billing;

import android.widget.Toast;

import b.a.a.a.SkuDetailsResponseListener;
import b.a.a.a.f;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import velvora.studios.occupation.billing.BillingActivity;

/**
 * Gets the product details: without them an error is shown, with them the purchase flow starts.
 */
public class SkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingActivity activity;

    public SkuDetailsListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f billingResult, List<SkuDetails> skuDetails) {
        // A failed query, a null list and an empty list all lead to the same toast. That toast is
        // built from errorMessage of the code followed by b_4.
        if (billingResult.a != 0 || skuDetails == null || skuDetails.isEmpty()) {
            activity.showMessage(activity.errorMessage(billingResult.a) + billingResult.b_4, Toast.LENGTH_SHORT);
            return;
        }
        b.a.a.a.c_2 client = (b.a.a.a.c_2) activity.billingClient;
        // Only the first product in the list is bought, and any others are ignored.
        f result = client.launchBillingFlow(activity, skuDetails.get(0));
        // A launch that is refused is reported in the same way as a failed query.
        if (result.a != 0) {
            activity.showMessage(activity.errorMessage(result.a) + result.b_4, Toast.LENGTH_SHORT);
        }
    }
}
