/*
 * Builds a surname avatar. The template URL is loaded twice: once for display in ivAvatar, and
 * once as a Bitmap handed to stickerView, which draws the typed text in the selected colour.
 * Tapping make checks for a name, shows a blocking dialog and asks the server to consume credits.
 * The credit-result observer then either renders stickerView to a bitmap and saves it, or maps the
 * failure code to the not-enough dialog or a toast. Nothing is saved unless the server reports
 * isOk.
 */
package com.belrarex.xfzmsz.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivityMakeNameAvatarBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.utlis.ImageUtils
import com.belrarex.xfzmsz.utlis.UtilsApp
import kotlinx.coroutines.launch

/**
 * 姓氏头像: the surname typed in etName is drawn, in the colour picked from rvList, on the template
 * passed as "avatarUrl". Making spends credits through creditConsume ("姓氏头像"); once the server
 * accepts, the avatar is saved to the gallery. The quota codes open the not-enough dialog.
 */
class MakeNameAvatarActivity :
    BaseMvvmActivity<ActivityMakeNameAvatarBinding, AiCreateViewModel>() {

    /**
     * The palette in display order; the first entry, white, is selected when the screen opens.
     */
    private val colors = listOf(
        Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA
    )

    private val colorAdapter = object : BaseQuickAdapter<Int, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_name_avatar_layout, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Int?) {
            item?.let { holder.getView<View>(R.id.ivColor).setBackgroundColor(it) }
        }
    }

    override fun getViewModelClass(): Class<AiCreateViewModel> = AiCreateViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        val avatarUrl = intent.getStringExtra("avatarUrl")
        Glide.with(this).load(avatarUrl).into(mBinding.ivAvatar)
        // A separate bitmap load because stickerView takes pixels, not a drawable in an ImageView;
        // until it arrives, stickerView has not been given one.
        Glide.with(this).asBitmap().load(avatarUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                mBinding.stickerView.setBitmap(resource)
            }

            // Left empty; the bitmap already passed to stickerView is not taken back here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        mBinding.rvList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rvList.adapter = colorAdapter
        colorAdapter.submitList(colors)
        // Applied before any tap, so the preview swatch and the text colour agree from the start.
        selectColor(colors[0])
        colorAdapter.setOnItemClickListener { adapter, _, position ->
            selectColor(adapter.items[position])
        }
        // Every edit is pushed to stickerView, so the rendered image always carries the current
        // text.
        mBinding.etName.doAfterTextChanged { mBinding.stickerView.setText(it.toString()) }
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.llMake.setOnClickListener { onMakeClick() }
    }

    private fun selectColor(color: Int) {
        mBinding.curColorView.setBackgroundColor(color)
        mBinding.stickerView.setTextColor(color)
    }

    private fun onMakeClick() {
        // Credits are only spent on an avatar that has a name on it.
        if (mBinding.etName.text.isNullOrBlank()) {
            Toaster.show("请输入姓氏")
            return
        }
        // Non-cancelable until the credit result arrives; the observer's dismissDialog closes it
        // for every non-null result, success or failure.
        showDialog("请稍候...")
        viewModel.creditConsume()
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.getCreditConsumeResultRef().observe(this@MakeNameAvatarActivity) { result ->
                result ?: return@observe
                dismissDialog()
                if (result.isOk) {
                    // The bitmap is taken when the server answers, so edits made while waiting are
                    // included; a null from saveBitmap counts as a failed save.
                    if (ImageUtils.saveBitmap(this@MakeNameAvatarActivity, mBinding.stickerView.createBitmap()) != null) {
                        Toaster.show("保存成功")
                    } else {
                        Toaster.show("保存失败")
                    }
                } else {
                    // Code 101 passes true; 102 and 103 pass false. Other codes only show the
                    // message.
                    when (result.code) {
                        101 -> UtilsApp.showNotEnoughDialog(this@MakeNameAvatarActivity, true, result.msg, supportFragmentManager, 4)
                        102 -> UtilsApp.showNotEnoughDialog(this@MakeNameAvatarActivity, false, result.msg, supportFragmentManager, 4)
                        103 -> UtilsApp.showNotEnoughDialog(this@MakeNameAvatarActivity, false, result.msg, supportFragmentManager, 4)
                        else -> Toaster.show(result.msg)
                    }
                }
            }
        }
    }
}
