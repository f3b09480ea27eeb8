/*
 * Opens the font picker from the settings screen. It uses the same clicksEnabled gate as the other
 * settings handlers. It inflates the popup layout into a non-cancelable AlertDialog, marks the
 * saved font as selected in the fragment's fonts list, and puts a new FontListAdapter on the
 * dialog's RecyclerView. It stores the saved index in selectedFont and scrolls to it. The cancel
 * and OK areas get FontCancelListener and FontOkListener, each wrapped in a DebouncedClickListener
 * built with 800L, and each holding this dialog.
 */
package settings;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FontListAdapter;
import app.core.DebouncedClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;

import java.util.ArrayList;

import notes.model.FontData;

public final class FontPickerHandler extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public FontPickerHandler(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("setting_font_clicked");
        }
        SettingsFragment fragment = this.fragment;
        // Acts only while clicksEnabled is set; otherwise just sets it.
        if (fragment.clicksEnabled) {
            fragment.clicksEnabled = false;
            // The flag is cleared first and then the reset is scheduled, so a second call arriving
            // in between falls into the else branch and does not open a second dialog.
            SettingsFragment.reenableClicksLater(fragment);
            SettingsFragment settingsFragment = this.fragment;
            Context context = settingsFragment.getContext();
            // With a null parent, the layout params from the popup root are not applied, and the
            // dialog sizes the view.
            View view = LayoutInflater.from(context).inflate(R.layout.fontdamily_popup, (ViewGroup) null);
            AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so the popup layout's own background
                // shows in place of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.show();
            // Back presses and touches outside the dialog do not dismiss it.
            dialog.setCancelable(false);
            SettingsFragment listFragment = this.fragment;
            Context prefsContext = listFragment.requireContext();
            // Mark the saved font as selected when its index is within the list.
            if (prefsContext.getSharedPreferences(prefsContext.getPackageName(), 0).getInt("fontfamily", 0) >= 0) {
                Context sizeContext = listFragment.requireContext();
                // The index is read from "fontfamily" with a default of 0. With an empty fonts
                // list, 0 < 0 fails and nothing is marked. A saved 3 with five fonts sets
                // fonts.get(3).selected to true.
                if (sizeContext.getSharedPreferences(sizeContext.getPackageName(), 0).getInt("fontfamily", 0) < listFragment.fonts.size()) {
                    ArrayList<FontData> fonts = listFragment.fonts;
                    Context selectContext = listFragment.requireContext();
                    fonts.get(selectContext.getSharedPreferences(selectContext.getPackageName(), 0).getInt("fontfamily", 0)).selected = true;
                }
            }
            View fontRecycler = view.findViewById(R.id.fontrecyclerview);
            RecyclerView recyclerView = (RecyclerView) fontRecycler;
            Context adapterContext = listFragment.requireContext();
            ArrayList<FontData> fontList = listFragment.fonts;
            // A new adapter over the same fonts list is created on each opening and stored in
            // fontAdapter, replacing the previous one.
            listFragment.fontAdapter = new FontListAdapter(adapterContext, fontList, listFragment);
            recyclerView.setLayoutManager(new LinearLayoutManager(adapterContext));
            FontListAdapter fontListAdapter = listFragment.fontAdapter;
            recyclerView.setAdapter(fontListAdapter);
            SettingsFragment scrollFragment = this.fragment;
            Context positionContext = scrollFragment.requireContext();
            // selectedFont is set from the saved index without the range check used above. It is
            // then used as the scroll target so the current font is in view when the list opens.
            scrollFragment.selectedFont = positionContext.getSharedPreferences(positionContext.getPackageName(), 0).getInt("fontfamily", 0);
            recyclerView.scrollToPosition(this.fragment.selectedFont);
            View cancelView = view.findViewById(R.id.cancelfont);
            FontCancelListener fontCancelListener = new FontCancelListener(this.fragment, dialog);
            ((ConstraintLayout) cancelView).setOnClickListener(new DebouncedClickListener(800L, fontCancelListener));
            // The cancel and OK views are cast to ConstraintLayout, so the popup layout must
            // declare them with that type.
            View okView = view.findViewById(R.id.okfont);
            FontOkListener fontOkListener = new FontOkListener(this.fragment, dialog);
            ((ConstraintLayout) okView).setOnClickListener(new DebouncedClickListener(800L, fontOkListener));
        } else {
            // When the flag is clear, the call only sets it back and does not open a dialog.
            fragment.clicksEnabled = true;
        }
        return Unit.INSTANCE;
    }
}
