/*
 * Binds category items to rows of a vertical list. The selected row gets a colored background, a
 * visible marker and highlight text color. Every other row gets a transparent background, a hidden
 * marker and white text.
 */
package com.belrarex.xfzmsz.fragment

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.bean.BzCateBean

class CateAdapter : BaseQuickAdapter<BzCateBean, QuickViewHolder>() {


    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BzCateBean?
    ) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        item?.let {
            holder.setText(R.id.tvCate, item.getName())
            // Both branches set the background, the marker visibility and the text color, because
            // rows are recycled and would otherwise keep an earlier item's styling.
            if (item.isSel()) {
                (holder.getView(R.id.llRoot) as LinearLayout).setBackgroundColor(
                    context.resources.getColor(R.color.color_141414)
                )
                holder.setVisible(R.id.ivSel, true)
                holder.setTextColor(
                    R.id.tvCate,
                    context.resources.getColor(R.color.color_ff6512)
                )
            } else {
                (holder.getView(R.id.llRoot) as LinearLayout).setBackgroundColor(Color.TRANSPARENT)
                holder.setVisible(R.id.ivSel, false)
                holder.setTextColor(R.id.tvCate, context.resources.getColor(R.color.white))
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // A single layout is used for every view type; viewType is ignored.
        return QuickViewHolder(R.layout.item_cate_list, parent)
    }
}
