/*
 * Hosts the app's four-tab main screen and its in-app update prompt. Tab taps, page-change
 * callbacks and incoming intents all go through selectTab, which recolors the labels and moves the
 * non-swipeable ViewPager2. In parallel, initView asks the view model for version data,
 * observeViewModel reacts by possibly opening a custom update dialog, and that dialog drives a
 * DownloadTask whose progress callbacks keep rewriting the dialog's button behaviour until the
 * file can be installed. The dialog, its window and the running downloadTask are shared state that
 * the cancel button, retry paths and install step all reach through.
 */
package com.belrarex.xfzmsz

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivityMainBinding
import com.belrarex.xfzmsz.fragment.HomeNewFragment
import com.belrarex.xfzmsz.fragment.MeFragment
import com.belrarex.xfzmsz.fragment.TexiaoFragment
import com.belrarex.xfzmsz.fragment.VideoFragment
import com.belrarex.xfzmsz.fragment.XiezhenFragment
import com.belrarex.xfzmsz.model.SplashViewModel
import com.belrarex.xfzmsz.utlis.DownloadTask
import com.belrarex.xfzmsz.utlis.HelperUtils
import com.belrarex.xfzmsz.utlis.ad.HelpConfig
import kotlinx.coroutines.launch

/**
 * The fragment fields are created in initView, so they must not be touched before it runs;
 * onNewIntent relies on meFragment existing.
 */
class MainActivity : BaseMvvmActivity<ActivityMainBinding, SplashViewModel>() {
    lateinit var homeFragment: HomeNewFragment
    lateinit var videoFragment: VideoFragment
    lateinit var xiezhenFragment: XiezhenFragment
    lateinit var texiaoFragment: TexiaoFragment
    lateinit var meFragment: MeFragment
    private var isGuiyin: Boolean = false
    /**
     * Lazy so that mBinding is read on first use rather than when the activity object is
     * constructed; index i here matches ViewPager2 page i.
     */
    private val tabViews by lazy {
        listOf(
            mBinding.tvTab1,
            mBinding.tvTab2,
            mBinding.tvTab3,
            mBinding.tvTab4
        )
    }
    
    /**
     * Holds a color resource ID, not a color value; setTabSelected resolves it through
     * resources.getColor.
     */
    private val selectedColor: Int
        get() = R.color.white
    
    private val unselectedColor: Int
        get() = R.color.white40
    
    /**
     * 跳转到指定标签页
     */
    fun switchTab(index: Int) {
        // Public entry for other screens; any index outside 0..3 would fail in tabViews[index]
        // inside setTabSelected.
        selectTab(index)
    }

    /**
     * 选择标签页
     */
    private fun selectTab(index: Int) {
        // Every label is repainted on each call, so exactly one tab ends up white and the rest use
        // the dimmed color.
        tabViews.forEachIndexed { i, _ ->
            setTabSelected(i, i == index)
        }
        // Passing false jumps straight to the page without a scroll animation.
        mBinding.viewPager.setCurrentItem(index, false)
    }
    
