package app.menu.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.caro.dialog.DialogTipBinding;
import app.caro.main.AdManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import net.ixrovio.caro.App;
import net.ixrovio.caro.menu.MenuFragment;

/**
 * The menu's reward overlay (dialog_ad): kind 0 (the image) and 1 (the panel) close it, kind 2
 * closes it and shows the rewarded ad, whose reward is added to the coins.
 */
public final class TipClickListener implements View.OnClickListener, OnUserEarnedRewardListener {
    public final int kind;
    public final MenuFragment fragment;
    public final ConstraintLayout layout;
    public final DialogTipBinding dialogBinding;

    public TipClickListener(MenuFragment fragment, ConstraintLayout layout, DialogTipBinding dialogBinding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.layout = layout;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public final void onClick(View view) {
        layout.removeView(dialogBinding.rootView);
        // Lets MenuClickListener open the overlay again.
        fragment.initialized = false;
        FragmentActivity activity = fragment.getActivity();
        AdManager adManager = AdManager.getInstance();
        RewardedAd rewardedAd = adManager.rewardedAd;
        if (kind != 2 || activity == null || rewardedAd == null) {
            return;
        }
        // The ad is used once: the gift hides and the next ad is asked for.
        adManager.rewardedAd = null;
        adManager.rewardState.setValue(Boolean.FALSE);
        rewardedAd.show(activity, this);
        adManager.loadReward(activity);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        App.setCoin(App.getCoin() + rewardItem.getAmount());
    }
}
