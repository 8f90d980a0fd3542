/*
 * Click listener whose kind selects one of two actions on its holder and target objects. Kind 0
 * saves the trimmed text of the holder's name field when it is non-empty, then dismisses the
 * target sheet dialog. Any other kind starts a Play Billing purchase for the target IAP item. It
 * checks the shop fragment's activity and the product details, marks the BillingManager singleton
 * as purchasing, builds the product and flow parameters, and launches the billing flow on the
 * activity.
 */
package app.menu.listeners;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import billing.FlowParams;
import billing.ParamsValidator;
import billing.PlayBillingClient;
import billing.ProductInfo;
import billing.ProductParams;

import collect.ListFactory;
import collect.SingletonList;

import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;

import events.ShopCallback;

import holders.ActivityLayoutHolder;
import holders.ApiHolder;

import items.ShopItemHolder;

import java.util.ArrayList;

import app.caro.main.BillingManager;
import app.caro.main.StringRes;

import net.ixrovio.caro.App;
import net.ixrovio.caro.IAP;
import net.ixrovio.caro.shop.ShopFragment;

import purchase.UpdateParams;

import sheet.SheetDialog;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Kind 0 expects an ApiHolder holder and a SheetDialog target; every other kind expects a
     * ShopItemHolder and an IAP, and the casts fail otherwise.
     */
    public final int kind;
    public final Object holder;
    public final Object target;

    public ActionClickListener(Object holder, Object target, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                String result;
                // A null text becomes an empty string, so blank input such as "  " trims to length
                // 0 and saveName is skipped.
                if ((result =
                        ((ApiHolder) holder).view.getText() == null
                                ? ""
                                : ((ApiHolder) holder).view
                                .getText()
                                .toString()
                                .trim())
                        .length()
                        != 0) {
                    App.saveName(result);
                }
                // The dialog is dismissed whether or not a name was saved.
                SheetDialog dialog = (SheetDialog) target;
                dialog.dismiss();
                return;
            }

            default: {
                ShopCallback callback = ((ShopItemHolder) holder).callback;
                if (callback != null) {
                    IAP shopItem = (IAP) target;
                    ProductInfo productDetail = shopItem.productDetails;
                    // The callback's owner must be a ShopFragment, or the cast throws.
                    ShopFragment fragment = (ShopFragment) callback.owner;
                    BillingManager billing = BillingManager.getInstance();
                    FragmentActivity activity = fragment.getActivity();
                    // A missing or finishing activity, or an item without product details, ends
                    // the click with no effect.
                    if (activity != null && !activity.isFinishing() && productDetail != null) {
                        // Only one purchase runs at a time: while purchasing is set, a repeat
                        // click only passes the pending-purchase title to App.loadStringResource
                        // and returns.
                        if (billing.purchasing) {
                            Log.v("purchase", "loading");
                            App.loadStringResource(StringRes.title_purchase_pending);
                            return;
                        }

                        // The flag and the purchaseState value are set before any parameter check,
                        // so a second tap during the flow hits the check above.
                        billing.purchasing = true;
                        MutableLiveData<Object> liveData = (MutableLiveData<Object>) billing.purchaseState;
                        liveData.setValue(Boolean.TRUE);
                        // The holder carries the product details in first and, when one exists,
                        // the offer token in second.
                        ActivityLayoutHolder payload = new ActivityLayoutHolder(26, false);
                        payload.first = productDetail;
                        if (productDetail.getOfferDetails() != null) {
                            String offerToken = productDetail.getOfferDetails().offerToken;
                            if (offerToken != null) {
                                payload.second = offerToken;
                            }
                        }

                        zzbe.zzc((ProductInfo) payload.first, "ProductDetails is required for constructing ProductDetailsParams.");
                        // Each check pairs a required value with the message for its absence; the
                        // offer token is checked only when subscriptionOfferDetails is non-null.
                        if (((ProductInfo) payload.first).subscriptionOfferDetails != null) {
                            zzbe.zzc((String) payload.second, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                        }

                        SingletonList productList = ListFactory.single(new ProductParams(payload));
                        ArrayList list = new ArrayList<>(productList);
                        // The single product parameter is copied into a mutable list, and the
                        // exception below fires only if that list is empty.
                        boolean accept = !list.isEmpty();
                        if (!accept) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }

                        list.forEach(new ParamsValidator());
                        FlowParams config = new FlowParams();
                        // hasSku is true when the first product's SKU string is non-empty.
                        config.hasSku = accept && !((ProductParams) list.get(0)).productDetails.getSku().isEmpty();
                        config.accountId = null;
                        config.profileId = null;
                        boolean control;
                        // TextUtils.isEmpty(null) is true, so control is true and experiment
                        // false, and the "not both" exception below cannot fire with these null
                        // inputs.
                        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
                            control = true;
                        } else {
                            control = false;
                        }

                        boolean experiment;
                        if (!TextUtils.isEmpty(null)) {
                            experiment = true;
                        } else {
                            experiment = false;
                        }

                        if (!control && experiment) {
                            throw new IllegalArgumentException(
                                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        // The update parameters carry no old token, mode 0 and no external id.
                        UpdateParams update = new UpdateParams();
                        update.oldToken = null;
                        update.mode = 0;
                        update.externalId = null;
                        config.updateParams = update;
                        config.extras = new ArrayList<>();
                        config.legacyFlow = false;
                        // The validated list becomes the flow's product parameters, and the flow
                        // is then launched from the activity.
                        config.productParams = zzco.zzk(list);
                        ((PlayBillingClient) billing.billingClient).launchBillingFlow(activity, config);
                        return;
                    }
                }

                return;
            }
        }
    }
}
