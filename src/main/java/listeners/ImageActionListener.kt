/*
 * Kotlin interface with one callback, implemented by the adapter's host.
 */
package listeners

/** NoteImageAdapter tells its host which image tile was tapped. */
interface ImageActionListener {
    fun onImageClicked(position: Int)
}
