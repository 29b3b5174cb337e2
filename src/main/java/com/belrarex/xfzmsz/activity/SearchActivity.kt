/*
 * Wallpaper search over HomeViewModel. Hot words from the intent and the stored history become
 * clickable tags that call search. search trims the text and moves it to the front of the history,
 * persists the list as JSON under searchHistory, then asks for searchImage. A non-empty result
 * hides the tag sections and fills llCate with one tab, and the ViewPager2 with one page, per
 * category; the page callback and the tab clicks keep the highlighted tab in step with the page.
 */
package com.belrarex.xfzmsz.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gcwl.common.utlis.AppMkHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.HistorySearchBean
import com.belrarex.xfzmsz.bean.SearchCateBean
import com.belrarex.xfzmsz.databinding.ActivitySearchBinding
import com.belrarex.xfzmsz.databinding.ItemSearchHotTextBinding
import com.belrarex.xfzmsz.fragment.SubCateFragment
import com.belrarex.xfzmsz.model.HomeViewModel

/**
 * Wallpaper search: the hot words passed in "hotList" and the search history as tags; a search
 * shows one page per matching category (SubCateFragment narrowed to the words).
 */
class SearchActivity : BaseMvvmActivity<ActivitySearchBinding, HomeViewModel>() {

    /**
     * AppMkHelper key of the JSON history list; read once in initView and rewritten on every
     * change.
     */
    private val historyKey = "searchHistory"
    /**
     * Replaced by the stored list when one exists; every add or clear goes through saveHistory,
     * which writes the list and redraws the tags.
     */
    private var history = ArrayList<HistorySearchBean>()
    /**
     * The last accepted query, given to every result page's SubCateFragment.
     */
    private var word = ""

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvCancel.setOnClickListener { finish() }
        mBinding.ivSearch.setOnClickListener { search(mBinding.etWord.text.toString()) }
        // Any editor action runs the search, and returning true consumes the action.
        mBinding.etWord.setOnEditorActionListener { _, _, _ ->
            search(mBinding.etWord.text.toString())
            true
        }
        mBinding.ivDeleteHistory.setOnClickListener {
            history.clear()
            saveHistory()
        }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val hotList = intent.getSerializableExtra("hotList") as? ArrayList<String>
        hotList?.forEach { addTag(mBinding.hotTags, it) }

        val saved = AppMkHelper.instance.getString(historyKey)
        // With nothing stored, the history stays empty and showHistory hides its block.
        if (saved.isNotEmpty()) {
            history = Gson().fromJson(saved, object : TypeToken<ArrayList<HistorySearchBean>>() {}.type)
        }
        showHistory()

        // The result views stay hidden until a search returns categories.
        mBinding.hlCate.visibility = View.GONE
        mBinding.vpCate.visibility = View.GONE
        mBinding.vpCate.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
    }

    private fun addTag(parent: ViewGroup, text: String) {
        val tag = ItemSearchHotTextBinding.inflate(layoutInflater, parent, true).text
        tag.text = text
        tag.setOnClickListener { search(text) }
    }

    private fun showHistory() {
        mBinding.flexTags.removeAllViews()
        history.forEach { addTag(mBinding.flexTags, it.historyTag) }
        mBinding.clHistory.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun saveHistory() {
        AppMkHelper.instance.putValue(historyKey, Gson().toJson(history))
        showHistory()
    }

    private fun search(text: String) {
        val words = text.trim()
        if (words.isEmpty()) {
            Toaster.show("请输入搜索内容")
            return
        }
        word = words
        // Keeps the field in step when the search came from a tag; it is skipped when already
        // equal, so what the user typed is left alone.
        if (mBinding.etWord.text.toString() != words) mBinding.etWord.setText(words)
        // The newest search comes first; an earlier equal one is dropped.
        history.remove(HistorySearchBean(words))
        history.add(0, HistorySearchBean(words))
        saveHistory()
        viewModel.searchImage(words)
    }

    override fun observeViewModel() {
        viewModel.searchResultView.observe(this) { result ->
            result ?: return@observe
            // An empty list only shows a toast and leaves whatever was on screen before.
            if (result.isEmpty()) {
                Toaster.show("未搜索到相关内容")
                return@observe
            }
            showResult(result)
        }
    }

    /** One tab and one page per category, each page loading that category's matches. */
    private fun showResult(list: ArrayList<SearchCateBean>) {
        mBinding.clHistory.visibility = View.GONE
        mBinding.clHotSearch.visibility = View.GONE
        mBinding.clHotRecommend.visibility = View.GONE
        mBinding.hlCate.visibility = View.VISIBLE
        mBinding.vpCate.visibility = View.VISIBLE

        mBinding.llCate.removeAllViews()
        list.forEachIndexed { index, item ->
            val tab = ItemSearchHotTextBinding.inflate(layoutInflater, mBinding.llCate, true).text
            tab.text = item.name
            tab.setOnClickListener { mBinding.vpCate.currentItem = index }
        }
        // Fragments are built once per result and handed out by position; a new search replaces
        // the adapter with a fresh set.
        val fragments = list.mapIndexed { index, item -> SubCateFragment(index, item.cate_id, word) }
        mBinding.vpCate.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }
        // Highlights the first tab as soon as the pages are set.
        selectTab(0)
    }

    /**
     * Colours tabs by child index, so tab i must stay the i-th child of llCate, which showResult
     * ensures by clearing it before adding tabs.
     */
    private fun selectTab(position: Int) {
        for (i in 0 until mBinding.llCate.childCount) {
            (mBinding.llCate.getChildAt(i) as TextView).setTextColor(
                resources.getColor(if (i == position) R.color.color_ff6512 else R.color.color_99ffffff)
            )
        }
    }
}
