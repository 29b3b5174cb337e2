/*
 * Drives the AI photo screens against the test server: hair style, ID photo, expression, old-photo
 * repair and beauty, and name avatar. Each test signs in a new visitor, optionally paying for VIP,
 * and opens a screen. It answers the screen's gallery pick with a small PNG and waits for the
 * share layout. It then checks the result image, the style the server recorded through
 * taskTitles(), and the save toast. Credit counts read back through MeViewModel show that the
 * month plan gives 10 credits and one name avatar costs 2. The last test covers the server
 * refusals that send users to the VIP page or to the credits purchase dialog.
 */
package com.belrarex.xfzmsz.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.dialog.BabyBuyDialogFragment
import com.belrarex.xfzmsz.fragment.SubCardFragment
import com.belrarex.xfzmsz.fragment.SubHairEditFragment
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.model.MeViewModel
import com.gcwl.common.utlis.AppMkHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

/** Jobs 12-16: the AI photo screens the home grid opens, against the stand-in server (which names each task after the style it was sent). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AiPhotoJobsTest {

    /** A new visitor signed in as the app's user; with vip, it buys the trial plan (10 credits). */
    private fun signIn(vip: Boolean) {
        // Makes a new device and visitor on every call, so a second signIn in one test starts over
        // with a new user.
        val model = HomeJobs.visitor()
        if (!vip) return
        model.getPayConfig()
        waitFor { model.payConfigAlias.value != null }
        // Buys the month plan; the !! throws if the pay config has none. Unlike HomeJobs.buyVip,
        // it neither re-reads the visitor nor updates APP_IS_VIP.
        val plan = model.payConfigAlias.value!!.data.alipay_conf.month!!
        model.aliPay(plan.money, plan.code)
        waitFor { model.aliPayFlow.value != null }
        // The server marks the order paid before the app queries it.
        assertTrue(TestSupport.server.api.markPaid(model.aliPayFlow.value!!.order_num))
        model.queryAlipaySucess(model.aliPayFlow.value!!.order_num)
        waitFor { model.queryAlipayFlow.value != null }
    }

    private inline fun <reified A : Activity> open(configure: Intent.() -> Unit = {}): A {
        // configure adds extras to the intent before the activity is built from it.
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java).apply(configure)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Answers the gallery pick the screen started with a small PNG from the cache dir. */
    private fun Activity.pickPhoto() {
        // Removes the pending start-for-result request so its intent can be answered.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        // The decoded image is written to a real file because the screen is handed a file Uri to
        // read the photo from.
        val file = File(cacheDir, "picked.png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
        // Delivers RESULT_OK with the file's Uri as data, the way a gallery would answer.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun RecyclerView.clickItem(position: Int) {
        // A fixed 1080x1920 layout creates holders only for the rows that fit; a position outside
        // them makes the !! below throw.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun latestToast(): String? {
        // Drains the main looper so that a toast posted from a callback is shown before it is
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    private fun credits(): Int {
        val me = MeViewModel()
        me.myCredit()
        // A fresh model on each call, so the value read is the server's current total.
        waitFor { me.myCreditResult.value != null }
        return me.myCreditResult.value!!.total
    }

    @Test
    fun hairStyleShowsBothListsAndTurnsThePickedPhotoIntoASavedResult() {
        signIn(vip = true)
        val screen = open<HairEditActivity>()
        // Waits until both pager pages exist, then until both of their lists have items.
        waitFor { screen.supportFragmentManager.fragments.filterIsInstance<SubHairEditFragment>().size == 2 }
        val pages = screen.supportFragmentManager.fragments.filterIsInstance<SubHairEditFragment>()
        waitFor { pages.all { (it.mBinding.rvList.adapter?.itemCount ?: 0) > 0 } }

        screen.mBinding.tvHot.performClick()
        // The hot tab selects pager page 1, and the basic tab page 0.
        assertEquals(1, screen.mBinding.viewPager.currentItem)
        // One page has a preselected item, which must be titled 短发.
        assertEquals("短发", pages.first { it.selectedVideo != null }.selectedVideo!!.title)
        screen.mBinding.tvBasic.performClick()
        assertEquals(0, screen.mBinding.viewPager.currentItem)
        assertNotNull(screen.mBinding.ivBg.drawable)

        screen.mBinding.llMake.performClick()
        screen.pickPhoto()
        // The share layout appears only after the result comes back, and the make layout is hidden
        // at the same time.
        waitFor { screen.mBinding.clShare.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.mBinding.clMake.visibility)
        assertNotNull(screen.mBinding.ivBg1.drawable)
        // The server names each task after the style it was sent, so this shows which style the
        // request carried.
        assertEquals("ic_placeholder_pic", TestSupport.server.api.taskTitles().last())
        screen.mBinding.tvSave.performClick()
        assertEquals("保存成功", latestToast())
    }

    @Test
    fun idPhotoTakesATemplateAndThePickedPhotoThenMakesAndSaves() {
        signIn(vip = true)
        val screen = open<CardPhotoActivity>()
        // Both SubCardFragment pages must have loaded a template, basic or hot, before the tabs
        // are switched.
        waitFor { screen.supportFragmentManager.fragments.filterIsInstance<SubCardFragment>()
            .count { it.getBasicBean() != null || it.getHotBean() != null } == 2 }
        screen.mBinding.hotText.performClick()
        assertEquals(1, screen.mBinding.pager.currentItem)
        screen.mBinding.basicText.performClick()
        assertEquals(0, screen.mBinding.pager.currentItem)

        // Without a photo the make row asks for one; the picked photo is kept for the next visit.
        screen.mBinding.makeRow.performClick()
        // The sheet asking for a photo is the latest dialog shown.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.ivPicSel).performClick()
        screen.pickPhoto()
        assertTrue(!sheet.isShowing)
        // The picked photo's path is stored under SELECT_IMAGE_PATH, and the file there is
        // non-empty.
        assertTrue(File(AppMkHelper.instance.getString("SELECT_IMAGE_PATH")).length() > 0)

        // With a photo stored, the same row now starts making instead of asking for a photo.
        screen.mBinding.makeRow.performClick()
        waitFor { screen.mBinding.shareLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.mBinding.makeLayout.visibility)
        assertNotNull(screen.mBinding.bgImage1.drawable)
        // The first page's basic template is the one the request used, because the server recorded
        // its img as the task title.
        val template = screen.supportFragmentManager.fragments.filterIsInstance<SubCardFragment>().firstNotNullOf { it.getBasicBean() }
        assertEquals(template.img, TestSupport.server.api.taskTitles().last())
        screen.mBinding.saveText.performClick()
        assertEquals("保存成功", latestToast())
    }

    @Test
    fun idPhotoTakenWhileTheScreenWasReCreatedIsStillUsed() {
        signIn(vip = false)
        // Kept as a controller so that the same activity can be recreated.
        val controller = Robolectric.buildActivity(CardPhotoActivity::class.java).setup()
        val shot = File(controller.get().cacheDir, "shot.png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
        // Sets the file the camera result refers to before recreation; the new instance must still
        // know it afterwards.
        controller.get().cameraFile = shot
        val again = controller.recreate().get()
        // The camera result arrives with null data, so the screen must rely on cameraFile.
        shadowOf(again).callOnActivityResult(again.REQUEST_CAMERA, Activity.RESULT_OK, null)
        // Identical bytes at SELECT_IMAGE_PATH show that the shot taken before recreation was the
        // one used.
        assertArrayEquals(shot.readBytes(), File(AppMkHelper.instance.getString("SELECT_IMAGE_PATH")).readBytes())
    }

    @Test
    fun expressionTransformOffersItsStylesAndShowsAndSavesTheResult() {
        signIn(vip = true)
        val screen = open<TimeTravelActivity> { putExtra("makeType", "biaoqing") }
        // The banner's first child is its ViewPager2, which holds four styles.
        val pager = screen.mBinding.bannerPager.getChildAt(0) as ViewPager2
        assertEquals(4, pager.adapter!!.itemCount)
        // Setting the inner pager's page is reflected in the banner's own currentItem.
        pager.currentItem = 3
        assertEquals(3, screen.mBinding.bannerPager.currentItem)

        screen.mBinding.makeButtonLayout.performClick()
        screen.pickPhoto()
        waitFor { screen.mBinding.shareLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.mBinding.makeLayout.visibility)
        assertNotNull(screen.mBinding.backgroundImage.drawable)
        // The style of page 3 is the one the server recorded.
        assertEquals("微笑", TestSupport.server.api.taskTitles().last())
        screen.mBinding.saveText.performClick()
        assertEquals("保存成功", latestToast())
    }

    @Test
    fun oldPhotoRepairAndBeautyShowTheirResultAndSaveIt() {
        signIn(vip = true)
        // makeType selects the mode, so the same activity serves repair and beauty.
        val screen = open<OldPicFixActivity> { putExtra("makeType", "xiufu") }
        screen.mBinding.llMake.performClick()
        screen.pickPhoto()
        waitFor { screen.mBinding.clShare.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.mBinding.clMake.visibility)
        assertNotNull(screen.mBinding.ivBg1.drawable)
        screen.mBinding.tvSave.performClick()
        assertEquals("保存成功", latestToast())

        val beauty = open<OldPicFixActivity> { putExtra("makeType", "meiyan") }
        beauty.mBinding.llMake.performClick()
        beauty.pickPhoto()
        waitFor { beauty.mBinding.clShare.visibility == View.VISIBLE }
        assertNotNull(beauty.mBinding.ivBg1.drawable)
        // In beauty mode the request carries meiyan as its style.
        assertEquals("meiyan", TestSupport.server.api.taskTitles().last())
    }

    @Test
    fun nameAvatarOpensTheTemplateAndSpendsCreditsOnANamedAvatar() {
        signIn(vip = true)
        val grid = open<NameAndAvatarActivity>()
        // The grid shows two templates once they have loaded.
        waitFor { (grid.mBinding.rvList.adapter?.itemCount ?: 0) == 2 }
        grid.mBinding.rvList.clickItem(1)
        val next = shadowOf(grid).nextStartedActivity
        assertEquals(MakeNameAvatarActivity::class.java.name, next.component!!.className)
        // The chosen template's image url is passed to the make screen as avatarUrl.
        assertTrue(next.getStringExtra("avatarUrl")!!.endsWith("/files/image.png"))

        val make = Robolectric.buildActivity(MakeNameAvatarActivity::class.java, next).setup().get()
        make.mBinding.llMake.performClick()
        // An empty name is refused on the device, so the credits stay at the 10 the month plan
        // gave.
        assertEquals("请输入姓氏", latestToast())
        assertEquals(10, credits())

        make.mBinding.etName.setText("王")
        make.mBinding.llMake.performClick()
        // The previous toast is the name prompt, so waiting for different text waits for the make
        // result.
        waitFor { latestToast() != "请输入姓氏" }
        assertEquals("保存成功", latestToast())
        // One named avatar costs 2 credits: 10 - 8.
        assertEquals(8, credits())
    }

    /** G9: the server's quota codes open the VIP page (101) or the credits dialog (103). */
    @Test
    fun quotaRefusalsOpenTheVipPageOrTheCreditsDialog() {
        signIn(vip = false)
        // A non-VIP user, so the server refuses the repair.
        val fix = open<OldPicFixActivity> { putExtra("makeType", "xiufu") }
        fix.mBinding.llMake.performClick()
        fix.pickPhoto()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvContent) != null }
        val notEnough = ShadowDialog.getLatestDialog()
        assertEquals("开通会员即可使用老照片修复", notEnough.findViewById<TextView>(R.id.tvContent).text.toString())
        // After the refusal the make layout stays on screen.
        assertEquals(View.VISIBLE, fix.mBinding.clMake.visibility)
        notEnough.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(!notEnough.isShowing)
        val vipPage = shadowOf(fix).nextStartedActivity
        assertEquals(VipOpenActivity::class.java.name, vipPage.component!!.className)
        // -1 is the default, so this fails if the fromType extra is missing.
        assertEquals(1, vipPage.getIntExtra("fromType", -1))

        // A VIP whose credits are spent is sent to buy credits.
        signIn(vip = true)
        val ai = AiCreateViewModel()
        // Five consumes spend the month plan's 10 credits at 2 each, which leaves 0.
        repeat(5) {
            ai.creditConsume()
            waitFor { ai.getCreditConsumeResultRef().value != null }
            // Cleared so the next round's waitFor waits for a new answer instead of seeing the
            // last one.
            ai.getCreditConsumeResultRef().value = null
        }
        assertEquals(0, credits())
        // Forgets the earlier dialog so that the VIP prompt can't satisfy the wait below.
        ShadowDialog.reset()
        // An empty avatarUrl still lets the make request go out.
        val make = open<MakeNameAvatarActivity> { putExtra("avatarUrl", "") }
        make.mBinding.etName.setText("李")
        make.mBinding.llMake.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvContent) != null }
        val buy = ShadowDialog.getLatestDialog()
        assertEquals("宝贝不足，请购买宝贝", buy.findViewById<TextView>(R.id.tvContent).text.toString())
        buy.findViewById<View>(R.id.tvConfirm).performClick()
        // Lets the dialog fragment's transaction run before the fragment is looked up by tag.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(make.supportFragmentManager.findFragmentByTag("BabyBuyDialogFragment") is BabyBuyDialogFragment)
    }

    private companion object {
        /**
         * Base64 of the PNG that pickPhoto and the camera test write to files.
         */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg=="
    }
}
