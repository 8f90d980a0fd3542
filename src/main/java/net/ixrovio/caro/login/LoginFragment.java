/*
 * Shows the entry screen with an animated ball and then moves on to the main menu. On the first
 * run (preference "new" unset or true) it shows a privacy panel with clickable links and two click
 * listeners; on later runs it sends a single login request with loginCallback. openMainMenu runs
 * only while the fragment has a view and is resumed; otherwise it leaves startPending set, and
 * onResume calls it again. Before navigating, it starts the billing connection when stored data
 * has purchase items, publishes the stored coin count, and then loads ads.
 */
package net.ixrovio.caro.login;

import dialogs.DialogTipBinding;

import holders.ActivityLayoutHolder;
import holders.ApiHolder;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import handlers.ClickListener;

import app.caro.main.AdManager;
import app.caro.main.BillingManager;
import app.caro.main.IdRes;
import app.caro.main.LayoutRes;
import app.caro.main.StringRes;

import androidx.viewbinding.ViewBindings;

import java.util.LinkedHashMap;

import net.ixrovio.caro.App;
import net.ixrovio.caro.Data;
import net.ixrovio.caro.IAP;
import net.ixrovio.caro.MainActivity;

import com.android.billingclient.api.BillingClientImpl;

public class LoginFragment extends Fragment {
    public DialogTipBinding binding;

    public boolean loginRequested;
    public boolean startPending;
    public boolean resumed;

    /*
     * Open menu fragment
     * */
    public final void openMainMenu()
    {
        // This is set before the guard so that a call made while paused or without a view is
        // repeated by onResume; nothing in this class resets it, so each later resume calls this
        // method again.
        startPending = true;
        if(binding == null || !resumed)
            return;

        Data data = App.loadData();
        // The billing connection starts only when the loaded data has an iap map; the billing
        // manager and that map go into the listener handed to startConnection.
        if(data.iap != null)
        {
            BillingManager billingManager = BillingManager.getInstance();
            LinkedHashMap<String, IAP> iap = data.iap;
            Log.v("initIAP", "iap");
            ActivityLayoutHolder connectTask = new ActivityLayoutHolder(billingManager, iap, 6, false);
            ((BillingClientImpl) billingManager.billingClient).startConnection(connectTask);
        }
        // Pushes the stored coin count into the shared live value, which the menu observes for its
        // coin label.
        App.coinLive.setValue(App.getCoin());

        if(getActivity() != null)
        {
            ((MainActivity)getActivity()).navigateTo(IdRes.action_global_menu);

            // The binding is checked again after navigating because the view may already have been
            // released, and ads load only while it is still held.
            if(binding == null)
                return;
            if(getActivity() != null)
            {
                AdManager.getInstance().loadInterstitial(getActivity());
                AdManager.getInstance().loadReward(getActivity());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with no parent and not attached, so the container passed in is not used.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_login, null, false);

        // every view of the layout must be present
        AppCompatTextView btnContinue = (AppCompatTextView) ViewBindings.findChildViewById(view, IdRes.btn_continue);
        if(btnContinue == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.btn_continue)));
        AppCompatTextView btnExit = (AppCompatTextView) ViewBindings.findChildViewById(view, IdRes.btn_exit);
        if(btnExit == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.btn_exit)));
        AppCompatImageView imgBall = (AppCompatImageView) ViewBindings.findChildViewById(view, IdRes.img_ball);
        if(imgBall == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.img_ball)));
        LinearLayout layoutPrivacy = (LinearLayout) ViewBindings.findChildViewById(view, IdRes.layout_privacy);
        if(layoutPrivacy == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.layout_privacy)));
        // This view is only required to exist; it is not kept in the binding.
        if(ViewBindings.findChildViewById(view, IdRes.tv_logo) == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.tv_logo)));
        AppCompatTextView tvPrivacy = (AppCompatTextView) ViewBindings.findChildViewById(view, IdRes.tv_privacy);
        if(tvPrivacy == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.tv_privacy)));

        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException here.
        binding = new DialogTipBinding((ConstraintLayout) view, btnContinue, btnExit, imgBall, layoutPrivacy, tvPrivacy);

        // Assumes the ball image's drawable is an AnimatedVectorDrawable; any other drawable fails
        // the cast.
        AnimatedVectorDrawable anim = (AnimatedVectorDrawable) imgBall.getDrawable();
        anim.start();

        // Defaults to true, so a fresh install with no stored preference sees the privacy panel
        // instead of the login request.
        if(App.prefs.getBoolean("new", true))
        {
            binding.layoutPrivacy.setVisibility(View.VISIBLE);

            // The confirmation text takes the terms URL and the privacy URL as its two format
            // arguments, and the result is parsed as HTML below.
            String text = getString(StringRes.privacy_confirm, getString(StringRes.term_url), getString(StringRes.privacy_url));
            Log.v("text", text);
            binding.btnExit.setOnClickListener(new ClickListener(this, 0));
            binding.btnContinue.setOnClickListener(new ClickListener(this, 1));

            // The two-argument fromHtml exists only from API 24; older devices use the
            // single-argument form. In both branches, LinkMovementMethod makes the links tappable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvPrivacy.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

            } else {
                binding.tvPrivacy.setText(Html.fromHtml(text));
                binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        else
        {
            // Guards against sending a second request when the view is created again for the same
            // fragment instance; the API holder is created lazily the first time.
            if(!loginRequested)
            {
                loginRequested = true;
                if(ApiHolder.instance == null)
                    ApiHolder.instance = new ApiHolder(7);
                ApiHolder.instance.api.login("").enqueue(loginCallback);
            }
        }

        return binding.root;
    }

    /**
     * Built when the fragment is constructed, before any view exists, so the same callback serves
     * every request this instance makes.
     */
    public final ApiHolder loginCallback = new ApiHolder(this);

    @Override
    public final void onDestroyView(){
        super.onDestroyView();
        // Clearing the binding makes openMainMenu return early until a new view is created.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Cleared on pause so that openMainMenu defers navigation instead of running while the
        // fragment is not in the foreground.
        resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Set before the pending check because openMainMenu returns early while this is false.
        resumed = true;
        if(startPending)
            openMainMenu();
    }
}
