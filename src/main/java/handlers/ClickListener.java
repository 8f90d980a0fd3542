/*
 * Handles the two buttons of the login screen's privacy panel. Kind 0 closes the app. Kind 1
 * records that the terms were accepted, hides the panel, and sends one login request through the
 * shared server API holder. LoginFragment's callback then receives the answer.
 */
package handlers;

import android.view.View;
import android.widget.LinearLayout;

import holders.ApiHolder;

import net.ixrovio.caro.App;
import net.ixrovio.caro.login.LoginFragment;

/**
 * The privacy panel's buttons: kind 0 leaves the app, kind 1 accepts the terms and logs in.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;

    public ClickListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                if (fragment.getActivity() != null) {
                    // finishAffinity closes this activity together with the activities below it in
                    // the same task.
                    fragment.getActivity().finishAffinity();
                }
                return;
            }
            default: {
                // Later runs skip the panel and log in at once.
                App.prefs.edit().putBoolean("new", false).apply();
                if (fragment.binding != null) {
                    ((LinearLayout) fragment.binding.layoutPrivacy).setVisibility(View.GONE);
                }
                // The flag keeps repeated taps from sending a second login request.
                if (!fragment.loginRequested) {
                    fragment.loginRequested = true;
                    // The shared kind 7 holder is created on first use and reused after that.
                    if (ApiHolder.instance == null)
                        ApiHolder.instance = new ApiHolder(7);
                    // enqueue runs asynchronously. The answer arrives later through
                    // fragment.loginCallback, not here.
                    ApiHolder.instance.api.login("").enqueue(fragment.loginCallback);
                }
            }
        }
    }
}
