/*
 * On click, makes the first constructor argument (visibleView) VISIBLE and sets the second
 * (hiddenView) to GONE, so the hidden panel also stops taking layout space.
 */
package widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConfigToggleListener implements View.OnClickListener {
    public final ConstraintLayout hiddenView;
    public final ConstraintLayout visibleView;

    public ConfigToggleListener(ConstraintLayout visibleView, ConstraintLayout hiddenView) {
        this.visibleView = visibleView;
        this.hiddenView = hiddenView;
    }

    @Override
    public final void onClick(View view) {
        visibleView.setVisibility(View.VISIBLE);
        hiddenView.setVisibility(View.GONE);
    }
}
