/*
 * Builds the main menu: a horizontal strip of ten level pages, each one usable screen width wide,
 * plus buttons for gift, play, store, settings, quit and page stepping. onCreateView requests
 * consent information once per activity, reads the saved level, measures the width, inflates the
 * pages, wires listeners and gestures, schedules a scroll to the saved level, and observes the
 * coin and name live values. findVisibleIndex works out which page is on screen from each page's
 * local visible rectangle. A main-looper handler runs delayed work such as repeating the gift
 * shake. onResume clears the navigating flag, observes the reward state and reloads ads once the
 * activity has begun loading them.
 */
package net.ixrovio.caro.menu;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.caro.main.AdManager;
import app.caro.main.AnimRes;
import app.caro.main.ConsentInfoCallback;
import app.caro.main.IdRes;
import app.caro.main.LayoutRes;
import app.caro.main.StringRes;

import app.menu.listeners.GestureListener;
import app.menu.listeners.GestureTouchListener;
import app.menu.listeners.MenuClickListener;
import app.menu.listeners.MenuObserver;
import app.menu.listeners.MenuScrollRunnable;

import com.google.android.gms.internal.consent_sdk.zza;

import consent.ConsentRequest;

import androidx.viewbinding.ViewBindings;

import bindings.MenuBinding;

import java.util.ArrayList;

import net.ixrovio.caro.App;
import net.ixrovio.caro.CustomTextView;
import net.ixrovio.caro.MainActivity;

public class MenuFragment extends Fragment {
    public MenuBinding binding;

    /**
     * Filled in onCreateView with ten pages in display order, so a page's index equals its
     * zero-based level; it is null before the first view is created.
     */
    public ArrayList<LinearLayout> levelViews;
    /**
     * One LayoutParams instance is shared by every page: width is screenWidth and height wraps its
     * content.
     */
    public LinearLayout.LayoutParams levelParams;
    /**
     * Holds the saved level index read from preference "level"; inside the page loop a local
     * LinearLayout with the same name hides it.
     */
    public int level = 0;

    public HorizontalScrollView scrollView;
    /**
     * Usable window width in pixels, which becomes every page's width; it stays 0 if onCreateView
     * runs with no context.
     */
    public int screenWidth;
    /**
     * Boxed, so null and false both stop shakeGiftButton.
     */
    public Boolean hintEnabled;

    /*
     * Find index of level view currently shown on screen
     *
     * @param   where
     *  'left': get the first visible index
     *  'right': get the 2nd visible index, or the only visible one
     *  other values: 0
     *
     * @return
     *  index of visible level view
     * */
    public final int findVisibleIndex(String where)
    {
        // getLocalVisibleRect returns true when any part of a page is on screen. For example, with
        // pages 3 and 4 partly visible, "left" returns 3 and "right" returns 4; with only page 3
        // visible, "right" returns 3. If no page is visible, or for any other argument, the result
        // is 0, because the else branch breaks before visibleIndex is set.
        Rect bounds = new Rect();
        int visibleIndex = 0;
        int visibleCount = 0;

        for (int i = 0; i < levelViews.size(); i++) {
            if (levelViews.get(i).getLocalVisibleRect(bounds))
            {
                if(where.equals("left"))
                {
                    visibleIndex = i;
                    break;
                }
                else if(where.equals("right"))
                {
                    visibleCount++;
                    visibleIndex = i;

                    // Stopping at the second visible page keeps "right" from going past the second
                    // page of a visible pair.
                    if(visibleCount == 2)
                    {
                        break;
                    }
                }
                else
                    break;
            }
        }
        return visibleIndex;
    }

    /*
     * shake the gift button as a hint
     * */
    public final void shakeGiftButton() {
        // Returns silently when the view is gone, the fragment is detached, or hints are off,
        // which also makes a delayed repeat harmless after onDestroyView.
        if(binding == null || getActivity() == null || hintEnabled == null || !hintEnabled)
            return;

        Animation shake = AnimationUtils.loadAnimation(getActivity(), AnimRes.ani_shake);
        binding.btnGift.startAnimation(shake);
        // Schedules a follow-up on the main-looper handler two seconds after each shake starts.
        handler.postDelayed(new MenuScrollRunnable(this, 1), 2000);
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread, where touching views is
     * allowed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Observes the reward state from the first resume on; observing it again is a no-op. */
    public final MenuObserver rewardObserver = new MenuObserver(this, 2);
    /**
     * Reset to false on every resume; nothing in this class sets it to true.
     */
    public boolean navigating;
    public boolean initialized;
    public boolean scrolling;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent and not attached; the container argument is not used.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_menu, null, false);

