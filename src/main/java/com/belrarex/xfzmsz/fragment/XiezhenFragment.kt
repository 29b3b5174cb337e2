/*
 * Shows a two-column grid of cover images with optional bold titles, filled from the view model's
 * xiezhen live data. startOperate sets up the grid and asks the view model for data with arguments
 * 3 and 0. observeViewModel passes each non-null list it receives to the adapter. Tapping an item
 * opens PeopleXiezhenActivity with that item's link list, and the VIP icon opens VipOpenActivity.
 */
package com.belrarex.xfzmsz.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.gcwl.common.utlis.UserMKHelper
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.activity.PeopleXiezhenActivity
import com.belrarex.xfzmsz.activity.VipOpenActivity
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.databinding.FragmentXiezhenLayoutBinding
import com.belrarex.xfzmsz.model.VideoViewModel
import kotlinx.coroutines.launch

class XiezhenFragment : BaseFragment<FragmentXiezhenLayoutBinding,VideoViewModel>() {

    /**
     * Each row is built from item_home_xiezhen_list_layout, and each VideoBean is shown as a cover
     * image plus an optional title tag.
     */
    private val bzAdapter = object : BaseQuickAdapter<VideoBean,QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {

            item?.run {
                //封面图
                Glide.with(mContext).load(item.img).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getView<ImageView>(R.id.ivCover));
                val tvTag=holder.getView<TextView>(R.id.tvTag)
                // Holders are recycled, so both visibility and text are set in each branch; this
                // stops a reused holder from keeping an older title. A null or empty title hides
                // the tag.
                if (TextUtils.isEmpty(item.title)){
                    tvTag.visibility=View.GONE
                    tvTag.text=""
                }else{
                    tvTag.visibility=View.VISIBLE
                    tvTag.text=item.title
                }
                tvTag.typeface = Typeface.DEFAULT_BOLD

            }

        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_home_xiezhen_list_layout, parent);
        }

    }

    override fun clickListener() {
        mBinding.ivVip.setOnClickListener { navigateTo(VipOpenActivity::class.java) }
        bzAdapter.setOnItemClickListener { adapter, view, position ->
            val data=adapter.items[position]
            data.run {
                val bundle=Bundle()
                // PeopleXiezhenActivity receives the item's link list under the key "link".
                bundle.putStringArrayList("link", link)
                navigateTo(PeopleXiezhenActivity::class.java,bundle)
            }
        }
    }

    override fun startOperate() {
        mBinding.rvList.layoutManager =  GridLayoutManager(context,2)
        mBinding.rvList.adapter = bzAdapter
        viewModel.getXiezhenConfig(3,0)
        // The stored APP_IS_VIP flag, which defaults to false, is read only here. INVISIBLE hides
        // the icon but keeps its layout space, unlike GONE.
        if (UserMKHelper.instance.getBooleanWithDefault("APP_IS_VIP",false)){
            mBinding.ivVip.visibility = View.INVISIBLE
        }else{
            mBinding.ivVip.visibility = View.VISIBLE
        }

    }

    override fun getViewModelClass(): Class<VideoViewModel> {
        return VideoViewModel::class.java
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // The fragment is the lifecycle owner for this observer. A null value is skipped, so
            // the grid keeps its previous items.
            viewModel.xiezhenLiveData.observe(this@XiezhenFragment){
                it?.run {
                    bzAdapter.submitList(this)
                }
            }
        }

    }
}
