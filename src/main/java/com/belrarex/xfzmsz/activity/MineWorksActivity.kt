/*
 * Shows the user's works in two pager pages with a tab row kept in step, and lets the caller
 * choose the opening tab. initView builds the two page fragments, attaches them to the pager and
 * wires the listeners. The last step of initListeners clicks the tab named by the jumpType extra,
 * which highlights that tab and moves the pager to it. The manage button flips one edit flag that
 * is passed to both pages, and the activity itself requests no data and observes nothing.
 */
package com.belrarex.xfzmsz.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivityMineWorksBinding
import com.belrarex.xfzmsz.fragment.MyWorkCateFragment
import com.belrarex.xfzmsz.model.AiCreateViewModel

/**
 *  我的作品页面
 */
class MineWorksActivity : BaseMvvmActivity<ActivityMineWorksBinding, AiCreateViewModel>() {

    // 是否为管理模式
    private var isEditMode = false

    // fragments
    private var fragments: ArrayList<MyWorkCateFragment>? = null

    fun goBack(view: View) {
        finish()
    }

    /**
     * 切换管理模式
     */
    fun toggleManageMode(view: View) {
        // The first tap enters edit mode with the cancel label, and the next tap returns to the
        // manage label.
        isEditMode = !isEditMode
        if (isEditMode) {
            mBinding.tvManager.text = "取消"
        } else {
            mBinding.tvManager.text = "管理"
        }
        // This requires initView to have filled the list. Each page gets the flag and its own
        // position.
        fragments!!.forEachIndexed { index, item ->
            item.setEditMode(isEditMode,index)
        }
    }

    /**
     * Resets every tab to white with its marker hidden, highlights only the tapped tab, then moves
     * the pager. The page callback applies the same styling.
     */
    fun selectCategory(tvName: TextView, ivSel: ImageView, i: Int, view: View) {
        mBinding.llCate.children.forEach { item ->
            val llCateItem = item as ViewGroup
            // Each tab must be a ViewGroup with a TextView at child 0 and an ImageView at child 1.
            val tvCateItemName = llCateItem.getChildAt(0) as TextView
            val cateItemSel = llCateItem.getChildAt(1) as ImageView
            tvCateItemName.setTextColor(resources.getColor(R.color.white))
            cateItemSel.visibility = View.GONE
        }
        tvName.setTextColor(resources.getColor(R.color.color_6FF5FF))
        ivSel.visibility = View.VISIBLE
        mBinding.vpCate.currentItem = i
    }

    override fun getViewModelClass(): Class<AiCreateViewModel> {
        return AiCreateViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        fragments = ArrayList()
        // Two pages, and their order must match the tabs in llCate.
        // A re-created screen takes the pages the pager restores (tag "f" + position).
        for (i in 0 until 2) {
            fragments?.add(supportFragmentManager.findFragmentByTag("f$i") as? MyWorkCateFragment ?: MyWorkCateFragment(i))
        }

        mBinding.vpCate.adapter = object : FragmentStateAdapter(this@MineWorksActivity) {
            override fun createFragment(position: Int): Fragment {
                // Returns the held instances, so setEditMode in toggleManageMode reaches the pages
                // on screen.
                return fragments!![position]
            }

            override fun getItemCount(): Int {
                return fragments!!.size
            }
        }

        // With two pages, both stay created beside whichever page is shown.
        mBinding.vpCate.offscreenPageLimit = 2

        // 添加监听
        initListeners()
    }

    fun initListeners() {
        mBinding.ivBack.setOnClickListener {
            goBack(it)
        }
        mBinding.tvManager.setOnClickListener {
            toggleManageMode(it)
        }

        mBinding.vpCate.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Example: landing on page 0 highlights tab 0 and dims tab 1, hiding its marker.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val childCount = mBinding.llCate.childCount
                var i = 0
                while (i < childCount) {
                    val llCateItem = mBinding.llCate.getChildAt(i) as ViewGroup
                    val tvCateItemName = llCateItem.getChildAt(0) as TextView
                    val cateItemSel = llCateItem.getChildAt(1) as ImageView
                    if (position == i) {
                        tvCateItemName.setTextColor(this@MineWorksActivity.resources.getColor(R.color.color_6FF5FF))
                        cateItemSel.visibility = View.VISIBLE
                    } else {
                        tvCateItemName.setTextColor(this@MineWorksActivity.resources.getColor(R.color.white))
                        cateItemSel.visibility = View.GONE
                    }
                    i += 1
                }
            }
        })
        val childCount = mBinding.llCate.childCount
        var i = 0
        while (i < childCount) {
            val llCateItem = mBinding.llCate.getChildAt(i) as ViewGroup
            val tvCateItemName = llCateItem.getChildAt(0) as TextView
            val cateItemSel = llCateItem.getChildAt(1) as ImageView
            // 固定当前下标供点击回调使用
            val index = i
            llCateItem.setOnClickListener {
                this.selectCategory(tvCateItemName,cateItemSel,index,it)
            }
            i += 1
        }
        // This runs after the click listeners above are set, so performClick goes through
        // selectCategory. jumpType defaults to 0 and must name an existing tab, since getChildAt
        // returns null past the end and the cast then throws. Example: jumpType 1 highlights the
        // second tab and sets the pager to page 1.
        val jumpType = intent.getIntExtra("jumpType", 0)
        val initialTab = mBinding.llCate.getChildAt(jumpType) as ViewGroup
        initialTab.performClick()
    }

    override fun observeViewModel() {

    }
}
