/*
 * Holds the three text views of one shop row. It looks them up once when the row is created, so
 * ShopCallback can fill them again each time the row is reused for another product.
 */
package items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.caro.main.IdRes;

import events.ShopCallback;

import androidx.viewbinding.ViewBindings;

/**
 * One product of the shop (content_coin): title, coins and store price.
 */
public final class ShopItemHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that created this holder.
     */
    public final ShopCallback callback;
    public final TextView title;
    public final TextView coin;
    public final TextView price;

    public ShopItemHolder(View itemView, ShopCallback callback) {
        super(itemView);
        this.callback = callback;
        // findChildViewById returns null when the id is missing from the inflated row.
        this.title = (TextView) ViewBindings.findChildViewById(itemView, IdRes.tv_title);
        this.coin = (TextView) ViewBindings.findChildViewById(itemView, IdRes.tv_coin);
        this.price = (TextView) ViewBindings.findChildViewById(itemView, IdRes.tv_price);
    }
}
