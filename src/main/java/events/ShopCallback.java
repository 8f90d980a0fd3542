/*
 * Adapts the shop's RecyclerView to the product list that billing publishes. Each LiveData change
 * replaces the local copy and redraws every row. onCreateViewHolder inflates one content_coin row
 * per holder, and onBindViewHolder fills that row from the IAP at its position and gives it a
 * purchase listener.
 */
package events;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.caro.main.LayoutRes;
import app.menu.listeners.ActionClickListener;

import items.ShopItemHolder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import net.ixrovio.caro.IAP;
import net.ixrovio.caro.shop.ShopFragment;

/**
 * The shop's list: it follows BillingManager.productsState and shows one content_coin item per
 * product; a tap on an item buys it through ActionClickListener.
 */
public final class ShopCallback extends RecyclerView.Adapter<ShopItemHolder> implements Observer<Object> {
    public final ShopFragment owner;
    /**
     * A local copy, so the list stays stable between change notifications.
     */
    public final ArrayList<IAP> products = new ArrayList<>();

    public ShopCallback(ShopFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        products.clear();
        if (value != null) {
            // The value must be a List of IAP. A null value leaves the list empty, and the shop
            // then shows no rows.
            products.addAll((List<IAP>) value);
        }
        // Redraws all rows, because the whole list was replaced rather than edited item by item.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final ShopItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopItemHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.content_coin, parent, false), this);
    }

    @Override
    public final void onBindViewHolder(@NonNull ShopItemHolder holder, int position) {
        IAP iap = products.get(position);
        holder.title.setText(iap.title);
        // The count is grouped by the device locale. For example, 10000 becomes "+10,000" in
        // English.
        holder.coin.setText("+" + NumberFormat.getInstance().format(iap.coin));
        holder.price.setText(iap.price);
        // The listener is set on every bind, because holders are recycled and a stale listener
        // would buy the wrong product.
        holder.itemView.setOnClickListener(new ActionClickListener(holder, iap, 1));
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }
}
