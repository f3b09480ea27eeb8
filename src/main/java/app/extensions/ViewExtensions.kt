/*
 * Adds a debounced tap handler to any view; the action's return value is thrown away, so callers
 * can pass lambdas that end in any expression.
 */
package app.extensions

import android.view.View
import app.core.DebouncedClickListener

/**
 * Runs [action] on a tap, ignoring taps that come less than 800 ms after the last handled one
 * (through DebouncedClickListener).
 */
fun View.onClick(action: () -> Any?) {
    setOnClickListener(DebouncedClickListener(800L, object : Function0<Unit> {
        override fun invoke() {
            action()
        }
    }))
}
