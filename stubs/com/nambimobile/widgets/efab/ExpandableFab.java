// Stands in for the expandable-fab library (com.nambimobile.widgets:efab), which is not served here:
// the main button of an ExpandableFabLayout; a click opens or closes the layout.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ExpandableFab extends FloatingActionButton {
    public ExpandableFab(Context context) {
        super(context);
    }

    public ExpandableFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
