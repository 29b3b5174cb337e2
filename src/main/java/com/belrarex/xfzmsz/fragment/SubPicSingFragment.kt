/*
 * Shows a two-column grid of SingVideoBean cards for one category and opens MakeSameActivity for
 * the tapped card. startOperate builds the grid and asks AiCreateViewModel for the list of
 * categoryId. observeViewModel feeds each list from getSingVideoListRef() into BzAdapter. Each
 * card loads img with 10dp rounded corners, for both still images and animated WebP, and shows a
 * VIP badge when is_vip is set.
 */
package com.belrarex.xfzmsz.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.activity.MakeSameActivity
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.bean.SingVideoBean
import com.belrarex.xfzmsz.databinding.FragmentSubPicSingBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.utlis.fragmentDpToPx
import kotlinx.coroutines.launch

/**
 * 写真唱歌
 */
class SubPicSingFragment(tabType: Int, categoryId: Int) :
    BaseFragment<FragmentSubPicSingBinding, AiCreateViewModel>() {

    // The values travel in the arguments, so a page that the system re-creates keeps them.
    constructor() : this(0, 0)
    init { arguments = Bundle().apply { putInt("tabType", tabType); putInt("categoryId", categoryId) } }
    private val tabType get() = requireArguments().getInt("tabType")
    /**
     * This is the only argument the shown code sends to the view model, by way of
     * getSingVideoList.
     */
    private val categoryId get() = requireArguments().getInt("categoryId")

    private val bzAdapter = BzAdapter(this)

    override fun startOperate() {
        // The span count of 2 puts two cards on each row.
        mBinding.rvList.layoutManager = GridLayoutManager(context,2)
        mBinding.rvList.adapter = bzAdapter
        // Results arrive through getSingVideoListRef(), observed below.
        viewModel.getSingVideoList(categoryId)
    }

    override fun clickListener() {
        bzAdapter.setOnItemClickListener{ adapter, view, position ->
            onPicItemClick(adapter, view, position)
        }
    }

    private fun onPicItemClick(adapter: BaseQuickAdapter<SingVideoBean, *>,
                               view: View, position: Int){
        val bundle = Bundle()
        // Only the first entry of link is passed, as videoUrl; the card's img goes along as
        // webpUrl.
        bundle.putString("videoUrl",adapter.items[position].link[0])
        bundle.putString("webpUrl",adapter.items[position].img)
        // MakeSameActivity gets both URLs through this bundle.
        navigateTo(MakeSameActivity::class.java,bundle)
    }

    override fun getViewModelClass(): Class<AiCreateViewModel> {
        return AiCreateViewModel::class.java
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.getSingVideoListRef().observe(this@SubPicSingFragment) {
                it?.let {
                    // Each emission replaces the whole grid contents.
                    bzAdapter.submitList(it)
                }
            }
        }
    }

    private class BzAdapter(private val fragment: SubPicSingFragment) :
        BaseQuickAdapter<SingVideoBean, QuickViewHolder>() {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_cate_pic_sing_layout, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SingVideoBean?) {
            item?.let {
                val ivVip = holder.getView<ImageView>(R.id.ivVip)
                // Both branches are set because recycled holders keep the previous card's badge
                // state.
                if (item.is_vip) ivVip.visibility = View.VISIBLE
                else ivVip.visibility = View.GONE
                val ivBg = holder.getView<ImageView>(R.id.ivBg)
                val cornerTransform =
                    RoundedCorners(fragment.fragmentDpToPx(10))
                // The first transform covers static bitmaps. The second wraps the same corners for
                // WebpDrawable, so every frame of an animated WebP is rounded as well.
                Glide.with(fragment.mContext)
                    .load(item.img)
                    .transform(cornerTransform)
                    .transform(WebpDrawable::class.java, WebpDrawableTransformation(cornerTransform))
                    .into(ivBg)
            }
        }
    }
}
