/*
 * Shows one list of hair choices in a RecyclerView. With type 0 it lists two local HairBean
 * entries, picked by the stored user sex. Any other type asks AiCreateViewModel for VideoBean
 * items and shows each list the getXiezhenList() LiveData emits. Selection is kept in two places:
 * selectedIndex and each bean's isSel flag. The chosen bean is exposed as selectedHair or
 * selectedVideo, and selection changes are pushed to the host, which is cast to HairEditActivity.
 */
package com.belrarex.xfzmsz.fragment

import android.os.Bundle
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.gcwl.common.utlis.UserMKHelper
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.activity.HairEditActivity
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.bean.HairBean
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.databinding.FragmentSubHairEditBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import kotlinx.coroutines.launch

/**
 * 发型编辑列表：type 为 0 时显示基础发型，否则显示热门视频
 */
class SubHairEditFragment(type: Int) :
    BaseFragment<FragmentSubHairEditBinding, AiCreateViewModel>() {

    // The values travel in the arguments, so a page that the system re-creates keeps them.
    constructor() : this(0)
    init { arguments = Bundle().apply { putInt("type", type) } }
    /**
     * This is read from the arguments on every access, so it needs the bundle that init sets on
     * each instance.
     */
    private val type get() = requireArguments().getInt("type")

    /**
     * This is set by initBasicList and by taps on the basic list, and stays null on the video
     * page.
     */
    var selectedHair : HairBean ?= null
        private set
    var selectedVideo : VideoBean ?= null
        private set
    /**
     * This is the highlighted row in whichever adapter this page uses. It starts at 0 to match the
     * first item that initBasicList or the observer puts forward.
     */
    private var selectedIndex = 0
    /**
     * This is loaded in startOperate. A value of 1 chooses the man list and sends 1 to
     * getXiezhenConfig; any other value chooses the woman list and sends 0.
     */
    private var sex : Int = 0

    /**
     * Both lists hold two placeholder entries, true for the first and false for the second, and
     * differ only in their second argument: 0 here, 1 for the man list.
     */
    private val basicHairListWoman = arrayListOf(HairBean(R.drawable.ic_placeholder_pic, 0, true), HairBean(R.drawable.ic_placeholder_pic, 0, false))

    private val basicHairListMan = arrayListOf(HairBean(R.drawable.ic_placeholder_pic, 1, true), HairBean(R.drawable.ic_placeholder_pic, 1, false))

    private val basicAdapter = BasicAdapter()
    /**
     * This adapter holds the fragment so Glide loads follow this fragment's lifecycle.
     */
    private val hotAdapter = HotAdapter(this)

    override fun getViewModelClass(): Class<AiCreateViewModel> {
        return AiCreateViewModel::class.java
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // On each emission, the first video is marked selected and stored as selectedVideo
            // before the list is submitted, so the page opens with a choice made.
            viewModel.getXiezhenList().observe(this@SubHairEditFragment) {
                it?.let {
                    it[0].isSel = true
                    selectedVideo = it[0]
                    hotAdapter.submitList(it)
                }
            }
        }
    }

    override fun startOperate() {
        // If no sex is stored, this falls back to 0, which gives the woman list.
        sex = UserMKHelper.instance.getIntWithDefault("APP_USER_SEX",0)
        if(type == 0){
            mBinding.rvList.adapter = basicAdapter
            initBasicList()
        } else {
            mBinding.rvList.adapter = hotAdapter
            // The result is not returned here; it arrives through the getXiezhenList() observer.
            viewModel.getXiezhenConfig(7,if (sex==1) 1 else 0)
        }
    }

    override fun clickListener() {
        basicAdapter.setOnItemClickListener{ adapter, view, position ->
            onHairItemClick(adapter, view, position)
        }
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            onVideoItemClick(adapter, view, position)
        }
    }

    private fun onHairItemClick(adapter: BaseQuickAdapter<HairBean, *>,
                                view: View, position: Int){
        // Example: with selectedIndex 0, tapping row 1 sets row 1's isSel to true and row 0's to
        // false, rebinds both rows, and updates the host preview. Tapping row 0 again only
        // reassigns selectedHair.
        val currentItem = adapter.items[position]
        selectedHair = currentItem
        val lastItem = adapter.items[selectedIndex]
        if (selectedIndex != position){
            currentItem.isSel = true
            lastItem.isSel = false
            // Setting a row back through the adapter refreshes it, so ivSel is shown or hidden by
            // the new isSel.
            adapter.set(position, currentItem)
            adapter.set(selectedIndex, lastItem)
            (activity as HairEditActivity).showHairPreview(currentItem)
        }
        selectedIndex = position
    }

    private fun onVideoItemClick(adapter: BaseQuickAdapter<VideoBean, *>,
                                 view: View, position: Int){
        // This follows the same selection steps as onHairItemClick, but for videos, and tells the
        // host through showVideoCover.
        val currentItem = adapter.items[position]
        selectedVideo = currentItem
        val lastItem = adapter.items[selectedIndex]
        if (selectedIndex != position){
            currentItem.isSel = true
            lastItem.isSel = false
            adapter.set(position, currentItem)
            adapter.set(selectedIndex, lastItem)
            (activity as HairEditActivity).showVideoCover(currentItem)
        }
        selectedIndex = position
    }

    private fun initBasicList(){
        if (sex == 1) {
            basicAdapter.submitList(basicHairListMan)
        }else{
            basicAdapter.submitList(basicHairListWoman)
        }
        // The first entry is selected and previewed without a tap, in step with selectedIndex
        // starting at 0.
        selectedHair = basicAdapter.items[0]
        (activity as HairEditActivity).showHairPreview(basicAdapter.items[0])
    }

    private class HotAdapter(private val fragment: SubHairEditFragment) :
        BaseQuickAdapter<VideoBean, QuickViewHolder>() {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_hair_edit_layout, parent)
        }
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
            item?.let{
                val ivBg = holder.getView<RoundedImageView>(R.id.ivBg)
                val ivSel = holder.getView<ImageView>(R.id.ivSel)
                // DiskCacheStrategy.ALL keeps both the fetched source and the resized result on
                // disk, so rebinding a recycled row avoids a new download.
                Glide.with(fragment).load(it.img).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBg)
                // Both branches are set because holders are recycled and may still show the last
                // item's state.
                if (it.isSel) ivSel.visibility=View.VISIBLE
                else  ivSel.visibility=View.GONE
            }
        }
    }

    private class BasicAdapter:
        BaseQuickAdapter<HairBean, QuickViewHolder>() {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_hair_edit_layout, parent)
        }
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HairBean?) {
            item?.let{
                val ivBg = holder.getView<RoundedImageView>(R.id.ivBg)
                val ivSel = holder.getView<ImageView>(R.id.ivSel)
                // Basic entries are local drawables set straight from resId, with no loading step.
                ivBg.setImageResource(it.resId)
                if (it.isSel) ivSel.visibility=View.VISIBLE
                else  ivSel.visibility=View.GONE
            }
        }
    }
}
