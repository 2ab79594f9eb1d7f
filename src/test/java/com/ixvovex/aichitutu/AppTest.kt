/*
 * Robolectric tests that drive the app through real clicks and then check what the screens show.
 * The top-level helpers build MainActivity, tap a tab, let the main looper run, find the current
 * pager fragment by its tag, start whichever activity the last click requested, and walk view
 * trees for views of a given type or their texts. AppTest covers the tabs, scoring, home page,
 * lists, data loading and login state. BusTest runs bus-driven paging in its own class, and Start
 * draws the launch screen into a PNG file.
 */
package com.ixvovex.aichitutu

import android.app.Activity
import android.content.Intent
import android.graphics.*
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.*
import com.ixvovex.aichitutu.activity.*
import com.ixvovex.aichitutu.adapter.ClubAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.aichitutu.fragment.*
import com.ixvovex.aichitutu.view.ColorTransitionPagerTitleView
import com.ixvovex.model.base.BaseWebActivity
import com.ixvovex.model.fragment.MineFragment
import com.ixvovex.model.param.SPKeys
import com.ixvovex.model.util.*
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.club_item.tvName
import kotlinx.android.synthetic.main.activity_ji_fen.*
import kotlinx.android.synthetic.main.activity_main.ivAdd
import kotlinx.android.synthetic.main.activity_main.mMagicIndicator
import kotlinx.android.synthetic.main.activity_main.mViewPager2
import kotlinx.android.synthetic.main.activity_web.*
import kotlinx.android.synthetic.main.fragment_club.*
import kotlinx.android.synthetic.main.fragment_first.*
import kotlinx.android.synthetic.main.fragment_mine.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileNotFoundException
import java.time.Duration

/**
 * Runs queued main-looper tasks and moves the clock forward by up to 5 seconds, so posted and
 * delayed work has finished before the test asserts.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

/**
 * Creates MainActivity through its full start, taps the tab at index tab (0, the first, by
 * default), then drains the looper.
 */
fun main(tab: Int = 0) = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
    tabs(it)[tab].performClick()
    idle()
}

fun tabs(a: MainActivity) = find(a.mMagicIndicator, CommonPagerTitleView::class.java)

/**
 * ViewPager2's FragmentStateAdapter tags each page fragment with "f" followed by its item id,
 * which equals the position when ids are not overridden. The !! makes the test fail when no such
 * fragment exists.
 */
fun page(a: MainActivity) = a.supportFragmentManager.findFragmentByTag("f" + a.mViewPager2.currentItem)!!

