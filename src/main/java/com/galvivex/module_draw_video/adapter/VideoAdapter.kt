/*
 * Binds each search result to a row, showing its title and a cover image that Glide loads from
 * img_oss_id.
 */
package com.galvivex.module_draw_video.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.galvivex.module_draw_video.R
import com.galvivex.module_draw_video.bean.SearchLists
import com.galvivex.module_draw_video.databinding.ItemVideoBinding
import com.lansadex.lib_base.adapter.BaseRvAdapter

class VideoAdapter : BaseRvAdapter<SearchLists>() {
    override fun onBind(itemView: View, item: SearchLists, position: Int) {
        ItemVideoBinding.bind(itemView).apply {
            tvTitle.text = item.title
            Glide.with(itemView).load(item.img_oss_id).into(ivImg)
            // The read count is a random number from 1500 to 10499 (1000..9999 plus 500). It is
            // drawn again on every bind, so the number changes whenever the row is redrawn.
            tvReadNumber.text = (IntRange(1000, 9999).random() + 500).toString()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_video
    }
}