    /**
     * 设置标签页选中状态
     */
    private fun setTabSelected(index: Int, selected: Boolean) {
        val view = tabViews[index]
        val colorResId = if (selected) selectedColor else unselectedColor
        view.setTextColor(resources.getColor(colorResId))
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        // 应用模糊效果
        applyBlurBackground()
        
        // Read from stored preferences with false as the fallback when the key is absent.
        isGuiyin = UserMKHelper.instance.getBooleanWithDefault("APP_IS_GUIYIN", false)
        
        // 创建所有 Fragment
        homeFragment = HomeNewFragment()
        videoFragment = VideoFragment()
        xiezhenFragment = XiezhenFragment()
        texiaoFragment = TexiaoFragment()
        meFragment = MeFragment()
        
        // 根据模式配置标签页标题
        Constants.apply {
            // Because isEnabled and isGuiyin are set right here, the second branch below is the
            // one taken: tabs two and three read 视频 and 写真, and the pages are home, video,
            // xiezhen, me.
            isEnabled = false
            isGuiyin = true
            val fragments: List<BaseFragment<*, *>> = if (isEnabled) {
                mBinding.tvTab2.text = "写真"
                mBinding.tvTab3.text = "特效"
                listOf(homeFragment, xiezhenFragment, texiaoFragment, meFragment)
            } else if (isGuiyin) {
                mBinding.tvTab2.text = "视频"
                mBinding.tvTab3.text = "写真"
                listOf(homeFragment, videoFragment, xiezhenFragment, meFragment)
            } else {
                mBinding.tvTab2.text = "写真"
                mBinding.tvTab3.text = "特效"
                listOf(homeFragment, xiezhenFragment, texiaoFragment, meFragment)
            }
            // The adapter hands back the already-built instances from the list instead of creating
            // new fragments per position.
            mBinding.viewPager.adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount(): Int = fragments.size

                override fun createFragment(position: Int): Fragment = fragments[position]
            }
            // 禁止 ViewPager2 的滑动，只能通过点击切换
            mBinding.viewPager.isUserInputEnabled = false
            // 设置预加载页面数量
            mBinding.viewPager.offscreenPageLimit = 3
            // Keeps label colors in step with the page even when it changes without a tab tap.
            mBinding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectTab(position)
                }
            })
            mBinding.layoutTab1.setOnClickListener { selectTab(0) }
            mBinding.layoutTab2.setOnClickListener { selectTab(1) }
            mBinding.layoutTab3.setOnClickListener { selectTab(2) }
            mBinding.layoutTab4.setOnClickListener { selectTab(3) }

            // 拦截点击，不做处理
            mBinding.bottomBar.setOnClickListener { }
        }

        // Only triggers the request; any dialog appears later when observeViewModel's observer
        // receives the result.
        checkVersion()
        
        // 默认选中第二个标签
        mBinding.layoutTab2.performClick()
    }

    /**
     * jumpTabIndex 1, 2 and 3 open the second, third and fourth tabs; 0 or any other value changes
     * nothing. Index 3 refreshes meFragment before showing it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.extras != null) {
            val extras = intent.extras!!
            if (extras.containsKey("jumpTabIndex")) {
                val tabIndex = intent.getIntExtra("jumpTabIndex", 0)
                when (tabIndex) {
                    1 -> {
                        mBinding.layoutTab2.performClick()
                    }
                    2 -> {
                        mBinding.layoutTab3.performClick()
                    }
                    3 -> {
                        meFragment.refresh()
                        mBinding.layoutTab4.performClick()
                    }

                    else -> {}
                }
            }
        }
    }
    
    /**
     * Turns null, or a toString that throws, into an empty string so Html.fromHtml always gets
     * text.
     */
    private fun stringOf(value: Any?): String {
        return try {
            value?.toString() ?: ""
        } catch (_: Exception) {
            ""
        }
    }
    
    /**
     * 显示更新弹窗
     */
    private fun showUpdateDialog(
        downloadUrl: String?,
        versionString: String?,
        desc: String?,
        canClose: Boolean
    ) {
        try {
            if (isFinishing) return
            
            // show() is called before setContentView on the dialog's window so the custom layout
            // replaces the dialog's own content; setCancelable(false) stops back-press dismissal.
            val dialog = AlertDialog.Builder(this, R.style.DialogNoBackground).create()
            val window = dialog.window
            dialog.show()
            window!!.setContentView(R.layout.dialog_update)
            dialog.setCancelable(false)
            
            setHtmlText(window, R.id.version_name, versionString)
            setHtmlText(window, R.id.desc, desc)
            
            window.findViewById<View>(R.id.ok).setOnClickListener { view ->
                startDownload(window, view, downloadUrl!!)
            }
            
            // Without canClose the channel button stays in its layout state and the dialog cannot
            // be closed, making the update mandatory; closing cancels any running download and
            // clears HelpConfig.isDownloading.
            if (canClose) {
                window.findViewById<View>(R.id.channel).visibility = View.VISIBLE
                window.findViewById<View>(R.id.channel).setOnClickListener {
                    downloadTask?.cancel()
                    HelpConfig.isDownloading = false
                    dialog.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Looks the view up in the dialog window, not the activity layout, and renders the text as
     * HTML.
     */
    fun setHtmlText(window: Window, id: Int, text: Any?) {
        val textView = window.findViewById<View>(id) as TextView
        textView.text = Html.fromHtml(stringOf(text))
    }
    
    var downloadTask: DownloadTask? = null
    
    /**
     * 应用模糊效果到背景
     */
    private fun applyBlurBackground() {
        val decorView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val windowBackground = window.decorView.background
        
        // The blur samples the activity's content root and clears each frame with the window
        // background before blurring at radius 10.
        mBinding.blurView.setupWith(decorView)
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(10f) // 模糊半径
    }

    /**
     * 开始下载
     */
    private fun startDownload(window: Window, view: View?, downloadUrl: String) {
        // Replacing the listener with an empty one keeps repeated taps from starting a second
        // download while this one runs.
        view?.setOnClickListener { /* 下载中不可点击 */ }
        
        downloadTask = DownloadTask(this, getString(R.string.app_name), downloadUrl, object : DownloadTask.Download {
            override fun onFailed() {
                // After a failure the button becomes a retry that starts a fresh DownloadTask with
                // the same URL.
                view?.setOnClickListener {
                    startDownload(window, view, downloadUrl)
                }
            }

            override fun onProgress(percent: Int) {
                setHtmlText(window, R.id.jindu_text, "下载中($percent%)")
                val progressBar = window.findViewById<View>(R.id.jindu) as ProgressBar
                progressBar.progress = percent
                
                // The listener is rebuilt on every progress tick, so it always sees the latest
                // percent: at 57% a tap only shows a toast, at 100% it installs if the task
                // reports the file downloaded, otherwise it restarts the download.
                view?.setOnClickListener {
                    when {
                        percent < 100 -> {
                            Toaster.show("正在下载")
                        }
                        downloadTask?.isDownloaded() == true -> {
                            downloadTask?.install()
                        }
                        else -> {
                            startDownload(window, view, downloadUrl)
                        }
                    }
                }
            }
        }, false)
    }
    
    /**
     * 检查版本更新
     */
    private fun checkVersion() {
        viewModel.getCheckVersion()
    }
    
    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java
    
    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.checkVersionLiveData.observe(this@MainActivity) { bean ->
                bean?.let {
                    val versionNum = HelperUtils.getVersionCode()
                    // Example: installed code 12 and server version_num 13 gives a dialog; 13
                    // against 13 gives none. model 5 never shows one, and model 3 alone gets the
                    // close button.
                    if (versionNum < it.version_num) {
                        if (it.model != 5) {
                            showUpdateDialog(it.download_url, it.version, it.remark, it.model == 3)
                        }
                    }
                }
            }
        }
    }
}
