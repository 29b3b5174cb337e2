/*
 * Shows the home screen's features as a two-column grid and opens the right screen when an entry
 * is tapped. Setup reads the stored guiyin flag, attaches the adapter and asks the view model for
 * the list. The observer then trims that list and submits it to the adapter, and the click handler
 * reads the tapped bean back from the adapter's items. isGuiyin must be set before the list
 * arrives, because the observer's filtering depends on it. Each resume re-reads the stored VIP
 * flag.
 */
package com.belrarex.xfzmsz.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.gcwl.common.utlis.UserMKHelper
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.MainActivity
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.activity.CardPhotoActivity
import com.belrarex.xfzmsz.activity.HairEditActivity
import com.belrarex.xfzmsz.activity.MagicVideoActivity
import com.belrarex.xfzmsz.activity.NameAndAvatarActivity
import com.belrarex.xfzmsz.activity.OldPicFixActivity
import com.belrarex.xfzmsz.activity.TimeTravelActivity
import com.belrarex.xfzmsz.activity.VideoEffectsActivity
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.bean.HomeListBean
import com.belrarex.xfzmsz.databinding.FragmentHomeNewBinding
import com.belrarex.xfzmsz.model.HomeViewModel
import kotlinx.coroutines.launch

class HomeNewFragment : BaseFragment<FragmentHomeNewBinding, HomeViewModel>() {

    private var isVip: Boolean = false
    /**
     * Read once in startOperate. When Constants.isEnabled is false, it decides in observeViewModel
     * whether the "video" entry stays.
     */
    private var isGuiyin: Boolean = false

    /**
     * Holds the list submitted in observeViewModel. Every item uses the same layout, so viewType
     * is ignored.
     */
    private val listAdapter =
        object : BaseQuickAdapter<HomeListBean, QuickViewHolder>() {

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            bean: HomeListBean?
        ) {
            // A null bean leaves the holder as it is and binds nothing.
            bean ?: return

            val ivCover: RoundedImageView = holder.getView(R.id.ivCover)
            // DiskCacheStrategy.ALL keeps both the downloaded image and its resized version on
            // disk, so rebinding the same cover reuses them.
            Glide.with(mContext)
                .load(bean.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivCover)

            holder.setText(R.id.tvTitle, bean.title)
            // TextUtils.isEmpty treats null and "" alike, so an item with tip "" shows its title
            // in both tvTitle and tvDesc.
            if (TextUtils.isEmpty(bean.tip)) {
                holder.setText(R.id.tvDesc, bean.title)
            } else {
                holder.setText(R.id.tvDesc, bean.tip)
            }
        }


        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_home_list_layout, parent)
        }
    }

    override fun startOperate() {

        // A missing key yields false, and with false the "video" entry is always dropped from the
        // list.
        isGuiyin = UserMKHelper.getBooleanWithDefault("APP_IS_GUIYIN", false)

        mBinding.rvList.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvList.adapter = listAdapter

        // The result does not come back as a return value; it arrives through
        // viewModel.wanfaListView and is handled in observeViewModel.
        loadData()
    }


    override fun clickListener() {
        listAdapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a HomeListBean. TextUtils.equals accepts null, so a bean
        // with a null or unknown type matches no branch and the tap does nothing.
        val bean = adapter.items[position] as HomeListBean
        if (TextUtils.equals(bean.type, "faxing")) {
            navigateTo(HairEditActivity::class.java)
        }
        else if (TextUtils.equals(bean.type, "usercard")) {
            navigateTo(CardPhotoActivity::class.java)
        } else if (TextUtils.equals(bean.type, "nianqing")) { //年轻玩法
            // The nianqing, biaoqing and manhua types all open TimeTravelActivity and differ only
            // by the makeType extra. For example, tapping biaoqing passes makeType "biaoqing".
            val bundle = Bundle()
            bundle.putString("makeType", bean.type)
            navigateTo(TimeTravelActivity::class.java, bundle)
        }//表情包
        else if (TextUtils.equals(bean.type, "biaoqing")) {
            val bundle = Bundle()
            bundle.putString("makeType", bean.type)
            navigateTo(TimeTravelActivity::class.java, bundle)
        }
        //写真
        else if (TextUtils.equals(bean.type, "xiezhen")) {
            // The "xiezhen" item opens the 写真 tab: tab 2 when MainActivity builds its tabs with
            // Constants.isGuiyin (and the flag off), tab 1 otherwise; the user's attribution plays
            // no part. The cast requires this fragment to be hosted in MainActivity.
            if (Constants.isEnabled) {
                (activity as MainActivity).switchTab(1)
            } else {
                if (Constants.isGuiyin) {
                    (activity as MainActivity).switchTab(2)
                } else {
                    (activity as MainActivity).switchTab(1)
                }
            }
        }//视频特效
        else if (TextUtils.equals(bean.type, "videotexiao")) {
            navigateTo(VideoEffectsActivity::class.java)
        } else if (TextUtils.equals(bean.type, "xiufu")) { //老照片修复
            // The xiufu and meiyan types both open OldPicFixActivity, and makeType is the only
            // thing that tells them apart.
            val bundle = Bundle()
            bundle.putString("makeType", bean.type)
            navigateTo(OldPicFixActivity::class.java, bundle)
        } else if (TextUtils.equals(bean.type, "meiyan")) { //智能美颜
            val bundle = Bundle()
            bundle.putString("makeType", bean.type)
            navigateTo(OldPicFixActivity::class.java, bundle)
        } else if (TextUtils.equals(bean.type, "magic")) { //魔法视频
            navigateTo(MagicVideoActivity::class.java)
        } else if (TextUtils.equals(bean.type, "touxiang")) { //取名头像
            navigateTo(NameAndAvatarActivity::class.java)
        }//漫画人
        else if (TextUtils.equals(bean.type, "manhua")) {
            val bundle = Bundle()
            bundle.putString("makeType", bean.type)
            navigateTo(TimeTravelActivity::class.java, bundle)
        }
    }

    private fun loadData() {
        viewModel.loadWanfaList()
    }

    override fun onResume() {
        super.onResume()
        refreshVipState()
    }

    private fun refreshVipState() {
        // A missing key reads as false.
        isVip =
            UserMKHelper.getBooleanWithDefault("APP_IS_VIP", false)
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }


    override fun observeViewModel() {
        lifecycleScope.launch {
            // The observer's owner is the fragment itself, and it is registered straight away
            // inside the launched coroutine.
            viewModel.wanfaListView.observe(this@HomeNewFragment) {
                if (it != null) {
                    // Drop the first "video" entry unless the flag or the guiyin state allows it
                    if (Constants.isEnabled) {
                        for (itemBean in it) {
                            if (TextUtils.equals(itemBean.type, "video")) {
                                // Removing while iterating works here only because the loop breaks
                                // at once, so the iterator is never advanced again. Only the first
                                // "video" entry goes, and any later ones stay.
                                it.remove(itemBean)
                                break
                            }
                        }
                    } else {
                        if (!isGuiyin) {
                            for (itemBean in it) {
                                if (TextUtils.equals(itemBean.type, "video")) {
                                    it.remove(itemBean)
                                    break
                                }
                            }
                        }
                    }
                    // The list was changed in place, so the adapter shows the same object the view
                    // model emitted, minus the removed entry.
                    listAdapter.submitList(it)
                }
            }
        }
    }


}
