/*
 * Handles clicks on the note editor's images More/Less label by switching the image list between
 * full height and folded height. Any mode other than 1 does nothing.
 */
package clicks

import android.view.View
import android.view.ViewGroup
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment

/**
 * Click handler of the note editor; mode 1 is the images "More"/"Less" label, which shows the whole
 * image grid or folds it back to the height the layout gives it, as the audio "More" label does
 * for the clips.
 */
class IndexedClickListener(private val fragment: NoteFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> {
                (fragment.activity as MainActivity?)?.logEvent("note_image_rv_more_clicked")
                val moreText = fragment.resources.getString(R.string.more)
                val lessText = fragment.resources.getString(R.string.less)
                val recycler = fragment.binding.imageRecyclerview
                val params = recycler.layoutParams
                // The label's current text is the toggle state: "More" means the list is folded
                // now. The height has to be saved before WRAP_CONTENT replaces it, or Less has
                // nothing to restore.
                if (fragment.binding.imageMore.text.toString() == moreText) {
                    // Remember the folded height so "Less" can restore it.
                    recycler.setTag(R.id.imagesmore, params.height)
                    fragment.binding.imageMore.text = lessText
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    fragment.binding.imageMore.text = moreText
                    // If no height was saved under the tag, the height stays as it is.
                    params.height = (recycler.getTag(R.id.imagesmore) as? Int) ?: params.height
                }
                // Reassigning layoutParams makes the recycler lay out again. Changing
                // params.height alone would not.
                recycler.layoutParams = params
            }
        }
    }
}
