/*
 * Activity base plus the shared reflective binding inflater. onCreate inflates the binding and
 * sets it as content, then creates the activity-scoped view model before calling initView and
 * observeViewModel, so both hooks can use mBinding and viewModel. At most one loading dialog
 * exists at a time, and onDestroy closes it.
 */
package com.belrarex.xfzmsz.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.belrarex.xfzmsz.databinding.DialogLoadBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the first type argument, takes the view model from
 * getViewModelClass(), then runs initView and observeViewModel.
 */
abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mBinding: VB
    lateinit var viewModel: VM
    /**
     * Holds at most one loading dialog; showDialog closes the old one first, and dismissDialog
     * clears the field.
     */
    private var loadingDialog: Dialog? = null

    abstract fun getViewModelClass(): Class<*>

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun observeViewModel()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflateBinding(javaClass, layoutInflater, null) as VB
        setContentView(mBinding.root)
        viewModel = ViewModelProvider(this)[getViewModelClass() as Class<VM>]
        initView(savedInstanceState)
        observeViewModel()
    }

    fun showDialog(message: String) {
        // Closes any dialog already up, so two showDialog calls in a row leave exactly one.
        dismissDialog()
        val binding = DialogLoadBinding.inflate(layoutInflater)
        binding.root.addView(TextView(this).apply { text = message })
        loadingDialog = Dialog(this).apply {
            setContentView(binding.root)
            // Back cannot close it; only dismissDialog or onDestroy does.
            setCancelable(false)
            show()
        }
    }

    fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun navigateTo(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, cls)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    override fun onDestroy() {
        // Closes the dialog before the window goes away, so the dialog is not left attached to a
        // destroyed activity.
        dismissDialog()
        super.onDestroy()
    }
}

/** Calls the static inflate(LayoutInflater, ViewGroup?, Boolean) of the first ViewBinding type argument. */
internal fun inflateBinding(
    type: Class<*>,
    inflater: android.view.LayoutInflater,
    parent: android.view.ViewGroup?,
): ViewBinding {
    // Walks up from the concrete class to the level that carries type arguments; for
    // DyDetailActivity that is BaseMvvmActivity<ActivityDyDetailBinding, MeViewModel>, and
    // ActivityDyDetailBinding is the first ViewBinding argument found.
    var current: Class<*> = type
    while (true) {
        val superType = current.genericSuperclass
        // Levels without type arguments, and levels whose arguments hold no ViewBinding class, are
        // passed over.
        if (superType is ParameterizedType) {
            val bindingClass = superType.actualTypeArguments
                .filterIsInstance<Class<*>>()
                .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            if (bindingClass != null) {
                // inflate is a static method on the generated binding, so invoke gets a null
                // receiver; attachToRoot is always false.
                return bindingClass.getMethod(
                    "inflate",
                    android.view.LayoutInflater::class.java,
                    android.view.ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType,
                ).invoke(null, inflater, parent, false) as ViewBinding
            }
        }
        // The hierarchy must hold a ViewBinding argument somewhere; otherwise the walk passes
        // Object, current becomes null, and the next genericSuperclass call throws.
        current = current.superclass
    }
}
