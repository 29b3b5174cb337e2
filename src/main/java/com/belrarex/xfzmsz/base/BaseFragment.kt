/*
 * Base for fragments that have a view binding and a view model. onCreateView finds the binding
 * type by reflection through inflateBinding. onViewCreated builds a fragment-scoped view model
 * before the three hooks run, so subclasses can use mBinding and viewModel in all of them.
 */
package com.belrarex.xfzmsz.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Inflates the binding named by the first type argument, takes the view model from
 * getViewModelClass(), then runs startOperate, clickListener and observeViewModel.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mBinding: VB
    lateinit var viewModel: VM
    /**
     * Set in onAttach; navigateTo reads it, so navigation works only after the fragment is
     * attached.
     */
    lateinit var mContext: Context

    abstract fun getViewModelClass(): Class<*>

    abstract fun startOperate()

    abstract fun clickListener()

    abstract fun observeViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, so mBinding is replaced whenever the fragment's view is
        // recreated.
        mBinding = inflateBinding(javaClass, inflater, container) as VB
        return mBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, not its activity, so sibling
        // fragments get separate instances; getViewModelClass must return the class VM stands for,
        // or the cast fails at first use.
        viewModel = ViewModelProvider(this)[getViewModelClass() as Class<VM>]
        startOperate()
        clickListener()
        observeViewModel()
    }

    fun navigateTo(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(mContext, cls)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }
}
