/*
 * Shows the store from fragment_shop. A vertical RecyclerView uses a ShopCallback adapter, which
 * watches BillingManager's product list for the lifetime of the view. The back button goes to the
 * menu.
 */
package net.ixrovio.caro.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.caro.main.BillingManager;
import app.caro.main.IdRes;
import app.caro.main.LayoutRes;

import events.ShopCallback;

import net.ixrovio.caro.MainActivity;

import androidx.viewbinding.ViewBindings;

/**
 * The store screen: the products that billing has priced, and back to the menu.
 */
public class ShopFragment extends Fragment {
    public ShopCallback adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(LayoutRes.fragment_shop, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, IdRes.recycler_view);
        // A fresh adapter is made for each view, because the previous one was tied to the
        // destroyed view.
        adapter = new ShopCallback(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        ((MutableLiveData<Object>) BillingManager.getInstance().productsState).observe(getViewLifecycleOwner(), adapter);
        ViewBindings.findChildViewById(view, IdRes.btn_back)
                .setOnClickListener(v -> ((MainActivity) requireActivity()).navigateTo(IdRes.action_global_menu));
        return view;
    }
}
