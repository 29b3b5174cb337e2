/*
 * Loads one category's wallpapers into a three-column grid, page by page, through HomeViewModel
 * and the refresh layout. Every request goes through loadPage, which records the page number
 * before calling loadImagesList. The observer then reads that number to decide between replacing
 * and appending. After each response, the refresh layout is told whether more pages may follow.
 */
package com.belrarex.xfzmsz.fragment

import android.os.Bundle
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.bean.BzImageBean
import com.belrarex.xfzmsz.databinding.FragmentSubCateBinding
import com.belrarex.xfzmsz.model.HomeViewModel

/**
 * The wallpapers of one category (cateId), narrowed to search when it is given, a page at a
 * time: pull down reloads page 1, scrolling to the end loads the next page.
 */
class SubCateFragment(
    position: Int,
    cateId: Int,
    search: String = ""
) : BaseFragment<FragmentSubCateBinding, HomeViewModel>() {

    // The values travel in the arguments, so a page that the system re-creates keeps them.
    constructor() : this(0, 0)
    init { arguments = Bundle().apply { putInt("position", position); putInt("cateId", cateId); putString("search", search) } }
    private val position get() = requireArguments().getInt("position")
    private val cateId get() = requireArguments().getInt("cateId")
    /**
     * A missing search argument reads as an empty string.
     */
    private val search get() = requireArguments().getString("search").orEmpty()

    /**
     * The page size sent with each request and compared with each response's length.
     */
    private val pageSize = 20
    /**
     * The most recently requested page, counting from 1; the observer relies on it to match the
     * response it receives.
     */
    private var page = 1

    private val adapter = object : BaseQuickAdapter<BzImageBean, QuickViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_cate_bz_layout, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BzImageBean?) {
            item ?: return
            Glide.with(context)
                .load(item.thumb)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.getView<ImageView>(R.id.ivBg))
        }
    }

    override fun getViewModelClass(): Class<*> = HomeViewModel::class.java

    override fun startOperate() {
        mBinding.rvList.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.rvList.adapter = adapter
        loadPage(1)
    }

    override fun clickListener() {
        mBinding.refreshView.setOnRefreshListener(OnRefreshListener { loadPage(1) })
        // The next page follows the last one requested: after page 3, a load-more asks for page 4.
        mBinding.refreshView.setOnLoadMoreListener(OnLoadMoreListener { loadPage(page + 1) })
    }

    private fun loadPage(page: Int) {
        // Stored before the request so the response handler sees which page it answers.
        this.page = page
        viewModel.loadImagesList(cateId, search, page, pageSize)
    }

    override fun observeViewModel() {
        viewModel.imageListView.observe(this) { data ->
            data ?: return@observe
            // Page 1 replaces the grid, later pages add to it; a short page is the last.
            if (page == 1) adapter.submitList(data.list) else adapter.addAll(data.list)
            // Called on every response, so a pull-down spinner stops whether page 1 or a later
            // page arrived.
            mBinding.refreshView.finishRefresh()
            // Example with pageSize 20: a page of 20 keeps load-more available, while a page of 7
            // shows the no-more-data footer.
            if (data.list.size < pageSize) {
                mBinding.refreshView.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.refreshView.finishLoadMore()
            }
        }
    }
}
