/*
 * Shows categories in a list beside a ViewPager2 that the user cannot swipe, holding one
 * SubCateFragment per category; selecting a row in the list drives the page. startOperate sets up
 * the list and asks the view model for categories and hot words. When categories arrive, the first
 * one is marked selected, the list is submitted to the adapter, and one fragment is built per
 * category in list order. Tapping a row switches the page without animation and moves the
 * selection flag. The search bar opens SearchActivity with the cached hot list.
 */
package com.belrarex.xfzmsz.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.activity.SearchActivity
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.bean.BzCateBean
import com.belrarex.xfzmsz.databinding.FragmentCateBinding
import com.belrarex.xfzmsz.model.HomeViewModel
import kotlinx.coroutines.launch
import java.io.Serializable

class CateFragment : BaseFragment<FragmentCateBinding, HomeViewModel>() {
    override fun clickListener() {
        // The list position is used directly as the page index, because setUpCateList creates
        // fragments in the same order as the list items.
        cateAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<BzCateBean, *>, view: View, position: Int ->
            mBinding.vpCate.setCurrentItem(position,false)
            // Sets the flag only on the tapped item and clears it on every other item.
            for (i in 0 until adapter.getItemCount()){
                adapter.items.get(i).setSel(position == i)
            }
            // A new list, since the adapter ignores the list it already holds.
            cateAdapter.submitList(adapter.items.toList())
        }
        mBinding.clSearch.setOnClickListener{
            val intent = Intent(mContext,SearchActivity::class.java)
            // The cast lets the cached list travel as an Intent extra; it throws if that list is
            // not Serializable.
            intent.putExtra("hotList",Constants.instance.getCachedList() as Serializable)
            startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<*> {
        return HomeViewModel::class.java
    }

    private val cateAdapter = CateAdapter()
    /**
     * Created in startOperate and filled by setUpCateList.
     */
    private var fragments:ArrayList<Fragment>?=null

    override fun startOperate() {
        fragments = ArrayList<Fragment>()
        // With swiping disabled, the page changes only through the category list, which keeps the
        // page and the selection in step.
        mBinding.vpCate.isUserInputEnabled = false
        // Keeps up to three pages on each side of the current one alive.
        mBinding.vpCate.offscreenPageLimit = 3
        mBinding.rvList.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                context,
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                false
            )
        mBinding.rvList.adapter = cateAdapter
        loadCates()
    }

    private fun loadCates(){
        viewModel.loadCategories()
        viewModel.loadHotWords()
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.categoriesView.observe(this@CateFragment){data->
                data?.let {
                    // Selects the first category by default; an empty list leaves nothing
                    // selected.
                    it.firstOrNull()?.setSel(true)
                    cateAdapter.submitList(it)
                    setUpCateList(data)
                }
            }
        }
    }

    private fun setUpCateList(list: ArrayList<BzCateBean>){
        for (i in 0 until list.size){
            fragments?.add(SubCateFragment(i,list[i].getId()))
        }
        // The pager adapter is created after the fragments are added, so getItemCount matches the
        // number of categories.
        mBinding.vpCate.adapter = object : FragmentStateAdapter(this){
            override fun createFragment(position: Int): Fragment {
                return fragments!![position]
            }

            override fun getItemCount(): Int {
                return fragments!!.size
            }

        }
    }
}