        // every view of the layout must be present
        AppCompatImageView btnGift = (AppCompatImageView) ViewBindings.findChildViewById(view, IdRes.btn_gift);
        if(btnGift == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.btn_gift)));
        AppCompatImageView btnNext = (AppCompatImageView) ViewBindings.findChildViewById(view, IdRes.btn_next);
        if(btnNext == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.btn_next)));
        AppCompatImageView btnPlay = (AppCompatImageView) ViewBindings.findChildViewById(view, IdRes.btnPlay);
        if(btnPlay == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.btnPlay)));
        AppCompatImageView btnPrev = (AppCompatImageView) ViewBindings.findChildViewById(view, IdRes.btn_prev);
        if(btnPrev == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.btn_prev)));
        AppCompatImageView btnQuit = (AppCompatImageView) ViewBindings.findChildViewById(view, IdRes.btn_quit);
        if(btnQuit == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.btn_quit)));
        AppCompatImageView btnSettings = (AppCompatImageView) ViewBindings.findChildViewById(view, IdRes.btn_settings);
        if(btnSettings == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.btn_settings)));
        AppCompatImageView btnStore = (AppCompatImageView) ViewBindings.findChildViewById(view, IdRes.btn_store);
        if(btnStore == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.btn_store)));
        HorizontalScrollView hsv = (HorizontalScrollView) ViewBindings.findChildViewById(view, IdRes.hsv);
        if(hsv == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.hsv)));
        LinearLayout innerLayout = (LinearLayout) ViewBindings.findChildViewById(view, IdRes.innerLayout);
        if(innerLayout == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.innerLayout)));
        // layout_buttons and layout_profile are only required to exist; neither is passed to the
        // binding.
        if(ViewBindings.findChildViewById(view, IdRes.layout_buttons) == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.layout_buttons)));
        FrameLayout layoutPlay = (FrameLayout) ViewBindings.findChildViewById(view, IdRes.layout_play);
        if(layoutPlay == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.layout_play)));
        if(ViewBindings.findChildViewById(view, IdRes.layout_profile) == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.layout_profile)));
        FrameLayout lnLevel = (FrameLayout) ViewBindings.findChildViewById(view, IdRes.ln_level);
        if(lnLevel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.ln_level)));
        FrameLayout loading = (FrameLayout) ViewBindings.findChildViewById(view, IdRes.loading);
        if(loading == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.loading)));
        CustomTextView tvCoin = (CustomTextView) ViewBindings.findChildViewById(view, IdRes.tv_coin);
        if(tvCoin == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.tv_coin)));
        CustomTextView tvName = (CustomTextView) ViewBindings.findChildViewById(view, IdRes.tv_name);
        if(tvName == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.tv_name)));

        ConstraintLayout root = (ConstraintLayout) view;
        binding = new MenuBinding(root, btnGift, btnNext, btnPlay, btnPrev, btnQuit, btnSettings, btnStore, hsv,
                innerLayout, layoutPlay, lnLevel, loading, tvCoin, tvName);

        if(getActivity() != null)
        {
            MainActivity mainActivity = (MainActivity) getActivity();
            // getAndSet returns the previous value, so only the first menu view created in this
            // activity sends the consent request, and later views skip it. The same callback type
            // is passed as both the success listener and the failure listener.
            if(!mainActivity.consentRequested.getAndSet(true))
            {
                ConsentRequest request = new ConsentRequest();
                mainActivity.consentInformation = zza.zza(mainActivity).zzb();
                mainActivity.consentInformation.requestConsentInfoUpdate(mainActivity, request, new ConsentInfoCallback(mainActivity), new ConsentInfoCallback(mainActivity));
            }
        }

        // Defaults to 0 when nothing is saved; the scroll below is scheduled only if the value is
        // a valid page index.
        level = App.prefs.getInt("level", 0);
        scrollView = binding.hsv;

        if(getContext() != null)
        {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            // From API 30, the width is the window bounds minus the left and right system-bar
            // insets, even when the bars are hidden; for example, 2400 minus a 132-pixel right bar
            // gives 2268. Older versions use the default display's widthPixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics metrics = wm.getCurrentWindowMetrics();
                Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                screenWidth = metrics.getBounds().width() - insets.left - insets.right;
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
            }
        }

        levelViews = new ArrayList<>();
        // The number of level pages; findVisibleIndex and the saved-level check both depend on
        // this list size.
        int size = 10;
        LayoutInflater inflater1 = getLayoutInflater();
        levelParams = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        for(int i=0;i<size;i++)
        {
            View levelView = inflater1.inflate(LayoutRes.layout_level, null, false);
            // img_ball must exist in each page, but it is not used here.
            if(ViewBindings.findChildViewById(levelView, IdRes.img_ball) == null)
                throw new NullPointerException("Missing required view with ID: ".concat(levelView.getResources().getResourceName(IdRes.img_ball)));

            LinearLayout level = (LinearLayout) levelView;
            TextView tvLevel = (TextView) ViewBindings.findChildViewById(levelView, IdRes.tv_level);
            if(tvLevel == null)
                throw new NullPointerException("Missing required view with ID: ".concat(levelView.getResources().getResourceName(IdRes.tv_level)));

            level.setLayoutParams(levelParams);

            // The label is one-based, so page 0 reads as level 1.
            tvLevel.setText(getString(StringRes.level_bot, i+1));
            binding.innerLayout.addView(level);
            levelViews.add(level);
        }

        binding.btnNext.setOnClickListener(new MenuClickListener(this, 2));
        binding.btnPrev.setOnClickListener(new MenuClickListener(this, 3));

        FragmentActivity activity = getActivity();
        GestureListener gestureListener = new GestureListener(this);
        GestureDetector gestureDetector = new GestureDetector(activity, gestureListener);

        // Touches on the scroll view go to a listener built around this gesture detector, which
        // sends its gesture callbacks to a GestureListener holding this fragment.
        scrollView.setOnTouchListener(new GestureTouchListener(gestureDetector, 0));
        Log.v("layoutSize", levelViews.size() + " . " + level + " " + screenWidth);

        // A saved level of 10 or more skips the scroll, so the strip stays at its start. The
        // scroll is posted 100 ms later instead of running now, because the pages have no laid-out
        // positions yet.
        if(level < levelViews.size())
        {
            scrollView.postDelayed(new MenuScrollRunnable(this, 3), 100);
        }

        binding.btnSettings.setOnClickListener(new MenuClickListener(this, 4));
        binding.btnPlay.setOnClickListener(new MenuClickListener(this, 5));
        binding.btnStore.setOnClickListener(new MenuClickListener(this, 6));

        binding.btnQuit.setOnClickListener(new MenuClickListener(this, 7));
        // Observers use the view lifecycle owner, so they detach when the view is destroyed and
        // are added again with each new view, without piling up.
        App.coinLive.observe(getViewLifecycleOwner(), new MenuObserver(this, 0));

        // The name is set directly first, so the label is filled even before the name live value
        // emits anything.
        binding.tvName.setText(App.loadOrCreateName());
        App.nameLive.observe(getViewLifecycleOwner(), new MenuObserver(this, 1));
        binding.tvName.setOnClickListener(new MenuClickListener(this, 0));

        return root;
    }

    @Override
    public final void onDestroyView(){
        super.onDestroyView();
        // The binding is nulled so that delayed work, such as the gift shake, can see that the
        // view is gone.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        navigating = false;
        // Uses the fragment itself as the lifecycle owner, unlike the coin and name observers,
        // which use the view's owner.
        AdManager.getInstance().rewardState.observe(this, rewardObserver);

        // Ads are reloaded on resume only after the activity has flagged that ad loading began;
        // until then, this fragment requests none.
        if(getActivity() != null && ((MainActivity)getActivity()).adLoadStarted.get())
        {
            AdManager.getInstance().loadReward(getActivity());
            AdManager.getInstance().loadInterstitial(getActivity());
        }
    }
}
