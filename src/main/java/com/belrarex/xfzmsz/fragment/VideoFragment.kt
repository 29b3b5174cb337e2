/*
 * Builds a row of category tabs over a ViewPager2 once the category list arrives. startOperate
 * requests the list through getSingCategory, and observeViewModel receives it from getVideoTypes
 * and hands it to setUpCateList. That method rebuilds the tabs and the page list in step and
 * installs a fresh adapter. selectCate then keeps the tab colours and the current page together.
 */
package com.belrarex.xfzmsz.fragment

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.bean.SingCateBean
import com.belrarex.xfzmsz.databinding.FragmentHomeVideoBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.utlis.fragmentDpToPx
import kotlinx.coroutines.launch

/**
 * 视频：歌舞写真模板的分类标签，每个分类一页 SubPicSingFragment
 */
class VideoFragment : BaseFragment<FragmentHomeVideoBinding, AiCreateViewModel>() {

    /**
     * Pages in the same order as the tabs in llCate; null until startOperate runs.
     */
    private var fragments: ArrayList<Fragment>? = null

    override fun getViewModelClass(): Class<AiCreateViewModel> {
        return AiCreateViewModel::class.java
    }

    override fun startOperate() {
        fragments = ArrayList<Fragment>()
        // Swiping is off, so pages change only through the category tabs.
        mBinding.vpCate.isUserInputEnabled = false
        viewModel.getSingCategory()
    }

    override fun clickListener() {
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.getVideoTypes().observe(this@VideoFragment) { data ->
                data?.let {
                    setUpCateList(it)
                }
            }
        }
    }

    private fun setUpCateList(list: ArrayList<SingCateBean>) {
        // Old pages and tabs are dropped, so a second delivery of the list does not double them.
        fragments?.clear()
        mBinding.llCate.removeAllViews()
        // One tab and one SubPicSingFragment per category, in list order, so page i belongs to
        // category i.
        for (i in 0 until list.size) {
            fragments?.add(SubPicSingFragment(i, list[i].id))
            val tab = TextView(mContext).apply {
                text = list[i].name
                textSize = 15f
                gravity = Gravity.CENTER
                setPadding(fragmentDpToPx(12), 0, fragmentDpToPx(12), 0)
                // Each tab captures its own index i.
                setOnClickListener { selectCate(i) }
            }
            mBinding.llCate.addView(tab, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // A new adapter is built each time, so the pager shows only the pages just created.
        mBinding.vpCate.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments!![position]
            }

            override fun getItemCount(): Int {
                return fragments!!.size
            }
        }
        // The first category starts selected.
        selectCate(0)
    }

    /** 选中分类标签并切换到对应页 */
    private fun selectCate(index: Int) {
        for (i in 0 until mBinding.llCate.childCount) {
            // Only the tab at index is white; all the others use white40.
            val colorResId = if (i == index) R.color.white else R.color.white40
            (mBinding.llCate.getChildAt(i) as TextView).setTextColor(resources.getColor(colorResId))
        }
        // false jumps straight to the page without a scroll animation.
        mBinding.vpCate.setCurrentItem(index, false)
    }
}
