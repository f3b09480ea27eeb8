// Stands in for the expandable-fab library (com.nambimobile.widgets:efab), which is not served here:
// a small working container that holds the main ExpandableFab and its FabOptions.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stacks its FabOptions above the ExpandableFab (bottom end). The options are hidden while the
 * layout is closed; a click on the ExpandableFab opens or closes it.
 */
public class ExpandableFabLayout extends LinearLayout {
    private boolean open = false;

    public ExpandableFabLayout(Context context) {
        this(context, null);
    }

    public ExpandableFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM | Gravity.END);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The main button goes last, so the options stack above it.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof ExpandableFab) {
                removeViewAt(i);
                addView(child);
                child.setOnClickListener(v -> {
                    if (open) close(); else open();
                });
                break;
            }
        }
        showOptions(false);
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        open = true;
        showOptions(true);
    }

    public void close() {
        open = false;
        showOptions(false);
    }

    /**
     * Options appear or vanish at once and the main button snaps to 45 degrees; the efab library
     * animates both opening and closing.
     */
    private void showOptions(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FabOption) {
                child.setVisibility(show ? VISIBLE : GONE);
            } else if (child instanceof ExpandableFab) {
                child.setRotation(show ? 45f : 0f);
            }
        }
    }
}
