/*
 * Lists avatar images from the view model and opens MakeNameAvatarActivity with the image of the
 * tapped one. initView attaches the adapter and the click handlers, then requests the config using
 * the stored sex value. observeViewModel pushes every non-null list that arrives into the adapter.
 */
package com.belrarex.xfzmsz.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.gcwl.common.utlis.UserMKHelper
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.databinding.ActivityNameAndAvatarBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import kotlinx.coroutines.launch

class NameAndAvatarActivity : BaseMvvmActivity<ActivityNameAndAvatarBinding,AiCreateViewModel >() {


    private val avatarAdapter=object : BaseQuickAdapter<VideoBean, QuickViewHolder>(){
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            bean: VideoBean?
        ) {
            bean?.let {
                val iv = holder.getView<RoundedImageView>(R.id.ivBg)
                // Each row just loads the item's img into the rounded view and keeps both the
                // source data and the transformed result in the disk cache.
                Glide.with(context)
                    .load(it.img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_name_and_avatar_layout, parent)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mBinding. rvList.adapter=avatarAdapter
        mBinding.ivBack.setOnClickListener { onBackClick(it) }
        setupItemClick()
        // Reads the stored value, with 0 when it is unset; only 1 passes through, so 1 gives 1
        // while 0, 2 or any other value gives 0.
        var sex=UserMKHelper.getIntWithDefault("APP_USER_SEX",0)
        var sexType=if (sex==1){
            1
        }else{
            0
        }
        // The first argument is passed unchanged, and the resulting list arrives through
        // getXiezhenList in observeViewModel.
        viewModel.getXiezhenConfig(8,sexType)
    }

    override fun getViewModelClass(): Class<AiCreateViewModel> = AiCreateViewModel::class.java


    //设置控件的点击事件
    private fun setupItemClick() {
        avatarAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter,view,position) }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Null emissions are skipped, so the adapter keeps its previous items.
            viewModel.getXiezhenList().observe(this@NameAndAvatarActivity) {
                it?.let {
                    avatarAdapter.submitList(it)
                }
            }

        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*,*>,view: View,position: Int){
        // Reads the tapped item from the adapter's current list and forwards its img under the key
        // "avatarUrl".
        val item = adapter.items[position] as VideoBean

        var bundle=Bundle()
        bundle.putString("avatarUrl",item.img)
        navigateTo(MakeNameAvatarActivity::class.java, bundle)

    }
    //返回
    private fun onBackClick(view: View){
        finish()
    }
}
