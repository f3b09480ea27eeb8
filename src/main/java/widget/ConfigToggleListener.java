package widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity;

/**
 * Shows visibleView and hides hiddenView with no premium check. Given the same two layouts, it
 * reverses the premium branch of ConfigureNotesClickListener.
 */
public final class ConfigToggleListener implements View.OnClickListener {
    public final ConstraintLayout hiddenView;
    public final ConstraintLayout visibleView;

    public ConfigToggleListener(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        this.visibleView = constraintLayout;
        this.hiddenView = constraintLayout2;
    }

    @Override
    public final void onClick(View view) {
        final ConstraintLayout visibleView = this.visibleView;
        final ConstraintLayout hiddenView = this.hiddenView;
        int defaultType = WidgetConfigurationActivity.DEFAULT_TYPE;
        visibleView.setVisibility(0);
        hiddenView.setVisibility(8);
    }
}
