/*
 * Shows the user's liked items in two pager pages, one for images and one for videos, with a tab
 * row kept in step with the pager. initView builds both page fragments, attaches them to the
 * pager, wires the listeners and requests the liked list. The observer then splits each list it
 * receives by media flags and gives one part to each page. Tab clicks and page swipes both restyle
 * the tabs, and the manage button flips one edit flag that is passed to every page.
 */
package com.belrarex.xfzmsz.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.LikeBean
import com.belrarex.xfzmsz.databinding.ActivityMineLikeBinding
import com.belrarex.xfzmsz.fragment.MyLikeCateFragment
import com.belrarex.xfzmsz.model.HomeViewModel
import kotlinx.coroutines.launch

/**
 * 喜欢页面
 */
class MineLikeActivity : BaseMvvmActivity<ActivityMineLikeBinding, HomeViewModel>() {

    // 是否为管理模式
    private var isEditMode = false

    // fragments
    private var fragments: ArrayList<MyLikeCateFragment>? = null

    fun goBack(view: View) {
        finish()
    }

    /**
     * 切换管理模式
     */
    fun toggleManageMode(view: View) {
        // The flag starts false, so the first tap enters edit mode and shows the cancel label, and
        // the next tap returns to the manage label.
        isEditMode = !isEditMode
        if (isEditMode) {
            mBinding.tvManager.text="取消"
        } else {
            mBinding.tvManager.text="管理"
        }
        // This needs initView to have filled the list first. Each page gets the same flag plus its
        // own index, 0 for images and 1 for videos.
        fragments!!.forEachIndexed { index, item ->
            item.setEditMode(isEditMode, index)
        }
    }

    /**
     * Handles a tab click. Every tab is first reset to the dim color with its marker hidden, and
     * then only the tapped tab is highlighted. Setting currentItem moves the pager, and the page
     * callback applies the same styling, so both paths agree.
     */
    fun selectCategory(tvName: TextView, ivSel: ImageView, i: Int, view: View) {
        mBinding.llCate.children.forEach { item ->
            val llCateItem = item as ViewGroup
            // Each tab must be a ViewGroup holding a TextView at child 0 and an ImageView at child
            // 1, or these casts throw.
            val tvCateItemName = llCateItem.getChildAt(0) as TextView
            val cateItemSel = llCateItem.getChildAt(1) as ImageView
            tvCateItemName.setTextColor(resources.getColor(R.color.color_99ffffff))
            cateItemSel.visibility = View.GONE
        }
        tvName.setTextColor(resources.getColor(R.color.color_ff6512))
        ivSel.visibility = View.VISIBLE
        mBinding.vpCate.currentItem = i
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        fragments = ArrayList()
        // Page 0 holds images and page 1 holds videos. This order must match the tab order in
        // llCate and the setData calls in observeViewModel.
        // A re-created screen takes the pages the pager restores (tag "f" + position).
        for (i in 0 until 2) {
            fragments?.add(supportFragmentManager.findFragmentByTag("f$i") as? MyLikeCateFragment ?: MyLikeCateFragment(i))
        }

        // createFragment hands back the held instances rather than new ones, so the setData calls
        // in observeViewModel reach the fragments on screen.
        mBinding.vpCate.adapter = object : FragmentStateAdapter(this@MineLikeActivity) {
            override fun createFragment(position: Int): Fragment {
                return fragments!![position]
            }

            override fun getItemCount(): Int {
                return fragments!!.size
            }
        }

        // With only two pages, this keeps both pages created, so the video page already exists
        // when data arrives while the image page is shown.
        mBinding.vpCate.offscreenPageLimit = 2

        // 添加监听
        initListeners()

        viewModel.loadPariseList()
    }

    fun initListeners() {
        mBinding.ivBack.setOnClickListener {
            goBack(it)
        }
        mBinding.tvManager.setOnClickListener {
            toggleManageMode(it)
        }
        mBinding.vpCate.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Example: swiping to page 1 with two tabs leaves tab 0 dim with its marker gone, and
            // tab 1 highlighted with its marker visible.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val childCount = mBinding.llCate.childCount
                var i = 0
                while (i < childCount) {
                    val llCateItem = mBinding.llCate.getChildAt(i) as ViewGroup
                    val tvCateItemName = llCateItem.getChildAt(0) as TextView
                    val cateItemSel = llCateItem.getChildAt(1) as ImageView
                    if (position == i) {
                        tvCateItemName.setTextColor(this@MineLikeActivity.resources.getColor(R.color.color_ff6512))
                        cateItemSel.visibility = View.VISIBLE
                    } else {
                        tvCateItemName.setTextColor(this@MineLikeActivity.resources.getColor(R.color.color_99ffffff))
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
    }

    /**
     * Requests the list again. The observer then splits it again and replaces the data of both
     * pages.
     */
    fun refreshData() {
        viewModel.loadPariseList()
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.pariseListView.observe(this@MineLikeActivity) { likeList ->
                if(likeList==null)return@observe
                val videoList=arrayListOf<LikeBean>()
                val imageList=arrayListOf<LikeBean>()
                likeList.forEach { item->
                    if(item.is_mp4()==0&&item.is_livp()==0)
                        imageList.add(item)
                    else
                        videoList.add(item)
                }
                fragments?.get(0)?.setData(imageList)
                fragments?.get(1)?.setData(videoList)
            }
        }
    }
}
