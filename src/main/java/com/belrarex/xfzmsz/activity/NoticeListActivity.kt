/*
 * Shows a scrolling list of notices, each row holding a date and a message from a NoticeBean.
 * initView wires the back button and the RecyclerView, then asks MeViewModel to load the notices.
 * observeViewModel listens to noticeList and passes non-empty results to the adapter. The list and
 * empty-state views only switch visibility once data arrives.
 */
package com.belrarex.xfzmsz.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.NoticeBean
import com.belrarex.xfzmsz.databinding.ActivityNoticeListBinding
import com.belrarex.xfzmsz.model.MeViewModel
import kotlinx.coroutines.launch

class NoticeListActivity : BaseMvvmActivity<ActivityNoticeListBinding, MeViewModel>() {

    /**
     * Row adapter that inflates item_notice_list; a null item binds nothing, so a recycled row
     * keeps its previous text.
     */
    private val adapter = object : BaseQuickAdapter<NoticeBean, QuickViewHolder>() {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_notice_list, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NoticeBean?) {
            item?.apply {
                holder.setText(R.id.tvDate, created_at)
                holder.setText(R.id.tvContent, msg)
            }
        }
    }

    override fun getViewModelClass(): Class<MeViewModel> {
        return MeViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        initBackListener()

        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = adapter

        viewModel.getNoticeList()
    }

    private fun initBackListener() {
        mBinding.ivBack.setOnClickListener {
            onBackClick(it)
        }
    }


    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.noticeList.observe(this@NoticeListActivity, Observer { response ->
                response?.let { result ->

                    if (result.isNotEmpty()) {
                        mBinding.rvList.visibility = View.VISIBLE
                        mBinding.tvEmpty.visibility = View.GONE

                        adapter.submitList(result)
                    }
                }
            })
        }
    }

    /**
     * The clicked view is not used; any back click just closes this screen.
     */
    private fun onBackClick(view: View) {
        finish()
    }
}
