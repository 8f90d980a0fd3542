/*
 * Builds the settings screen from fragment_settings. The sound icon reflects and toggles the
 * "sound" preference. Each tap flips the stored value and swaps the icon to match, and the back
 * button navigates to the menu through MainActivity.
 */
package net.ixrovio.caro.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.caro.main.DrawableRes;
import app.caro.main.IdRes;
import app.caro.main.LayoutRes;

import net.ixrovio.caro.App;
import net.ixrovio.caro.MainActivity;

import androidx.viewbinding.ViewBindings;

/**
 * The settings screen: the sound switch writes the "sound" preference that SoundManager and
 * GameDelayedTask read (missing means on), and back returns to the menu.
 */
public class SettingsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and returned, and the fragment framework then
        // attaches it to its container.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_settings, null, false);
        ImageView sound = (ImageView) ViewBindings.findChildViewById(view, IdRes.img_icon);
        sound.setImageResource(App.prefs.getBoolean("sound", true) ? DrawableRes.ic_sound_on : DrawableRes.ic_sound_off);
        sound.setOnClickListener(v -> {
            // A missing preference counts as on, so the first tap on a fresh install turns sound
            // off.
            boolean on = !App.prefs.getBoolean("sound", true);
            // apply changes the in-memory preferences at once and writes them to disk in the
            // background.
            App.prefs.edit().putBoolean("sound", on).apply();
            sound.setImageResource(on ? DrawableRes.ic_sound_on : DrawableRes.ic_sound_off);
        });
        ViewBindings.findChildViewById(view, IdRes.btn_back)
                .setOnClickListener(v -> ((MainActivity) requireActivity()).navigateTo(IdRes.action_global_menu));
        return view;
    }
}
