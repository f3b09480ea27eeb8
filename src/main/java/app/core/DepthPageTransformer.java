/*
 * Animates ViewPager pages by their position relative to the centre: pages at or left of centre
 * stay unchanged, while a page coming in from the right stays put, fading and shrinking.
 */
package app.core;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class DepthPageTransformer implements ViewPager.PageTransformer {
    @Override // androidx.viewpager.widget.ViewPager.PageTransformer
    public final void transformPage(View view, float f) {
        if (f < -1.0f) {
            view.setAlpha(0.0f);
        } else if (f <= 0.0f) {
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        } else if (f <= 1.0f) {
            // The negative translation cancels the pager's own slide. Example: at f = 0.25 a 400
            // px page shifts by -100 px, with alpha and scale both 0.75.
            view.setTranslationX((-f) * view.getWidth());
            view.setAlpha(1.0f - Math.abs(f));
            view.setScaleX(1.0f - Math.abs(f));
            view.setScaleY(1.0f - Math.abs(f));
        } else {
            view.setAlpha(0.0f);
        }
    }
}
