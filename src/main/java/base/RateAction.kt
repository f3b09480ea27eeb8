/*
 * Ignores the result string; nothing needs to happen here after the interstitial.
 */
package base

/** Callback of the language screen's interstitial: nothing is left to do once it has closed. */
object RateAction : (String) -> Unit {
    override fun invoke(result: String) {
    }
}
