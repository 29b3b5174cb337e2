/*
 * Follows a portrait album from XiezhenFragment to PeopleXiezhenActivity and on to a saved result.
 * The album's links reach the activity as the link extra, and the face photo comes back through an
 * ACTION_PICK result delivered by the shadow. After HomeJobs.buyVip, the second style is chosen
 * and made. The test server's newest task title must then be that style's link, and
 * AiCreateViewModel's image list must hold exactly one work.
 */
package com.belrarex.xfzmsz.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.activity.PeopleXiezhenActivity
import com.belrarex.xfzmsz.activity.VipOpenActivity
import com.belrarex.xfzmsz.model.AiCreateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class XiezhenFragmentTest {

    @Test
    fun anAlbumOpensThePortraitScreenWhoseStyleAndPhotoMakeASavedPortrait() {
        HomeJobs.visitor()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val xiezhen = XiezhenFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, xiezhen).commitNow()
        waitFor { xiezhen.mBinding.rvList.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, xiezhen.mBinding.ivVip.visibility)
        xiezhen.mBinding.ivVip.performClick()
        // nextStartedActivity removes the intent it returns, so the read after the album click
        // sees the album's intent rather than VipOpenActivity's.
        assertEquals(VipOpenActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        HomeJobs.row(xiezhen.mBinding.rvList, 0).performClick()
        val album = shadowOf(host).nextStartedActivity
        assertEquals(PeopleXiezhenActivity::class.java.name, album.component!!.className)
        val links = album.getStringArrayListExtra("link")!!
        assertEquals(2, links.size)
        assertTrue(links[1].endsWith("/files/result.png"))

        val portrait = Robolectric.buildActivity(PeopleXiezhenActivity::class.java, album).setup().get()
        assertEquals(2, portrait.mBinding.rvList.adapter!!.itemCount)
        portrait.mBinding.llMake.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.ivPicSel).performClick()
        val pick = shadowOf(portrait).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_PICK, pick.intent.action)
        // Three bytes written under cacheDir serve as the chosen photo. receiveResult delivers the
        // pick's answer to the activity as RESULT_OK, carrying that file's Uri.
        val photo = java.io.File(portrait.cacheDir, "face.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(portrait).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))

        // buyVip runs before row 1 is chosen and llMake is clicked, so the make happens as a VIP
        // user.
        HomeJobs.buyVip()
        HomeJobs.row(portrait.mBinding.rvList, 1).performClick()
        portrait.mBinding.llMake.performClick()
        waitFor { portrait.mBinding.clShare.visibility == View.VISIBLE }
        // The newest task on the test server must carry links[1], the style chosen by clicking row
        // 1.
        assertEquals(links[1], com.belrarex.xfzmsz.TestSupport.server.api.taskTitles().last())
        waitFor { portrait.viewModel.getSaveUserResult().value != null }
        val works = AiCreateViewModel()
        works.getImageList("1", "100", "1")
        // Exactly one image in the list shows the made portrait was saved once to the user's
        // works.
        waitFor { works.getImageList().value?.size == 1 }
    }
}
