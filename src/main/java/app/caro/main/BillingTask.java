/*
 * Bundles several unrelated callbacks in one class, choosing behavior by kind and casting first
 * and second to whatever that use needs. For the datatransport event store, execute either deletes
 * stored events by id (kind 2) or records dropped-event counts, and apply loads a batch of pending
 * events with their metadata. For billing, onConsumeResponse credits coins and turns on VIP after
 * a consume. onProductDetailsResponse fills prices into the IAP map, posts the purchasable list,
 * then asks for existing purchases so unconsumed ones can be handled.
 */
package app.caro.main;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import api.ProductQuery;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryPurchasesTask;
import com.android.billingclient.api.TimeoutTask;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.ixrovio.caro.App;
import net.ixrovio.caro.Data;
import net.ixrovio.caro.IAP;

// kind selects which of the merged callbacks this instance serves.
public final class BillingTask implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, com.android.billingclient.api.ConsumeResponseListener, com.android.billingclient.api.ProductDetailsResponseListener {
    /**
     * Read only by execute: 2 deletes events, any other value records dropped counts. apply,
     * onConsumeResponse and onProductDetailsResponse ignore it and rely on what first and second
     * hold.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public BillingTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object execute() {
        // first is an Uploader in both branches. second is an Iterable of event ids for kind 2, or
        // a Map from log source name to an Integer count otherwise.
        switch (this.kind) {
            case 2: {
                SQLiteEventStore eventStore = (SQLiteEventStore) ((Uploader) this.first).eventStore;
                Iterable ids = (Iterable) this.second;
                // With no ids there is nothing to delete, so no statement is compiled.
                if (ids.iterator().hasNext()) {
                    String statement = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(ids);
                    eventStore.getDb().compileStatement(statement).execute();
                }
                return null;
            }
            default: {
                Uploader uploader = (Uploader) this.first;
                // Each entry is recorded as that many drops with reason INVALID_PAYLOD under the
                // entry's key.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.second).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((SQLiteEventStore) uploader.clientHealthMetricsStore).recordLogEventDropped(count, reason, key);
                }
                return null;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) obj;
        SQLiteEventStore eventStore = (SQLiteEventStore) this.first;
        EventStoreConfig config = eventStore.config;
        int i = config.getLoadBatchSize();
        TransportContext request = (TransportContext) this.second;
        ArrayList events = eventStore.loadEvents(sqLiteDatabase, request, i);
        // Fill the remaining capacity with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != request.getPriority()) {
                int size = events.size();
                // Each other priority gets only the space left. With a batch size of 200 and 150
                // events loaded, the next priority may add up to 50; if it adds all 50, remaining
                // becomes 0 and the loop stops.
                int remaining = config.getLoadBatchSize() - size;
                if (remaining <= 0) {
                    break;
                }
                // Top-up requests keep the backend name and extras and change only the priority.
                TransportContext.Builder builder = TransportContext.builder();
                builder.setBackendName(request.getBackendName());
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.priority = priority;
                builder.extras = request.getExtras();
                TransportContext nextRequest = builder.build();
                ArrayList moreEvents = eventStore.loadEvents(sqLiteDatabase, nextRequest, remaining);
                events.addAll(moreEvents);
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a comma-separated list of the loaded event ids for the metadata query.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            sb.append(((PersistedEvent) events.get(index)).getId());
            if (index < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursorQuery = sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            // Groups the name/value rows by event_id into one set per event.
            while (cursorQuery.moveToNext()) {
                long eventId = cursorQuery.getLong(0);
                Set hashSet = (Set) hashMap.get(Long.valueOf(eventId));
                if (hashSet == null) {
                    hashSet = new HashSet();
                    hashMap.put(Long.valueOf(eventId), hashSet);
                }
                hashSet.add(new SQLiteEventStore.Metadata(cursorQuery.getString(1), cursorQuery.getString(2)));
            }
        } finally {
            cursorQuery.close();
        }
        // Events that have metadata are rebuilt with it and swapped in place, so the list order
        // and ids stay the same. Events without metadata are returned unchanged.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent next = (PersistedEvent) listIterator.next();
            Long matchedId = null;
            if (hashMap.containsKey(Long.valueOf(next.getId()))) {
                matchedId = Long.valueOf(next.getId());
            }
            if (matchedId != null) {
                EventInternal.Builder eventBuilder = next.getEvent().toBuilder();
                long eventId = next.getId();
                Iterator it = ((Set) hashMap.get(Long.valueOf(eventId))).iterator();
                while (it.hasNext()) {
                    SQLiteEventStore.Metadata metadata = (SQLiteEventStore.Metadata) it.next();
                    eventBuilder.addMetadata(metadata.key, metadata.value);
                }
                EventInternal event = eventBuilder.build();
                listIterator.set(new PersistedEvent(eventId, next.getTransportContext(), event));
            }
        }
        return events;
    }

    /**
     * first is the BillingManager and second is the IAP being consumed.
     */
    public void onConsumeResponse(BillingResult billingResult) {
        BillingManager billingManager = (BillingManager) this.first;

        Objects.requireNonNull(billingManager);
        Log.v("onConsumeResponse", "A: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // On code 0, adds the product's coins and sets the "vip" preference, which makes
        // loadInterstitial stop requesting ads. It also nulls the stored interstitial id and the
        // loaded ad, and posts null to interstitialState.
        if (billingResult.getResponseCode() == 0) {
            App.setCoin(App.getCoin() + ((IAP) this.second).coin);
            App.prefs.edit().putBoolean("vip", true).apply();
            AdManager adManager = AdManager.getInstance();
            Data data = App.loadData();
            data.interId = null;
            App.saveData(data);
            adManager.interstitialAd = null;
            adManager.interstitialState.setValue(null);
            App.loadStringResource(StringRes.payment_successful);
        } else {
            // The failure branch clears purchasing and posts FALSE. Code 8 shows no message, code
            // 5 shows the pending message, and any other code shows the failure message.
            billingManager.purchasing = false;
            ((MutableLiveData<Object>) billingManager.purchaseState).setValue(Boolean.FALSE);
            int responseCode = billingResult.getResponseCode();
            if (responseCode != 8) {
                if (responseCode == 5) {
                    App.loadStringResource(StringRes.title_purchase_pending);
                } else {
                    App.loadStringResource(StringRes.title_purchase_failed);
                }
            }
        }
    }

    /**
     * first is a ProductQuery whose manager is the BillingManager. second is the LinkedHashMap of
     * IAPs keyed by product id. An empty result returns without posting anything.
     */
    public void onProductDetailsResponse(ArrayList arrayList) {
        ProductQuery query = (ProductQuery) this.first;
        if (arrayList.isEmpty()) {
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        int i = 0;
        LinkedHashMap productMap;
        while (true) {
            int size = arrayList.size();
            productMap = (LinkedHashMap) this.second;
            if (i >= size) {
                break;
            }
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = ((ProductDetails) arrayList.get(i)).getOneTimePurchaseOfferDetails();
            // Only products with a one-time offer are used, and only if their id is already in the
            // map. Those IAPs get the details object and the formatted price.
            if (offerDetails != null) {
                String productId = ((ProductDetails) arrayList.get(i)).getProductId();
                IAP iap = (IAP) productMap.get(productId);
                if (iap != null) {
                    iap.productDetails = (ProductDetails) arrayList.get(i);
                    iap.price = offerDetails.getFormattedPrice();
                    Log.v("price", iap.price);
                    productMap.put(productId, iap);
                }
            }
            i++;
        }
        // Collects, in the map's insertion order, every IAP that has details, including ones
        // filled in by earlier responses, and posts them to productsState.
        for (Map.Entry entry : (Set<Map.Entry>) productMap.entrySet()) {
            if (((IAP) entry.getValue()).productDetails != null) {
                arrayList2.add(((IAP) entry.getValue()));
            }
        }
        BillingManager billingManager = (BillingManager) query.manager;
        ((MutableLiveData<Object>) billingManager.productsState).setValue(arrayList2);
        BillingClientImpl client = (BillingClientImpl) billingManager.billingClient;
        if (client == null) {
            return;
        }
        // A fresh listener for the same manager receives the purchase query, so its
        // checkLastPurchases can consume leftover purchases.
        PurchaseUpdateListener listener = new PurchaseUpdateListener(billingManager);
        // If the client is not connected, the event is logged and checkLastPurchases runs at once
        // on zzco.zzl().
        if (!client.isReady()) {
            client.logEvent(2, 9, BillingResults.SERVICE_DISCONNECTED);
            listener.checkLastPurchases(zzco.zzl());
            return;
        }
        if (TextUtils.isEmpty("inapp")) {
            zze.zzl("BillingClient", "Please provide a valid product type.");
            client.logEvent(50, 9, BillingResults.INVALID_PRODUCT_TYPE);
            listener.checkLastPurchases(zzco.zzl());
            return;
        }
        // Runs QueryPurchasesTask under a 30000 ms timeout, with TimeoutTask kind 11 for the
        // timeout case. A null return means the task was not scheduled, and it falls back the same
        // way as the not-ready case.
        if (BillingClientImpl.runWithTimeout(new QueryPurchasesTask(client, listener), 30000L, new TimeoutTask(client, listener, 11), client.mainHandler(), client.executor()) == null) {
            client.logEvent(25, 9, client.notScheduledResult());
            listener.checkLastPurchases(zzco.zzl());
        }
    }
}
