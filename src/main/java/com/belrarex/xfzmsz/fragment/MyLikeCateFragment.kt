/*
 * Shows a three-column grid of liked items, with thumbnails loaded through Glide, plus an edit
 * mode for marking entries. The owning activity pushes data in with setData and toggles editing
 * with setEditMode; nothing is observed from the view model. Marks live in selected as adapter
 * positions. onBindViewHolder reads both isEditMode and selected, so each change rebinds the
 * affected rows.
 */
package com.belrarex.xfzmsz.fragment

import android.os.Bundle
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.bean.LikeBean
import com.belrarex.xfzmsz.databinding.FragmentMyLikeCateBinding
import com.belrarex.xfzmsz.model.HomeViewModel

/**
 * One page of MineLikeActivity (type 0 images, 1 videos): the liked wallpapers MineLikeActivity
 * hands over in setData. In edit mode a tap marks or unmarks an item.
 */
class MyLikeCateFragment(type: Int) : BaseFragment<FragmentMyLikeCateBinding, HomeViewModel>() {

    // The values travel in the arguments, so a page that the system re-creates keeps them.
    constructor() : this(0)
    init { arguments = Bundle().apply { putInt("type", type) } }
    private val type get() = requireArguments().getInt("type")

    private var isEditMode = false
    /**
     * Holds adapter positions, not items, which is why replacing the list must clear it.
     */
    private val selected = HashSet<Int>()

    private val adapter = object : BaseQuickAdapter<LikeBean, QuickViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_my_like_cate_layout, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: LikeBean?) {
            item ?: return
            Glide.with(context)
                .load(item.thumb)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.getView<ImageView>(R.id.ivBg))
            // The check overlay needs both edit mode and a marked position, so marks never show
            // outside edit mode.
            holder.setVisible(R.id.ivSel, isEditMode && selected.contains(position))
        }
    }

    override fun getViewModelClass(): Class<*> = HomeViewModel::class.java

    override fun startOperate() {
        mBinding.rvList.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.rvList.adapter = adapter
    }

    override fun clickListener() {
        // Taps outside edit mode do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            if (isEditMode) {
                // remove returns false when the position was unmarked, so this one line toggles:
                // tapping item 2 twice marks it and then unmarks it.
                if (!selected.remove(position)) selected.add(position)
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun observeViewModel() {
    }

    /** Replaces the list; marks are cleared. */
    fun setData(list: ArrayList<LikeBean>) {
        selected.clear()
        adapter.submitList(list)
    }

    /** Turns edit mode on or off for the page at position; leaving it clears the marks. */
    fun setEditMode(isEditMode: Boolean, position: Int) {
        this.isEditMode = isEditMode
        if (!isEditMode) selected.clear()
        // Every visible row may gain or lose its overlay, so all of them are rebound.
        adapter.notifyDataSetChanged()
    }
}
