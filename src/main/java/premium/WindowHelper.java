/*
 * Two static setters on a window's layout params. The cutout mode exists only from API 28, so
 * older versions leave the params unchanged.
 */
package premium;

import android.os.Build;
import android.view.WindowManager;

/** Lets the premium page draw into the display cutout while it is shown, and undoes it. */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void setFullscreen(WindowManager.LayoutParams attributes) {
        if (Build.VERSION.SDK_INT >= 28) {
            // Only the params object changes here. The caller must apply it to the window for the
            // change to show.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    public static void clearFullscreen(WindowManager.LayoutParams attributes) {
        if (Build.VERSION.SDK_INT >= 28) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }
    }
}
