// Stand-in for the Play Store's in-app billing service (package com.android.vending), which does not run
// on this host. Play Billing 7.1.1 binds to it by BIND_ACTION and calls it through its
// IInAppBillingService interface (zzan in the library). It answers product details from the JSON it is
// handed, owns no purchases (unpaid), and keeps what it was asked for.
package playstore;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzac;
import com.google.android.gms.internal.play_billing.zzae;
import com.google.android.gms.internal.play_billing.zzag;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PlayStoreService extends Binder implements zzan {
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";

    private final Context context;
    /** Product id to the product's details JSON, as the store would send it. */
    private final Map<String, String> details;

    public final List<String> queriedProducts = Collections.synchronizedList(new ArrayList<>());
    public final List<String> queriedPurchaseTypes = Collections.synchronizedList(new ArrayList<>());
    public final List<String> acknowledgedTokens = Collections.synchronizedList(new ArrayList<>());
    public final List<String> buyRequests = Collections.synchronizedList(new ArrayList<>());

    public PlayStoreService(Context context, Map<String, String> details) {
        this.context = context;
        this.details = details;
        attachInterface(this, "com.android.vending.billing.IInAppBillingService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static Bundle ok() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        return bundle;
    }

    private Bundle productDetails(Bundle request) {
        ArrayList<String> found = new ArrayList<>();
        for (String id : request.getStringArrayList("ITEM_ID_LIST")) {
            queriedProducts.add(id);
            if (details.containsKey(id)) found.add(details.get(id));
        }
        Bundle bundle = ok();
        bundle.putStringArrayList("DETAILS_LIST", found);
        return bundle;
    }

    private Bundle noPurchases(String type) {
        // Every purchase or history query gets code 0 and three empty lists, whatever the type or
        // continuation token, where the real store lists what the account owns.
        queriedPurchaseTypes.add(type);
        Bundle bundle = ok();
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return bundle;
    }

    /** The store's purchase screen; it completes nothing by itself. */
    private Bundle buyIntent(String productId) {
        buyRequests.add(productId);
        Bundle bundle = ok();
        // The real store's BUY_INTENT opens its purchase screen; this one wraps an empty Intent,
        // so no purchase completes.
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    // isBillingSupported
    @Override public int zzy(int apiVersion, String packageName, String type) { return 0; }
    /**
     * Like zzy, answers 0 for any API version and type, where the real store answers an
     * unsupported one with an error code.
     */
    @Override public int zzc(int apiVersion, String packageName, String type, Bundle extraParams) { return 0; }
    // consumePurchase
    @Override public int zza(int apiVersion, String packageName, String purchaseToken) { return 0; }
    // acknowledgePurchase
    @Override public Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        acknowledgedTokens.add(purchaseToken);
        return ok();
    }
    // consumePurchaseExtraParams
    @Override public Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) { return ok(); }
    // getBuyIntent, getBuyIntentExtraParams
    @Override public Bundle zzf(int apiVersion, String packageName, String sku, String type, String developerPayload) { return buyIntent(sku); }
    @Override public Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) { return buyIntent(sku); }
    // getPurchaseHistory
    @Override public Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) { return noPurchases(type); }
    // getPurchases, getPurchasesExtraParams
    @Override public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) { return noPurchases(type); }
    @Override public Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) { return noPurchases(type); }
    // getSkuDetails, getSkuDetailsExtraParams
    @Override public Bundle zzk(int apiVersion, String packageName, String type, Bundle skus) { return productDetails(skus); }
    @Override public Bundle zzl(int apiVersion, String packageName, String type, Bundle skus, Bundle extraParams) { return productDetails(skus); }
    // Alternative billing and external offers: the app uses none.
    @Override public void zzm(int apiVersion, String packageName, Bundle extraParams, zzy callback) {}
    /**
     * Like zzm, these never call their callback, unlike the real store, which answers each request
     * through it.
     */
    @Override public void zzn(int apiVersion, String packageName, Bundle extraParams, zzaa callback) {}
    @Override public void zzo(int apiVersion, String packageName, Bundle extraParams, zzac callback) {}
    @Override public void zzp(int apiVersion, String packageName, Bundle extraParams, zzae callback) {}
    @Override public void zzq(int apiVersion, String packageName, Bundle extraParams, zzag callback) {}
    @Override public void zzr(int apiVersion, String packageName, Bundle extraParams, zzai callback) {}
    @Override public void zzs(int apiVersion, String packageName, Bundle extraParams, zzak callback) {}
    @Override public void zzt(int apiVersion, String packageName, Bundle extraParams, zzap callback) {}
}
