/*
 * Shows a grid of picked photo paths followed by one extra tile that opens the gallery picker.
 * Binding sizes every tile to a third of the screen width minus a margin, then decides by position
 * whether it is the add tile or a photo with a delete button. Tapping the add tile opens
 * PictureSelector capped at the slots left out of six, runs each pick through Luban in pickImages,
 * and pickWatcher appends the resulting paths to photos before refreshing. The last position is
 * always the add tile, so photos and getItemCount must stay in step.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.base.AdapterBase
import app.ui.binding.PhotoItemBinding
import com.followers.likes.ig.R
import com.luck.picture.lib.entity.LocalMedia
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import android.net.Uri
import app.adapter.holder.ItemViewHolder
import java.io.File
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import ui.size.AppVersion
import app.util.dpToPx

class PhotoAdapter : AdapterBase() {
    /**
     * Positions 0 up to photos.size map one-to-one onto this list; the add tile is not stored
     * here.
     */
    var photos = ArrayList<String>()

    /**
     * Zero means not yet measured, so the size is computed on the first bind and reused for every
     * later tile.
     */
    var itemWidth = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        PhotoItemBinding.bind(holder.itemView).apply {
            if (itemWidth == 0) {
                // For example, with a first screenSize value of 1080 and dpToPx(10f) returning 30,
                // each tile is 1080 / 3 - 30 = 330 pixels square.
                itemWidth = AppVersion.screenSize(context!!)[0] / 3 - dpToPx(10f)
            }
            root.layoutParams = root.layoutParams.apply {
                width = itemWidth
                height = itemWidth
            }


            // This position is one past the end of photos, so photos[position] would be out of
            // range here; it shows the add icon instead.
            if (position == itemCount - 1) {
                // 不显示删除
                delete.visibility = View.GONE
                // 显示加号
                image.setImageResource(R.drawable.pic_addpic)
                // 图片添加点击事件
                root.setOnClickListener { onAddClick(it) }
            } else {
                // A holder that was the add tile drops its picker click
                root.setOnClickListener(null)
                delete.visibility = View.VISIBLE
                delete.setOnClickListener {
                    // The position is read at click time rather than captured at bind, because
                    // removals shift rows without rebinding them; NO_POSITION means the holder is
                    // no longer attached to a position.
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) {
                        onDeleteClick(current, it)
                    }
                }
                glide!!.load(photos[position]).into(image)
            }
        }
    }

    private fun onAddClick(view: View) {
        // The context must be an Activity or the cast throws; with 2 photos already held, at most
        // 4 more can be picked.
        PictureSelector.create(context!! as Activity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(6 - photos.size) // 最大选择数量
            .setCompressEngine(CompressFileEngine { context, list, resultHandler ->
                pickImages(context, list, resultHandler)
            })
            .setImageEngine(engine.PictureLoaderEngine.instance())
            .forResult(pickWatcher)
    }

    private val pickWatcher = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(list: ArrayList<LocalMedia>?) {
            // Each non-null LocalMedia adds its availablePath to the list, after the photos
            // already held.
            list!!.forEach {
                it?.run {
                    photos.add(availablePath)
                }
            }
            // A full refresh is used because new rows are inserted and the add tile moves to a
            // later position.
            notifyDataSetChanged()
        }

        override fun onCancel() {
        }

    }

    private fun pickImages(
        context: Context, list: ArrayList<Uri>, resultHandler: OnKeyValueResultCallbackListener?
    ) {
        // Luban compresses each Uri, and files below the ignoreBy threshold of 100 pass through
        // unchanged.
        Luban.with(context).load(list).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {
            }

            override fun onError(tag: String?, error: Throwable?) {
                // On failure the tag is still answered, with a null path.
                resultHandler?.onCallback(tag, null)
            }

            override fun onSuccess(tag: String?, file: File?) {
                // The compressed file's absolute path is handed back under the same tag as the
                // source Uri.
                resultHandler?.onCallback(tag, file!!.absolutePath)
            }

        }).launch()
    }

    private fun onDeleteClick(position: Int, it: View) {
        // Only photo rows have a delete button, so position is always below photos.size here.
        photos.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int {
        // The extra one is the trailing add tile, so an empty list still shows a single tile.
        return photos.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.adapter_photo, parent, false)
        return ItemViewHolder(view)
    }
}
