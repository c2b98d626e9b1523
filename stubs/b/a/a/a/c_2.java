// Stand-in for the Play Billing client (obfuscated BillingClientImpl b.a.a.a.c): answers unpaid.
// It connects at once, owns nothing and cannot query SKUs unless a test sets the static hooks;
// every listener is called on the main looper.
package b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class c_2 extends b_2 {
    /** Test hook: response code of startConnection (0 = connected). */
    public static volatile int setupCode = 0;
    /** Test hook: purchases queryPurchasesAsync reports. */
    public static volatile List<Purchase> ownedPurchases = new ArrayList<>();
    /** Test hook: response code of a SKU-details query (3 = BILLING_UNAVAILABLE). */
    public static volatile int skuDetailsCode = 3;
    /** Test hook: purchases a launched billing flow reports; null = the user cancels. */
    public static volatile List<Purchase> flowPurchases = null;

    /** Client state: 0 DISCONNECTED, 1 CONNECTING, 2 CONNECTED, 3 CLOSED. */
    public int a;
    public BroadcastManager d;
    public Context e;
    /** Service binder; never bound here. */
    public Object f;
    public s g;
    /** Acknowledge API supported. */
    public boolean k;
    public ExecutorService s_2;

    public c_2(boolean enablePendingPurchases, Context context, h listener) {
        this.e = context.getApplicationContext();
        this.d = new BroadcastManager(this.e, listener);
        this.a = 0;
    }

    /** Restores the hooks' defaults. */
    public static void resetForTest() {
        setupCode = 0;
        ownedPurchases = new ArrayList<>();
        skuDetailsCode = 3;
        flowPurchases = null;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** isReady. */
    public boolean a() {
        return a == 2;
    }

    /** startConnection. */
    public void c(d listener) {
        final int code = setupCode;
        if (code == 0) {
            a = 2;
            k = true;
            g = new s(listener);
        }
        post(() -> listener.b(new f(code, "")));
    }

    /** queryPurchasesAsync. */
    @Override
    public void b(String skuType, PurchasesResponseListener listener) {
        if (!a()) {
            post(() -> listener.a(t.l, new ArrayList<>()));
            return;
        }
        final List<Purchase> purchases = new ArrayList<>(ownedPurchases);
        post(() -> listener.a(t.OK, purchases));
    }

    /** The current thread's handler, or the main one. */
    public Handler d() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Runs the task on the worker pool; null when it cannot be submitted. */
    public <T> Future<T> h(Callable<T> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (s_2 == null) {
            s_2 = Executors.newSingleThreadExecutor();
        }
        final Future<T> future;
        try {
            future = s_2.submit(task);
        } catch (Exception e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, (long) (timeoutMs * 0.95));
        return future;
    }

    /** Result after a failed submit. */
    public f f() {
        return (a == 0 || a == 3) ? t.l : t.ERROR;
    }

    /** launchBillingFlow: the flow reports flowPurchases, or "user cancelled" when none is set. */
    public f launchBillingFlow(Activity activity, SkuDetails details) {
        if (!a()) {
            return t.l;
        }
        final List<Purchase> purchases = flowPurchases;
        final h listener = d.listener;
        if (listener != null) {
            post(() -> {
                if (purchases != null) {
                    listener.A(t.OK, new ArrayList<>(purchases));
                } else {
                    listener.A(new f(1, "User canceled."), null);
                }
            });
        }
        return t.OK;
    }
}
