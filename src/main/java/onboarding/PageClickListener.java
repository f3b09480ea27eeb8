/*
 * Each font option gets its own listener that holds that option's index. A tap makes the selected
 * state of all options match the choice and saves the index.
 */
package onboarding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import bindings.OnBoardingPagesBinding;

/**
 * Tap on a font option of the onboarding page: marks that option as selected (and no other) and
 * stores its index as "fontfamily" (0 Karla, 1 Acme, 2 Arapey, 3 Felipa, 4 Segmono, 5 Urbanist,
 * 6 Peasone), the preference SaadTextView reads.
 */
public final class PageClickListener implements View.OnClickListener {
    public final OnBoardingPagesBinding pages;
    public final Fragment fragment;
    public final int fontIndex;

    public PageClickListener(OnBoardingPagesBinding pages, Fragment fragment, int fontIndex) {
        this.pages = pages;
        this.fragment = fragment;
        this.fontIndex = fontIndex;
    }

    @Override
    public void onClick(View view) {
        // Relies on the array being ordered by font index, so the view at position i is font i.
        // Every view is set, so the previous choice is cleared.
        ImageView[] images = pages.imagesByFontIndex();
        for (int i = 0; i < images.length; i++) {
            images[i].setSelected(i == fontIndex);
        }
        Context context = fragment.requireContext();
        // Written with apply to the package-named preferences in mode 0 (MODE_PRIVATE).
        context.getSharedPreferences(context.getPackageName(), 0).edit().putInt("fontfamily", fontIndex).apply();
    }
}
