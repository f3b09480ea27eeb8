/*
 * Wraps the root view of an included layout. Only bind can build one, and it rejects a null root
 * with a NullPointerException naming rootView.
 */
package bindings;

import android.view.View;

/** View binding of the second layout included in the onboarding screen; only its root is used. */
public final class ViewHelper {
    public final View root;

    private ViewHelper(View root) {
        this.root = root;
    }

    public static ViewHelper bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewHelper(root);
    }
}
