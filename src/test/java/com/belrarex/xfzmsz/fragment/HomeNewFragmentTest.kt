/*
 * Checks the home grid of feature cards, where each card's click must start the screen its title
 * names. The makeType extra tells apart the cards that share one activity. A user who is not
 * attributed sees 11 cards, and storing APP_IS_GUIYIN true before opening a fresh fragment adds a
 * twelfth. The AI写真 card starts no activity, so it is tested inside MainActivity, where it moves
 * the tab pager instead.
 */
package com.belrarex.xfzmsz.fragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.MainActivity
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.activity.CardPhotoActivity
import com.belrarex.xfzmsz.activity.HairEditActivity
import com.belrarex.xfzmsz.activity.MagicVideoActivity
import com.belrarex.xfzmsz.activity.NameAndAvatarActivity
import com.belrarex.xfzmsz.activity.OldPicFixActivity
import com.belrarex.xfzmsz.activity.TimeTravelActivity
import com.belrarex.xfzmsz.activity.VideoEffectsActivity
import com.gcwl.common.utlis.UserMKHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeNewFragmentTest {

    /**
     * Hosts a new HomeNewFragment and waits until its list holds any cards, because they arrive
     * after the fragment is attached. It also returns the host so that started intents can be read
     * from its shadow.
     */
    private fun open(): Pair<FragmentActivity, HomeNewFragment> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeNewFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        waitFor { (home.mBinding.rvList.adapter?.itemCount ?: 0) > 0 }
        return host to home
    }

    private fun HomeNewFragment.title(i: Int) =
        HomeJobs.row(mBinding.rvList, i).findViewById<TextView>(R.id.tvTitle).text.toString()

    @Test
    fun eachFeatureCardOpensItsScreenAndTheVideoCardShowsOnlyForAttributedUsers() {
        HomeJobs.visitor()
        val (host, home) = open()
        assertEquals(11, home.mBinding.rvList.adapter!!.itemCount)
        // Clicks every card except AI写真 and maps each title to the started activity's simple name
        // plus the makeType extra, if any. For example, 变年轻 gives "TimeTravelActivity nianqing".
        // nextStartedActivity is read right after each click, so each card is paired with its own
        // intent, and a card that started none fails on the !!.
        val opened = (0 until 11).filter { home.title(it) != "AI写真" }.associate { i ->
            val title = home.title(i)
            HomeJobs.row(home.mBinding.rvList, i).performClick()
            val next = shadowOf(host).nextStartedActivity
            title to (next.component!!.className.substringAfterLast('.') + (next.getStringExtra("makeType")?.let { " $it" } ?: ""))
        }
        assertEquals(mapOf(
            "AI发型" to HairEditActivity::class.java.simpleName,
            "证件照" to CardPhotoActivity::class.java.simpleName,
            "变年轻" to TimeTravelActivity::class.java.simpleName + " nianqing",
            "表情包" to TimeTravelActivity::class.java.simpleName + " biaoqing",
            "漫画脸" to TimeTravelActivity::class.java.simpleName + " manhua",
            "视频特效" to VideoEffectsActivity::class.java.simpleName,
            "老照片修复" to OldPicFixActivity::class.java.simpleName + " xiufu",
            "一键美颜" to OldPicFixActivity::class.java.simpleName + " meiyan",
            "魔法视频" to MagicVideoActivity::class.java.simpleName,
            "姓氏头像" to NameAndAvatarActivity::class.java.simpleName), opened)

        // The flag is set before the second open(), so the new fragment is built for an attributed
        // user. It lists 12 cards, and the extra one sits last at position 11.
        UserMKHelper.putValue("APP_IS_GUIYIN", true)
        val (_, attributed) = open()
        assertEquals(12, attributed.mBinding.rvList.adapter!!.itemCount)
        assertEquals("歌舞视频", attributed.title(11))
    }

    @Test
    fun thePortraitCardOpensThePortraitTabForAUserWhoIsNotAttributed() {
        HomeJobs.visitor()
        // Uses the real MainActivity because this card acts on its tabs. layoutTab1 brings up the
        // home tab, and the AI写真 click moves viewPager to page 2, whose label tvTab3 reads 写真.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.layoutTab1.performClick()
        val home = main.homeFragment
        waitFor { (home.mBinding.rvList.adapter?.itemCount ?: 0) > 0 }
        HomeJobs.row(home.mBinding.rvList, (0 until 11).first { home.title(it) == "AI写真" }).performClick()
        assertEquals(2, main.mBinding.viewPager.currentItem)
        assertEquals("写真", main.mBinding.tvTab3.text.toString())
    }
}
