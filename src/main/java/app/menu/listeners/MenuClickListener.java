/*
 * Click listener for the menu screen whose kind picks an action on the MenuFragment. Kind 0 builds
 * the name-entry bottom sheet and kind 1 inflates the tip dialog. Both set the fragment's
 * initialized flag, so repeat taps are ignored until the flag is cleared. Kinds 2 and 3 step the
 * level forward or back with wrap-around, save it and schedule a scroll. Kinds 4 to 6 navigate to
 * settings, game or shop, guarded by navigating, and any other kind calls finishAffinity on the
 * activity.
 */
package app.menu.listeners;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.caro.dialog.DialogTipBinding;

import holders.ApiHolder;

import app.caro.main.AnimRes;
import app.caro.main.IdRes;
import app.caro.main.LayoutRes;
import app.caro.main.StyleRes;

import material.MaterialAttr;
import material.MaterialStyle;

import net.ixrovio.caro.App;
import net.ixrovio.caro.MainActivity;
import net.ixrovio.caro.menu.MenuFragment;

import sheet.SheetCallback;
import sheet.SheetDialog;

import androidx.viewbinding.ViewBindings;

public final class MenuClickListener implements View.OnClickListener {

    public final int kind;
    public final MenuFragment fragment;

    public MenuClickListener(MenuFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The flag is raised before building, and MenuDismissListener lowers it when this
                // sheet is dismissed.
                if (!fragment.initialized && fragment.getActivity() != null) {
                    fragment.initialized = true;
                    LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                    ConstraintLayout root = fragment.binding.root;
                    // The menu root supplies the layout params, but the view is not attached to
                    // it; setContentView places the view in the sheet later.
                    View dialogView = inflater.inflate(LayoutRes.dialog_name, root, false);
                    // id keeps the last id looked up, so the exception below names
                    // whichever view was missing.
                    int id = IdRes.btn_save;
                    View saveButton = ViewBindings.findChildViewById(dialogView, id);
                    // Both views must exist; if either lookup fails, control falls through to the
                    // exception after these blocks.
                    if (saveButton != null) {
                        id = IdRes.edit_name;
                        AppCompatEditText editName = (AppCompatEditText) ViewBindings.findChildViewById(dialogView, id);
                        if (editName != null) {
                            // The inflated root must be a LinearLayout, because it becomes the
                            // sheet's content.
                            LinearLayout sheetRoot = (LinearLayout) dialogView;
                            ApiHolder nameHolder = new ApiHolder();
                            nameHolder.view = editName;
                            FragmentActivity activity = fragment.getActivity();
                            int style = StyleRes.DialogStyle;
                            // A style of 0 falls back to the theme's bottomSheetDialogTheme
                            // attribute, or to the light bottom-sheet theme when that attribute
                            // does not resolve.
                            if (style == 0) {
                                TypedValue typedValue = new TypedValue();
                                style =
                                        activity
                                                .getTheme()
                                                .resolveAttribute(MaterialAttr.bottomSheetDialogTheme, typedValue, true)
                                                ? typedValue.resourceId
                                                : MaterialStyle.Theme_Design_Light_BottomSheetDialog;
                            }
                            SheetDialog menuDialog = new SheetDialog(activity, style);
                            menuDialog.cancelable = true;
                            menuDialog.cancelOnTouchOutside = true;
                            menuDialog.sheetCallback = new SheetCallback(menuDialog);
                            // FEATURE_NO_TITLE is requested before setContentView below, because
                            // window features cannot be requested after content is added.
                            menuDialog.delegate().requestFeature(Window.FEATURE_NO_TITLE);
                            // edgeToEdge comes from the theme's enableEdgeToEdge attribute and is
                            // false when the theme does not set it.
                            menuDialog.edgeToEdge =
                                    menuDialog
                                            .getContext()
                                            .getTheme()
                                            .obtainStyledAttributes(new int[]{MaterialAttr.enableEdgeToEdge})
                                            .getBoolean(0, false);
                            menuDialog.setContentView(sheetRoot);
                            // The field is prefilled only when loadOrCreateName returns a
                            // non-empty name.
                            if (!App.loadOrCreateName().isEmpty()) {
                                editName.setText(App.loadOrCreateName());
                            }
                            editName.requestFocus();
                            // The keyboard action and the save button both save through the same
                            // nameHolder and dismiss the same dialog.
                            editName.setOnEditorActionListener(
                                    new NameEditorActionListener(nameHolder, menuDialog));
                            saveButton.setOnClickListener(
                                    new ActionClickListener(nameHolder, menuDialog, 0));
                            // Dismissal clears initialized again, so a later tap can reopen the
                            // sheet.
                            menuDialog.setOnDismissListener(new MenuDismissListener(fragment));
                            menuDialog.show();
                            return;
                        }
                    }
                    // id still holds the lookup that failed: for example edit_name when the save
                    // button exists but the text field does not.
                    String missingId = dialogView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                return;
            }

            case 1: {
                // Unlike kind 0, this also requires a live binding. It shares the initialized flag
                // with kind 0, so neither dialog opens while the flag is set.
                if (fragment.binding != null && !fragment.initialized && fragment.getActivity() != null) {
                    fragment.initialized = true;
                    ConstraintLayout menuLayout = fragment.binding.root;
                    DialogTipBinding dialogTipBinding =
                            DialogTipBinding.inflate(LayoutInflater.from(fragment.getActivity()), menuLayout);
                    // The three TipClickListener kinds share the fragment, the layout and the
                    // binding: 0 handles the close button, 1 the dialog root and 2 the OK button.
                    TipClickListener contentListener = new TipClickListener(fragment, menuLayout, dialogTipBinding, 0);
                    dialogTipBinding.closeButton.setOnClickListener(contentListener);
                    TipClickListener dialogClickListener = new TipClickListener(fragment, menuLayout, dialogTipBinding, 1);
                    dialogTipBinding.rootView.setOnClickListener(dialogClickListener);
                    TipClickListener backListener = new TipClickListener(fragment, menuLayout, dialogTipBinding, 2);
                    dialogTipBinding.okButton.setOnClickListener(backListener);
                    // The zoom animation starts on the dialog root once all three listeners are
                    // set.
                    dialogTipBinding.rootView
                            .startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), AnimRes.zoom_dialog));
                }
                return;
            }

            case 2: {
                // The level wraps forward: with 5 level views, level 4 becomes 5 and is then reset
                // to 0.
                fragment.level += 1;
                if (fragment.level >= fragment.levelViews.size()) {
                    fragment.level = 0;
                }

                // The new level is saved under "level" with apply, which commits to disk
                // asynchronously.
                App.prefs.edit().putInt("level", fragment.level).apply();
                // After 100 ms, MenuScrollRunnable kind 2 smooth-scrolls to level times
                // screenWidth.
                fragment.scrollView.postDelayed(new MenuScrollRunnable(fragment, 2), 100);
                return;
            }

            case 3: {
                // The level wraps backward: with 5 views, level 0 becomes -1 and is then set to 4.
                fragment.level -= 1;
                if (fragment.level < 0) {
                    fragment.level = fragment.levelViews.size() - 1;
                }

                App.prefs.edit().putInt("level", fragment.level).apply();
                // MenuScrollRunnable kind 0 performs the same smooth scroll as kind 2.
                fragment.scrollView.postDelayed(new MenuScrollRunnable(fragment, 0), 100);
                return;
            }

            case 4: {
                // navigating is set first, so a second tap cannot navigate twice.
                if (fragment.getActivity() != null && !fragment.navigating) {
                    fragment.navigating = true;
                    MainActivity activity = (MainActivity) fragment.getActivity();
                    int route = IdRes.action_global_settings;
                    activity.navigateTo(route);
                }
                return;
            }

            case 5: {
                // This uses the same one-shot navigating guard as the settings route, but goes to
                // the game.
                if (fragment.getActivity() != null && !fragment.navigating) {
                    fragment.navigating = true;
                    MainActivity activity = (MainActivity) fragment.getActivity();
                    int route = IdRes.action_global_game;
                    activity.navigateTo(route);
                }
                return;
            }

            case 6: {
                // This uses the same guard again, for the shop route.
                if (fragment.getActivity() != null && !fragment.navigating) {
                    fragment.navigating = true;
                    MainActivity activity = (MainActivity) fragment.getActivity();
                    int route = IdRes.action_global_shop;
                    activity.navigateTo(route);
                }
                return;
            }

            default: {
                // With no activity the tap does nothing; otherwise finishAffinity ends this
                // activity and the ones below it in the task that share its affinity.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finishAffinity();
                }

                return;
            }
        }
    }
}
