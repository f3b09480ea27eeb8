/*
 * Suspending helper that builds a 200×200 px Glide request on the caller's dispatcher and applies
 * it on Main.
 */
package app.adapters

import com.bumptech.glide.Glide
import entity.ImageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NoteImageAdapter.ImageViewHolder.loadThumbnail(item:ImageFile) {
    val requestBuilder = Glide.with(this@loadThumbnail.itemView.context).load(item.path).override(200, 200)
    withContext(Dispatchers.Main)
    {
        requestBuilder.into(imageView)
    }
}