fun <T : Activity> start(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

/**
 * Takes the intent that activity a most recently asked to start and launches that class with it,
 * so the test reaches the real next screen. It fails when a started nothing.
 */
fun next(a: Activity): Activity {
    val intent = shadowOf(a).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/**
 * Texts of every TextView under v, in tree order, keeping only those whose id matches, or all of
 * them when id is 0.
 */
fun texts(v: View, id: Int = 0) = find(v, TextView::class.java).filter { id == 0 || it.id == id }.map { it.text.toString() }

/**
 * Depth-first, pre-order search: v itself comes first if it is of type c, then each child's
 * subtree from left to right. For example, a row holding an ImageView and then a TextView gives
 * one match, the ImageView, when c is ImageView.
 */
fun <T> find(v: View, c: Class<T>): List<T> =
    listOfNotNull(if (c.isInstance(v)) c.cast(v) else null) + if (v is ViewGroup) (0 until v.childCount).flatMap { find(v.getChildAt(it), c) } else listOf()

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()

    // Stores id under the package-based user-info key in the same file that SPUtils reads. commit
    // writes synchronously, so the next read already sees the value.
    private fun login(id: Long) = app.getSharedPreferences(SPUtils.FILE_NAME, 0).edit().putLong(SPKeys.getUserInfoKey(app), id).commit()

    @Test
    fun startShowsFiveTabsOverHome() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each tab holds one TextView, so flattening the results gives one label per tab, in tab
        // order.
        assertEquals(listOf("首页", "教练", "计分", "场馆", "我的"), tabs(a).flatMap { texts(it) })
        assertTrue(page(a) is FirstFragment)
    }

    @Test
    fun tappedTabShowsItsPageAndSelectedLook() {
        val a = main(3)
        assertTrue(page(a) is VenueFragment)
        // These are the expected icon resources for each tab, in tab order, after tab 3 has been
        // tapped.
        val icons = listOf(R.mipmap.tab11, R.mipmap.tab22, R.mipmap.tab33, R.mipmap.tab4, R.mipmap.tab55)
        assertEquals(icons, tabs(a).map { shadowOf(find(it, ImageView::class.java)[0].drawable).createdFromResId })
        // Only the tapped tab's label is selected.
        assertEquals(listOf(false, false, false, true, false), tabs(a).map { find(it, TextView::class.java)[0].isSelected })
    }

    @Test
    fun scoreSheetStartsEachSportOnTheSamePage() {
        val a = main()
        // Each pass taps tab 2 to open the sheet and then taps row i + 1, because row 0 is the
        // title. The first five items start scoring for their sport, and the last item starts
        // nothing.
        for ((i, sport) in listOf("足球", "篮球", "羽毛球", "乒乓球", "排球", "取消").withIndex()) {
            tabs(a)[2].performClick()
            val sheet = ShadowDialog.getLatestDialog()
            val rows = find(sheet.findViewById(android.R.id.content), TextView::class.java)
            assertEquals(listOf("请选择比赛项目的类型", "足球", "篮球", "羽毛球", "乒乓球", "排球", "取消"), rows.map { it.text.toString() })
            rows[i + 1].performClick()
            assertFalse(sheet.isShowing)
            // In every case the sheet must have closed after the tap, and for i from 0 to 4 the
            // next screen's heading is that sport.
            if (i < 5) assertEquals(sport, (next(a) as JiFenActivity).tvSport.text) else assertNull(shadowOf(a).nextStartedActivity)
        }
        // Tab 2 opens a sheet instead of a page, so the pager is still on the home page.
        assertTrue(page(a) is FirstFragment)
    }

    @Test
    fun addButtonOpensBasketballScoring() {
        val a = main()
        // The add button starts the base JiFenActivity, whose heading is basketball.
        a.ivAdd.performClick()
        assertEquals("篮球", (next(a) as JiFenActivity).tvSport.text)
    }

    @Test
    fun scoringButtonsCountEachSide() {
        // JiFenBallActivity takes its heading from the "type" extra.
        val a = start(JiFenBallActivity::class.java, Intent().putExtra("type", "排球"))
        assertEquals("排球", a.tvSport.text)
        a.btnA.performClick()
        a.btnA.performClick()
        a.btnB.performClick()
        // Two A taps and one B tap give 2 and 1, showing that each side keeps its own count.
        assertEquals(listOf("2", "1"), listOf(a.tvScoreA.text, a.tvScoreB.text))
    }

    @Test
    fun homeBannerAndSportIcons() {
        val a = main()
        val home = page(a) as FirstFragment
        // The banner height is the screen width divided by 1.8 and truncated. A 320px-wide screen,
        // for example, gives 177.
        assertEquals((app.resources.displayMetrics.widthPixels / 1.8f).toInt(), home.ivBanner.height)
        // Until the image loads, the banner shows the placeholder.
        assertEquals(R.mipmap.placeholder, shadowOf(home.ivBanner.drawable).createdFromResId)
        home.ivBanner.performClick()
        assertEquals("奥体游泳馆", (next(a) as VenueDetailActivity).tvName.text)
        // Each sport icon is tapped in turn, and the heading of the scoring screen it starts is
        // collected.
        val sports = listOf(home.ivC1, home.ivC2, home.ivC3, home.ivC4, home.ivC5).map {
            it.performClick()
            (next(a) as JiFenActivity).tvSport.text
        }
        assertEquals(listOf("足球", "排球", "乒乓球", "篮球", "羽毛球"), sports)
    }

    @Test
    fun courseTitlesSwitchPagesAndColours() {
        val home = page(main()) as FirstFragment
        // The course titles are the ColorTransitionPagerTitleView views inside the home page's own
        // indicator.
        val titles = find(home.mMagicIndicator, ColorTransitionPagerTitleView::class.java)
        assertEquals(listOf("乒乓球教学", "羽毛球教学", "排球教学", "篮球教学", "足球教学"), titles.map { it.text.toString() })
        titles[3].performClick()
        idle()
        assertEquals(3, home.mViewPager2.currentItem)
        // After title 3 is tapped and the looper has run, title 0 carries the normal colour and
        // title 3 carries base_color.
        assertEquals(listOf(0xFF333333.toInt(), app.getColor(R.color.base_color)), listOf(titles[0], titles[3]).map { it.currentTextColor })
    }

    @Test
    fun courseRowOpensItsWebPage() {
        val a = main()
        // Index 0 is ViewPager2's own inner RecyclerView, so index 1 is the list on the first
        // course page. That list has two rows.
        val list = find((page(a) as FirstFragment).mViewPager2, RecyclerView::class.java)[1]
        assertEquals(2, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        val web = next(a) as BaseWebActivity
        assertEquals("乒乓球入门：基本动作讲解", web.tvTitle.text)
        // Robolectric's WebView shadow records the URL it was asked to load. The test compares
        // that URL and does not fetch the page.
        assertEquals("http://www.sportsfiles.example:8009/XDfileserver/101.html", shadowOf(web.mWebView).lastLoadedUrl)
    }

    @Test
    fun coachesTabListsTeachers() {
        val coaches = page(main(1)) as TeacherFragment
        assertEquals("教练", coaches.titleBar.centerTextView.text)
        // Names are collected from every tvName in the list, in row order.
        assertEquals(listOf("王教练", "李教练"), texts(coaches.mRecyclerView, R.id.tvName))
    }

    @Test
    fun venuesTabRefreshesAndOpensAVenue() {
        val a = main(3)
        val venues = page(a) as VenueFragment
        assertEquals("场馆", venues.titleBar.centerTextView.text)
        // Once the looper has run, the state has returned to None, which means the refresh
        // finished within the idled time.
        venues.mRefreshLayout.autoRefresh()
        idle()
        assertEquals(RefreshState.None, venues.mRefreshLayout.state)
        assertEquals(listOf("市体育中心", "奥体游泳馆"), texts(venues.mRecyclerView, R.id.tvName))
        // Tapping the second row opens its venue. The detail screen then shows name, address,
        // opening time and phone, in the order of its text views.
        venues.mRecyclerView.getChildAt(1).performClick()
        val detail = next(a)
        assertEquals(listOf("奥体游泳馆", "滨江大道18号", "09:00-21:00", "0571-8800002"), texts(detail.window.decorView))
    }

    @Test
    fun clubRowsOpenTheirDetails() {
        val a = main()
        // The club list is mounted directly as the activity's content instead of being reached
        // through a tab.
        val list = RecyclerView(a)
        list.layoutManager = LinearLayoutManager(a)
        list.adapter = ClubAdapter(DataManager.getClubList(a))
        a.setContentView(list)
        idle()
        assertEquals(listOf("飞羽羽毛球俱乐部", "城南篮球俱乐部"), texts(list, R.id.tvName))
        list.getChildAt(1).performClick()
        assertEquals(listOf("城南篮球俱乐部", "城南公园篮球场", "热度 742", "86人"), texts(next(a).window.decorView))
    }

    @Test
    fun dataManagerReadsEachAssetAfresh() {
        assertEquals("飞羽羽毛球俱乐部", DataManager.getClubList(app)[0].name)
        assertEquals("王教练", DataManager.getTeacherList(app)[0].name)
        assertEquals("1", DataManager.getAdvanceList(app)[0].id)
        assertEquals("11", DataManager.getVideo2List(app, "1")[0].id)
        assertEquals("141", DataManager.getDiscoverList(app, "足球教学")[0].id)
        assertEquals("131", DataManager.getVideoList(app, "篮球教学")[0].id)
        // Clearing one returned list does not shrink the next result, so each call builds a new
        // list.
        DataManager.getVenueList(app).clear()
        assertEquals(2, DataManager.getVenueList(app).size)
    }

    @Test(expected = FileNotFoundException::class)
    fun missingAssetThrows() {
        // The test expects reading a course name that has no asset to throw FileNotFoundException.
        DataManager.getDiscoverList(app, "网球教学")
    }

    @Test
    fun mineTabShowsTheLoginState() {
        val mine = page(main(4)) as MineFragment
        assertEquals("未登录，点击登录", mine.tvLogin.text)
        // The header tap starts another screen that is not followed here. Logging in afterwards
        // and building the tab again changes the label.
        mine.llHeader.performClick()
        login(42)
        assertEquals("已登录", (page(main(4)) as MineFragment).tvLogin.text)
    }

    @Test
    fun anyNonZeroIdIsLoggedIn() {
        // Any non-zero id counts as logged in, negative ids included. Only 0, which is also what
        // SPUtils gives for a missing key, counts as logged out.
        for ((id, loggedIn) in listOf(0L to false, 42L to true, -42L to true)) {
            login(id)
            assertEquals(loggedIn, ARouterUtil.isLogin(app))
        }
    }
}

/** Alone in its class (one JVM each): the bus replays its last values to every later screen. */
@RunWith(RobolectricTestRunner::class)
class BusTest {
    @Test
    fun busEventsShowTheirPagesAndTheBarFollows() {
        val a = main()
        // Keys are posted in the page order 2, 3, 1, so the check shows a jump back as well as
        // forward.
        for ((key, page) in listOf("more_knowledge" to 2, "more_project" to 3, "more_success" to 1)) {
            LiveDataBus.get().with(key, Boolean::class.java).postValue(true)
            idle()
            assertEquals(page, a.mViewPager2.currentItem)
            // Exactly one tab label is selected, the one at the bus's page.
            assertEquals(List(5) { it == page }, tabs(a).map { find(it, TextView::class.java)[0].isSelected })
        }
    }
}

/** The start (README): launches the manifest's launcher activity and saves its screen as target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is looked up from the manifest instead of being named in the test.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val view = start(Class.forName(launch.component!!.className) as Class<Activity>, launch).window.decorView
        idle()
        // The bitmap is sized to the laid-out decor view, whose size follows from the @Config
        // qualifiers.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory. PNG is lossless and ignores the quality
        // value of 100.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
