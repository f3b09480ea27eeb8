// Stands in for the expandable-fab library (com.nambimobile.widgets:efab), which is not served here:
// one option of an ExpandableFabLayout, shown only while the layout is open.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabOption extends FloatingActionButton {
    public FabOption(Context context) {
        super(context);
    }

    public FabOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
