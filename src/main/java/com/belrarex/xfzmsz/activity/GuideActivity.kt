/*
 * Runs a four-page onboarding pager that moves forward only through the ivNext button, and each
 * page needs two taps. The first tap on a page switches the button to its plain style. On some
 * pages it also starts a video and hides the picture. The second tap moves to the next page, or on
 * the last page opens SexGuideActivity and finishes this one. clickCount and pageIndex together
 * track where the user is. initView reads a stored flag that, together with Constants.isEnabled,
 * picks which of two step methods and which texts are used. observeViewModel stores the visitor
 * user id as soon as the view model delivers it.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.gcwl.common.utlis.UserMKHelper
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.adapter.MyViewPager2Adapter
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivityGuideLayoutBinding
import com.belrarex.xfzmsz.model.SplashViewModel
import com.belrarex.xfzmsz.utlis.UserManager

/**
 * The base class supplies mBinding and viewModel. The view model's class is named in
 * getViewModelClass.
 */
class GuideActivity: BaseMvvmActivity<ActivityGuideLayoutBinding, SplashViewModel>() {
    /**
     * Counts taps on the current page. It is reset to 0 on every second tap, so each new page
     * starts at 0. Example: on page 0, tap 1 sets it to 1 and only restyles the button; tap 2 sets
     * it to 2, then it goes back to 0 and page 1 is shown.
     */
    private var clickCount = 0
    /**
     * Mirrors the pager's selected page through the callback registered in initView. Both step
     * methods branch on it.
     */
    private var pageIndex = 0
    /**
     * Loaded once in initView from the stored "APP_IS_GUIYIN" value. Later changes to that value
     * are not picked up while this activity lives.
     */
    private var isGuiyin = false
    override fun observeViewModel() {
        // A fresh install gets its user id here, from the visitor answer, before SexGuide sends it.
        viewModel.visitorLiveData.observe(this) { data ->
            data?.let {
                // The id is saved both to persistent storage and to the in-memory UserManager.
                // Code that only reads one of them still sees it.
                UserMKHelper.instance.putValue("APP_USER_ID",it.user_info.user_id.toString())
                UserManager.userId = it.user_info.user_id
            }
        }
        // The request starts after the observer is attached, so the answer cannot arrive before
        // there is an observer for it.
        viewModel.getVisitor()
    }

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to false when nothing is stored. In that case the page-step path and the first
        // set of texts are used unless Constants.isEnabled overrides.
        isGuiyin = UserMKHelper.getInstance().getBooleanWithDefault("APP_IS_GUIYIN", false)
        // The list only fixes the page count at four (indices 0 to 3). The step methods' when
        // branches cover exactly these four indices.
        var adapter = MyViewPager2Adapter(listOf(0,1,2,3))
        mBinding.viewPager.apply {
            this.adapter = adapter
            // Swiping is off so the only way to change page is setCurrentItem in the step methods.
            // This keeps clickCount and pageIndex in step with the visible page.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // setCurrentItem(pageIndex+1) in the step methods triggers this callback,
                    // which is what advances pageIndex for the next tap.
                    pageIndex = position
                }
            })
        }

        mBinding.ivNext.setOnClickListener {
            // Constants.isEnabled takes precedence. advanceGuideStep runs only when it
            // is off and isGuiyin is true.
            if (Constants.isEnabled) {
                advancePageStep()
            } else if (isGuiyin) {
                advanceGuideStep()
            } else {
                advancePageStep()
            }
        }

        // When isEnabled is off and isGuiyin is true, no text is set here and the title and
        // description keep whatever the layout provides.
        if (Constants.isEnabled) {
            mBinding.tvTitle.text = "旧照焕新颜"
            mBinding.tvDesc.text = "智能修复旧照，重拾清晰美好回忆"
        } else if (isGuiyin) {
            // 保持原状
        } else {
            mBinding.tvTitle.text = "旧照焕新颜"
            mBinding.tvDesc.text = "智能修复旧照，重拾清晰美好回忆"
        }
    }

    /**
     * Used only when Constants.isEnabled is off and isGuiyin is true. It differs from
     * advancePageStep in the texts shown on reaching pages 1 and 3. It also differs on the first
     * tap of pages 0 and 3, where it starts the video and hides the picture.
     */
    private fun advanceGuideStep() {
        when (pageIndex) {
            0 -> { // 第1页
                // Shared counter: the same field is checked on every page. It is only correct
                // because each second tap resets it before the page changes.
                clickCount ++
                if (clickCount == 2){
                    // Reset before the page switch so the next page's first tap counts as 1 again.
                    clickCount = 0
                    mBinding.viewPager.apply {
                        // Moves from page 0 to 1. The restyling in this block puts back the
                        // bordered button, star and arrow that the first tap replaced.
                        setCurrentItem(pageIndex+1)
                        mBinding.ivStar.isVisible = true
                        mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn_boder)
                        mBinding.tvNext.setTextColor(this@GuideActivity.resources.getColor(R.color.color_71f6fd))
                        mBinding.ivArrow.setImageResource(R.mipmap.ic_guide_next_arrow)
                        mBinding.tvTitle.text = "旧照焕新颜"
                        mBinding.tvDesc.text = "智能修复旧照，重拾清晰美好回忆"
                    }
                }else{
                    // First tap: star hidden and the plain button, dark text and enter arrow
                    // shown. The second tap undoes this when it changes page.
                    mBinding.ivStar.isVisible = false
                    mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn)
                    mBinding.tvNext.setTextColor(resources.getColor(R.color.color_101E19))
                    mBinding.ivArrow.setImageResource(R.mipmap.ic_splash_enter_arrow)
                    // Takes the pager's first child and searches inside it for the ivPic and
                    // videoView views.
                    val view = mBinding.viewPager.getChildAt(0)
                    val picture = (view as ViewGroup).findViewById<ImageView>(R.id.ivPic)
                    val videoView = view.findViewById<VideoView>(R.id.videoView)
                    // Playback starts and the still picture is hidden, so the video shows in its
                    // place on this first tap.
                    videoView.start()
                    picture.isVisible = false
                }
            }
            1 -> { // 第2页
                clickCount ++
                if (clickCount == 2){
                    clickCount = 0
                    mBinding.viewPager.apply {
                        // Moving from page 1 to 2 sets the texts shown on page 2. Texts are set
                        // when a page is reached, not when it is left.
                        setCurrentItem(pageIndex+1)
                        mBinding.ivStar.isVisible = true
                        mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn_boder)
                        mBinding.tvNext.setTextColor(this@GuideActivity.resources.getColor(R.color.color_71f6fd))
                        mBinding.ivArrow.setImageResource(R.mipmap.ic_guide_next_arrow)
                        mBinding.tvTitle.text = "发型随心换"
                        mBinding.tvDesc.text = "多样发型任选，轻松预览换发效果"
                    }
                }else{
                    mBinding.ivStar.isVisible = false
                    mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn)
                    mBinding.tvNext.setTextColor(resources.getColor(R.color.color_101E19))
                    mBinding.ivArrow.setImageResource(R.mipmap.ic_splash_enter_arrow)
                    val view = mBinding.viewPager.getChildAt(0) as ViewGroup
                    val picture = view.findViewById<ImageView>(R.id.ivPic)
                }
            }
            2 -> { // 第3页
                clickCount ++
                if (clickCount == 2){
                    clickCount = 0
                    mBinding.viewPager.apply {
                        // Moves from page 2 to the last page, index 3, and sets that page's title
                        // and description.
                        setCurrentItem(pageIndex+1)
                        mBinding.ivStar.isVisible = true
                        mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn_boder)
                        mBinding.tvNext.setTextColor(this@GuideActivity.resources.getColor(R.color.color_71f6fd))
                        mBinding.ivArrow.setImageResource(R.mipmap.ic_guide_next_arrow)
                        mBinding.tvTitle.text = "视频加特效"
                        mBinding.tvDesc.text = "添加酷炫特效，让视频更吸睛出彩"
                    }
                }else{
                    mBinding.ivStar.isVisible = false
                    mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn)
                    mBinding.tvNext.setTextColor(resources.getColor(R.color.color_101E19))
                    mBinding.ivArrow.setImageResource(R.mipmap.ic_splash_enter_arrow)
                    val view = mBinding.viewPager.getChildAt(0) as ViewGroup
                    val picture = view.findViewById<ImageView>(R.id.ivPic)
                }
            }
            3 -> { // 第4页（终页）
                clickCount ++
                if (clickCount == 2){
                    clickCount = 0
                    // The second tap on the last page leaves onboarding for SexGuideActivity
                    // instead of moving the pager.
                    startActivity(Intent(this,SexGuideActivity::class.java))
                    // Finishing removes this activity from the back stack, so back from
                    // SexGuideActivity does not return to the guide.
                    finish()
                }else{
                    mBinding.ivStar.isVisible = false
                    mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn)
                    mBinding.tvNext.setTextColor(resources.getColor(R.color.color_101E19))
                    mBinding.ivArrow.setImageResource(R.mipmap.ic_splash_enter_arrow)
                    val view = mBinding.viewPager.getChildAt(0)
                    val picture = (view as ViewGroup).findViewById<ImageView>(R.id.ivPic)
                    val videoView = view.findViewById<VideoView>(R.id.videoView)
                    videoView.start()
                    picture.isVisible = false
                }
            }
        }
    }

    /**
     * Used when Constants.isEnabled is on, or when both it and isGuiyin are off. Button restyling
     * follows the same two-tap pattern as advanceGuideStep, but no video is started on any page.
     */
    private fun advancePageStep() {
        when (pageIndex) {
            0 -> { // 第1页
                clickCount ++
                if (clickCount == 2){
                    clickCount = 0
                    mBinding.viewPager.apply {
                        setCurrentItem(pageIndex+1)
                        mBinding.ivStar.isVisible = true
                        mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn_boder)
                        mBinding.tvNext.setTextColor(this@GuideActivity.resources.getColor(R.color.color_71f6fd))
                        mBinding.ivArrow.setImageResource(R.mipmap.ic_guide_next_arrow)
                        // Only the title is replaced when reaching page 1. The description keeps
                        // the text set earlier, for example the one from initView.
                        mBinding.tvTitle.text = "专享写真集"
                    }
                }else{
                    mBinding.ivStar.isVisible = false
                    mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn)
                    mBinding.tvNext.setTextColor(resources.getColor(R.color.color_101E19))
                    mBinding.ivArrow.setImageResource(R.mipmap.ic_splash_enter_arrow)
                    val view = mBinding.viewPager.getChildAt(0)
                    val picture = (view as ViewGroup).findViewById<ImageView>(R.id.ivPic)
                }
            }
            1 -> { // 第2页
                clickCount ++
                if (clickCount == 2){
                    clickCount = 0
                    mBinding.viewPager.apply {
                        setCurrentItem(pageIndex+1)
                        mBinding.ivStar.isVisible = true
                        mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn_boder)
                        mBinding.tvNext.setTextColor(this@GuideActivity.resources.getColor(R.color.color_71f6fd))
                        mBinding.ivArrow.setImageResource(R.mipmap.ic_guide_next_arrow)
                        mBinding.tvTitle.text = "发型随心换"
                        mBinding.tvDesc.text = "多样发型任选，轻松预览换发效果"
                    }
                }else{
                    mBinding.ivStar.isVisible = false
                    mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn)
                    mBinding.tvNext.setTextColor(resources.getColor(R.color.color_101E19))
                    mBinding.ivArrow.setImageResource(R.mipmap.ic_splash_enter_arrow)
                    val view = mBinding.viewPager.getChildAt(0) as ViewGroup
                    val picture = view.findViewById<ImageView>(R.id.ivPic)
                }
            }
            2 -> { // 第3页
                clickCount ++
                if (clickCount == 2){
                    clickCount = 0
                    mBinding.viewPager.apply {
                        setCurrentItem(pageIndex+1)
                        mBinding.ivStar.isVisible = true
                        mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn_boder)
                        mBinding.tvNext.setTextColor(this@GuideActivity.resources.getColor(R.color.color_71f6fd))
                        mBinding.ivArrow.setImageResource(R.mipmap.ic_guide_next_arrow)
                        // Reaching the last page here shows different texts from the ones
                        // advanceGuideStep sets for the same page.
                        mBinding.tvTitle.text = "变龄看模样"
                        mBinding.tvDesc.text = "跨越时光界限，预见不同年龄模样"
                    }
                }else{
                    mBinding.ivStar.isVisible = false
                    mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn)
                    mBinding.tvNext.setTextColor(resources.getColor(R.color.color_101E19))
                    mBinding.ivArrow.setImageResource(R.mipmap.ic_splash_enter_arrow)
                    val view = mBinding.viewPager.getChildAt(0) as ViewGroup
                    val picture = view.findViewById<ImageView>(R.id.ivPic)
                }
            }
            3 -> { // 第4页（终页）
                clickCount ++
                if (clickCount == 2){
                    clickCount = 0
                    // Same exit as advanceGuideStep: the second tap on page 3 opens
                    // SexGuideActivity and then finishes this activity.
                    startActivity(Intent(this,SexGuideActivity::class.java))
                    finish()
                }else{
                    mBinding.ivStar.isVisible = false
                    mBinding.ivNext.setImageResource(R.mipmap.ic_guide_btn)
                    mBinding.tvNext.setTextColor(resources.getColor(R.color.color_101E19))
                    mBinding.ivArrow.setImageResource(R.mipmap.ic_splash_enter_arrow)
                    val view = mBinding.viewPager.getChildAt(0)
                    val picture = (view as ViewGroup).findViewById<ImageView>(R.id.ivPic)
                }
            }
        }
    }
}
