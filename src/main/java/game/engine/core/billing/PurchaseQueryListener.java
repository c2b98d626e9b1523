/*
 * Passes the list of owned purchases to the billing activity for processing, but only when the
 * query succeeds and returns a list.
 */
package game.engine.core.billing;

import b.a.a.a.PurchasesResponseListener;
import b.a.a.a.f;

import com.android.billingclient.api.Purchase;

import java.util.List;

import velvora.studios.occupation.billing.BillingActivity;

/**
 * Gets the owned in-app purchases and hands them to the activity for checking.
 */
public class PurchaseQueryListener implements PurchasesResponseListener {
    public final BillingActivity activity;

    public PurchaseQueryListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f billingResult, List<Purchase> purchases) {
        // A non-zero a or a null list ends the callback silently. An empty list is still handed
        // on.
        if (billingResult.a == 0 && purchases != null) {
            activity.processPurchases(purchases);
        }
    }
}
