package app.caro.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;

import net.ixrovio.caro.App;
import net.ixrovio.caro.Data;
import net.ixrovio.caro.IAP;

public final class BillingManager {
    public static BillingManager instance;
    public final Object purchaseState;
    public boolean purchasing;
    public final Object productsState;
    public final Object billingClient;

    public BillingManager() {
        this.purchaseState = new MutableLiveData<Object>();
        this.productsState = new MutableLiveData<Object>();
        App app = App.instance;
        androidx.emoji2.text.g builder = new androidx.emoji2.text.g(app);
        builder.c = new PurchaseUpdateListener(this);
        builder.a = new s1.c_2(15);
        if (app == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.a == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        w2.a_2 client;
        if (builder.c != null) {
            s1.c_2 pendingParams = (s1.c_2) builder.a;
            PurchaseUpdateListener purchaseLogic = (PurchaseUpdateListener) builder.c;
            client = builder.a() ? new w2.t_2(pendingParams, app, purchaseLogic) : new w2.a_2(pendingParams, app, purchaseLogic);
        } else {
            s1.c_2 pendingParams = (s1.c_2) builder.a;
            client = builder.a() ? new w2.t_2(pendingParams, app) : new w2.a_2(pendingParams, app);
        }
        this.billingClient = client;
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public final void handlePurchase(String productId, String purchaseToken) {
        Data data = App.loadData();
        LinkedHashMap links = (LinkedHashMap) data.iap;
        if (links == null) return;
        IAP iapNew = (IAP) links.get(productId);
        if (iapNew == null) return;
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        androidx.emoji2.text.s_2 s = new androidx.emoji2.text.s_2();
        s.e = purchaseToken;
        w2.a_2 client = (w2.a_2) this.billingClient;
        Object taskT = new BillingTask(this, iapNew, 0);
        client.a(s, (BillingTask) taskT);
    }

    public BillingManager(Context context, String name, h0.d_2 callback, boolean flag) {
        this.purchaseState = context;
        this.productsState = name;
        this.billingClient = callback;
        this.purchasing = flag;
    }
}
