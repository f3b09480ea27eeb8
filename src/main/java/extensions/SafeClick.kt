/*
 * Gives every View a debounced click extension, with a separate 800 ms window for each call.
 */
package extensions

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores taps coming less than 800 ms after the last handled one,
 * as DebouncedClickListener does.
 */
fun View.setOnSafeClickListener(action: () -> Any?) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L
        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 800L) return
            action()
            // The time is taken after action returns, so a slow action moves the window's start
            // later.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
