/*
 * Shows a PurchaseView and drives the billing client for the product id "bravepeoplefullverion".
 * onCreate creates and connects the client, and a zero result in the setup callback queries
 * "inapp" purchases through PurchaseQueryListener. Purchase updates arrive in A, which passes
 * successful lists to processPurchases. There each matching purchase goes through
 * Geometry.verifyPurchase, is acknowledged when needed and is recorded by onPurchaseCompleted,
 * which stores it in prefs and recreates the activity. onPause and onResume stop and restart the
 * view's thread, and onDestroy closes the client connection field by field.
 */
package velvora.studios.occupation.billing;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import b.a.a.a.a0;
import b.a.a.a.b0;
import b.a.a.a.c0;
import b.a.a.a.f;
import b.a.a.a.h;
import b.a.a.a.s;
import b.a.a.a.t;
import b.a.a.a.v;
import b.b.a.a.e.d.i;

import com.android.billingclient.api.Purchase;

import game.view.BaseGameActivity;
import game.view.GameCallback;
import game.engine.core.billing.AcknowledgeListener;
import game.engine.core.ToastTask;
import game.engine.core.billing.PurchaseQueryListener;
import app.purchase.PurchaseView;
import game.engine.core.billing.SkuDetailsListener;
import app.util.ThreadUtil;
import util.Geometry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class BillingActivity extends BaseGameActivity implements h, GameCallback {
    /**
     * Set in onCreate before connecting so the setup callback can use it; the other methods cast
     * it to b.a.a.a.c_2 to reach that class's fields.
     */
    public b.a.a.a.b_2 billingClient;
    /** Billing View */
    public PurchaseView billingView;
    /** Preferences */
    public SharedPreferences prefs;
    public static final int RESULT_OK_CODE = 0;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same store name as GameActivity's prefs, which reads the purchase flag written here.
        this.prefs = Geometry.getPreferences("bonumangameoccupationprefs", this);
        Geometry.setFullscreen(getWindow());
        // alleen gelezen zodat de klasse wordt geïnitialiseerd
        Rect screenBounds = ThreadUtil.screenBounds;
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(size);
        this.billingView = new PurchaseView(this, size);
        setContentView(this.billingView);

        b.a.a.a.c_2 client = new b.a.a.a.c_2(true, this, this);
        billingClient = client;
        // The callback's b queries purchases only when the result's a is 0; any other value does
        // nothing, and so do calls to a.
        client.c(new b.a.a.a.d() {
            @Override
            public void b(f billingResult) {
                if (billingResult.a == 0) {
                    // The billing client is ready. You can query purchases here.
                    BillingActivity.this.billingClient.b("inapp", new PurchaseQueryListener(BillingActivity.this));
                }
            }
            @Override
            public void a() {

            }
        });

        // Enabled only while prefs record no purchase; onPurchaseCompleted recreates the activity,
        // so this runs again and disables the button.
        this.billingView.getBillingPuchaseButton().enabled = !Geometry.isPurchased(this.prefs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b.a.a.a.b_2 client = billingClient;
        if (client != null) {
            // verbreek de verbinding met de billing-service
            b.a.a.a.c_2 clientImpl = (b.a.a.a.c_2) client;
            try {
                clientImpl.d.a();
                if (clientImpl.g != null) {
                    s connection = clientImpl.g;
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b_4 = true;
                    }
                }
                if (clientImpl.g != null && clientImpl.f != null) {
                    i.e("BillingClient", "Unbinding from service.");
                    clientImpl.e.unbindService(clientImpl.g);
                    clientImpl.g = null;
                }
                clientImpl.f = null;
                ExecutorService executor = clientImpl.s_2;
                if (executor != null) {
                    executor.shutdownNow();
                    clientImpl.s_2 = null;
                }
            } catch (Exception e) {
                i.g("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                clientImpl.a = 3;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PurchaseView view = this.billingView;
        try {
            view.running = false;
            // Clearing running lets the view's loop end and join waits for it; onResume then
            // starts a new Thread, since a finished one can't be restarted.
            view.gameThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PurchaseView view = this.billingView;
        view.running = true;
        (view.gameThread = new Thread(view)).start();
    }

    @Override
    public boolean isGameActive() {
        return false;
    }

    /**
     * Toon (tijdelijk) een bericht op het scherm
     */
    public void showMessage(final String message, final int length) {
        runOnUiThread(new ToastTask(this, message, length));
    }

    @Override
    public void A(f billingResult, List<Purchase> purchases) {
        // Branches on a: 0 with a list goes to processPurchases, 7 and 1 are handled as noted, and
        // anything else, including 0 with a null list, shows the error text. A result whose a is 5
        // shows the inv_menu_purchase_error string, then " (4): " and the result's b_4 text, since
        // errorMessage always gets 4 here.
        if (billingResult.a == 0
                && purchases != null) {
            processPurchases(purchases);
        } else if (billingResult.a == 7) {
            // Item already owned
            billingClient.b("inapp", new PurchaseQueryListener(this));
        } else if (billingResult.a == 1) {
            // Transaction was canceled.
            showMessage(Geometry.getString("inv_menu_purchase_item_cancelled", getResources()), Toast.LENGTH_SHORT);
        } else {
            // Handle any other error codes.
            String message = errorMessage(4) + billingResult.b_4;
            showMessage(message, Toast.LENGTH_SHORT);
        }
    }

    public final void onPurchaseCompleted(final Purchase purchase) {
        // optString yields an empty string when the JSON has no orderId, so the flag is then
        // stored with an empty id; recreate makes onCreate run again, which reads the new flag and
        // disables the button.
        Geometry.setPurchased(this.prefs, true, purchase.c.optString("orderId"));
        showMessage(Geometry.getString("inv_menu_purchase_item_purchased", getResources()), Toast.LENGTH_SHORT);
        // Aankoop
        this.billingView.setOrderIdInfo(Geometry.getString("purchase_info", getResources(),
                new Object[]{purchase.c.optString("orderId")}));
        recreate();
    }

    public void processPurchases(List<Purchase> purchases)  {
        // Purchases whose product list lacks the id are skipped; an invalid signature returns at
        // once, leaving any later purchases in the list unprocessed.
        for(Purchase purchase : purchases) {
            // Ga na of er wel betaald is
            if (purchase.b().contains("bravepeoplefullverion") && purchase.a() == Purchase.PurchaseState.PURCHASED) {
                String signedData = purchase.a;
                String signature = purchase.b;
                boolean isValid = false;
                // An IOException from verification counts as a failed check.
                try {
                    isValid = Geometry.verifyPurchase("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgIyfzIegqaQRfoSZp+RyCYBKYFtSHiRISVRDYKOimlCdgjgn6zYeqbvheudMwYIaEsnE61oWuGnbR6iiYgphvdEVp17F11962iBkczGY5BQUnTE5XwdEk5WN5aMGFC2k7aWyokb1fzMP1QG74hTHfPqmjABI77DcyprizbFx+RbED5KFu/qySUUD0OJfr9yG2i481vOMXisaIK7BpbcgI8e5QHnImkAKZVYF+XFKUOXLENH0sEZpS2rkGjp/luWDrw5uO5ypmgeYP+dUGkkb00ALxnjPbTs07uk8bxT/ONKRsQjabJCFyTwebaNOk7JSJymn4bQAbgKrbzfkH4WLGwIDAQAB",
                            signedData, signature);
                } catch (IOException e) {
                    // isValid blijft false
                }
                if (!isValid) {
                    // De handtekening kon niet worden gecontroleerd
                    showMessage(Geometry.getString("inv_menu_purchase_invalid", getResources()), Toast.LENGTH_SHORT);
                    return;
                }
                // optBoolean defaults to true, so a purchase without an acknowledged field counts
                // as acknowledged. Such a purchase is recorded only if prefs don't yet show one,
                // so seeing it again doesn't store, toast and recreate once more.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    // Acknowledge the purchase if it hasn't already been acknowledged.
                    JSONObject json = purchase.c;
                    // Falls back to "purchaseToken" when "token" is absent; with both absent
                    // optString gives an empty string, which the isEmpty branch catches.
                    String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    b.a.a.a.a_2 acknowledgeParams = new b.a.a.a.a_2();
                    acknowledgeParams.a = purchaseToken;
                    b.a.a.a.b_2 client = billingClient;
                    AcknowledgeListener listener = new AcknowledgeListener(this, purchase);
                    b.a.a.a.c_2 clientImpl = (b.a.a.a.c_2) client;
                    // onPurchaseCompleted is reached only when no branch continues: either the
                    // static result checked in a branch has a of 0, or h returns null and f() then
                    // has a of 0. A continue moves on without recording this purchase.
                    if (!clientImpl.a()) {
                        if (t.l.a != 0) {
                            continue;
                        }
                    } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                        i.f("BillingClient", "Please provide a valid purchase token.");
                        if (t.i.a != 0) {
                            continue;
                        }
                    } else if (!clientImpl.k ? t.b.a != 0
                            : clientImpl.h(new b0(clientImpl, acknowledgeParams, listener), 30000L,
                                    new c0(listener), clientImpl.d()) != null || clientImpl.f().a != 0) {
                        continue;
                    }
                    onPurchaseCompleted(purchase);
                } else {
                    // acknowledged -> dus al betaald
                    if (!Geometry.isPurchased(this.prefs))
                        onPurchaseCompleted(purchase);
                }
            } else if (purchase.b().contains("bravepeoplefullverion") &&
                    purchase.a() == Purchase.PurchaseState.PENDING) {
                // A pending purchase only shows a message; nothing is stored.
                showMessage(Geometry.getString("inv_menu_purchase_pending", getResources()), Toast.LENGTH_SHORT);
            } else if (purchase.b().contains("bravepeoplefullverion") &&
                    purchase.a() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                // verwijder de orderID dus uit de preferences
                Geometry.setPurchased(this.prefs, false, "");
                // With the flag and order id cleared just above, this lets the user start the
                // purchase again.
                this.billingView.getBillingPuchaseButton().enabled = true;
            }
        }
    }

    /**
     * Vraag de productdetails op bij Google Play Billing.
     */
    public final void queryProducts() {
        // Holds the one product id; skus is a copy that the loop reads.
        ArrayList<String> skuList = new ArrayList<> ();
        skuList.add("bravepeoplefullverion");
        List<String> skus = new ArrayList<>(skuList);
        b.a.a.a.b_2 client = billingClient;
        SkuDetailsListener listener = new SkuDetailsListener(this);
        b.a.a.a.c_2 clientImpl = (b.a.a.a.c_2) client;
        f result;
        if (!clientImpl.a()) {
            // When the client check fails, t.l goes to the listener with a null list.
            result = t.l;
        } else if (!TextUtils.isEmpty("inapp")) {
            ArrayList<v> skuEntries = new ArrayList<>();
            for (String sku : skus) {
                if (TextUtils.isEmpty(sku)) {
                    // An empty id throws before any request is made.
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuEntries.add(new v(sku));
            }
            // A non-null return from h ends the method without calling the listener here;
            // otherwise f() gives the result that is passed on at the end.
            if (clientImpl.h(new a0(clientImpl, "inapp", skuEntries, listener), 30000L,
                    new b.a.a.a.i(listener), clientImpl.d()) != null) {
                return;
            }
            result = clientImpl.f();
        } else {
            i.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = t.f;
        }
        // Each path that doesn't return early ends here, always with a null detail list.
        listener.a(result, null);
    }

    /**
     * Geef een foutmelding vanwege een ongeldige aankoop.
     * @param responseCode De errorcode
     * @return De foutmelding die is opgetreden
     */
    public final String errorMessage(int responseCode) {
        // For code 4 the text is the inv_menu_purchase_error string plus " (4): ", ready for A to
        // append the result's text.
        return Geometry.getString("inv_menu_purchase_error",
                this.getResources()) + " (" + responseCode + "): ";
    }
}
