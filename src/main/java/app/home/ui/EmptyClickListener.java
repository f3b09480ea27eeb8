/*
 * Click handler whose onClick does nothing; the shared INSTANCE can serve every view.
 */
package app.home.ui;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
