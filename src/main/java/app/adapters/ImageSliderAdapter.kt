/*
 * Pages through a list of image files, one zoomable image per page. instantiateItem inflates the
 * page, builds the Glide request on an IO coroutine and applies it on the main thread, then
 * attaches the page; destroyItem detaches it and clears Glide's caches. Pages are keyed by their
 * own views.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.dorretec.photonotes.voicenotes.checklist.R
import entity.ImageFile
import com.dorretec.photonotes.voicenotes.checklist.pandaCustomViews.Zoomable_Imageview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageSliderAdapter(private val mcontext: Context, private val imageList: ArrayList<ImageFile>) :
    PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(mcontext)
    override fun getCount(): Int = imageList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = inflater.inflate(
            R.layout.items_view_pager,
            container,
            false
        ) // inflating layout view for view pager image.

        // Only positions inside the list get an image and are attached; the inflated view is
        // returned either way.
        if (position >= 0 && position < imageList.size) {
            val imageFile = imageList[position]
            val imageview = view.findViewById<Zoomable_Imageview>(R.id.image)
            CoroutineScope(Dispatchers.IO).launch {
                val requestBuilder = Glide.with(imageview.context).load(imageFile.path)
                // into() touches the view, so it runs on Main; only building the request happens
                // on IO.
                withContext(Dispatchers.Main) {
                    requestBuilder.into(imageview)
                }

            }

            container.addView(view)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast assumes the root of items_view_pager is a ConstraintLayout.
        container.removeView(`object` as (ConstraintLayout))
        try {
            // Both Glide caches are cleared every time a page is removed, the disk cache off the
            // main thread as Glide requires. Exceptions on this thread are ignored.
            Glide.get(mcontext).clearMemory()
            Thread { Glide.get(mcontext).clearDiskCache() }.start()
        } catch (e: Exception) {
        }
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages, so
     * list changes show up.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
