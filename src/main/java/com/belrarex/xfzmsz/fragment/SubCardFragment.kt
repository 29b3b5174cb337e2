/*
 * Shows a list of card images from AiCreateViewModel and keeps exactly one item marked as picked.
 * startOperate attaches one of two adapters according to cardType and requests the card config.
 * Each result from the view model marks the first item of the first image group, submits that
 * group's list, and in basic mode passes the item to the host. A tap moves the isSel flag from the
 * old row to the new one and reports the new pick to the host. The host must be a
 * CardPhotoActivity, because results are cast to it, and getBasicBean and getHotBean return the
 * current pick.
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
import com.belrarex.xfzmsz.activity.CardPhotoActivity
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.databinding.FragmentSubCardBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import kotlinx.coroutines.launch

/**
 * cardType 0 shows the basic list and reports picks through loadBasicImage. Any other value shows
 * the hot list and reports through loadHotImage.
 */
class SubCardFragment(cardType: Int) :
    BaseFragment<FragmentSubCardBinding, AiCreateViewModel>() {

    // The values travel in the arguments, so a page that the system re-creates keeps them.
    constructor() : this(0)
    init { arguments = Bundle().apply { putInt("cardType", cardType) } }
    private val cardType get() = requireArguments().getInt("cardType")

    private var userSex = 0
    private var basicSelected: VideoBean?=null
    /**
     * Loads each item's image through Glide, bound to this fragment's lifecycle, and caches it on
     * disk. The ivSel mark shows only while the item's isSel is true.
     */
    private val basicAdapter = object : BaseQuickAdapter<VideoBean,QuickViewHolder>(){
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            bean: VideoBean?
        ) {
            bean?.let {
                val ivBg = holder.getView<RoundedImageView>(R.id.ivBg)
                val ivSel = holder.getView<ImageView>(R.id.ivSel)
                Glide.with(this@SubCardFragment)
                    .load(bean.img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivBg)
                // Visibility is set in both branches because view holders are recycled, and a
                // reused row would otherwise keep the previous item's mark.
                if (bean.isSel){ivSel.visibility = View.VISIBLE}
                else{ivSel.visibility = View.GONE}
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_id_card_layout,parent)
        }
    }
    private var hotSelected: VideoBean?=null
    private val hotAdapter = object :BaseQuickAdapter<VideoBean,QuickViewHolder>(){
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            bean: VideoBean?
        ) {
            bean?.let {
                val ivBg = holder.getView<RoundedImageView>(R.id.ivBg)
                val ivSel = holder.getView<ImageView>(R.id.ivSel)
                Glide.with(this@SubCardFragment)
                    .load(bean.img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivBg)
                if (bean.isSel){ivSel.visibility = View.VISIBLE}
                else{ivSel.visibility = View.GONE}
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_id_card_layout,parent)
        }
    }
    override fun startOperate() {
        userSex = UserMKHelper.getIntWithDefault("APP_USER_SEX",0)
        if (cardType==0){
            mBinding.rvList.adapter = basicAdapter
            // Both modes send the same first argument. The second argument is 1 for the basic list
            // and 0 for the hot list.
            viewModel.getCardConfig(6,1)
        }else{
            mBinding.rvList.adapter = hotAdapter
            viewModel.getCardConfig(6,0)
        }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // The observer is tied to this fragment, so it stops when the fragment is destroyed.
            // Each emission assumes at least one image group with at least one item; an empty
            // group or list throws when it is indexed.
            viewModel.getCardResult().observe(this@SubCardFragment){data->
                data?.let {
                    if (cardType==0){
                        // Every new result selects item 0 again, which lines up with selectedIndex
                        // starting at 0.
                        it.images[0].list[0].isSel = true
                        basicSelected = it.images[0].list[0]
                        basicAdapter.submitList(it.images[0].list)
                        (activity as CardPhotoActivity).loadBasicImage(basicSelected!!)
                    }else{
                        it.images[0].list[0].isSel = true
                        hotSelected = it.images[0].list[0]
                        hotAdapter.submitList(it.images[0].list)
                    }
                }
            }
        }

    }

    /**
     * Both click listeners share this index, and only one adapter is attached per instance.
     */
    private var selectedIndex = 0
    override fun clickListener() {
        basicAdapter.setOnItemClickListener{adapter,_,position->
            val bean = adapter.items[position]
            basicSelected = bean
            // For example, with selectedIndex 0 and a tap on position 2, item 2 gets isSel true
            // and item 0 gets false. Both rows are set again so they redraw, the host loads item
            // 2, and selectedIndex becomes 2. A second tap on the same row changes nothing and
            // reloads nothing.
            val oldBean = adapter.items[selectedIndex]
            if (selectedIndex!=position){
                bean.isSel = true
                oldBean.isSel = false
                // Setting the same object back at its position makes the adapter rebind that row,
                // which updates the mark.
                adapter.set(position,bean)
                adapter.set(selectedIndex,oldBean)
                (activity as CardPhotoActivity).loadBasicImage(bean)
            }
            selectedIndex = position
        }
        // Follows the same steps as the basic listener, but reports the pick through loadHotImage.
        hotAdapter.setOnItemClickListener{adapter,_,position->
            val bean = adapter.items[position]
            hotSelected = bean
            val oldBean = adapter.items[selectedIndex]
            if (selectedIndex!=position){
                bean.isSel = true
                oldBean.isSel = false
                adapter.set(position,bean)
                adapter.set(selectedIndex,oldBean)
                (activity as CardPhotoActivity).loadHotImage(bean)
            }
            selectedIndex = position
        }
    }

    override fun getViewModelClass(): Class<AiCreateViewModel> {
        return AiCreateViewModel::class.java
    }

    /**
     * Returns null until the first result arrives, and after that the most recently tapped or
     * auto-picked item.
     */
    fun getBasicBean(): VideoBean? {
        return basicSelected
    }

    fun getHotBean(): VideoBean? {
        return hotSelected
    }

}
