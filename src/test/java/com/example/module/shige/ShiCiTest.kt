/*
 * Robolectric tests of the poetry module's screens, each checked against the shici.json asset read
 * directly in the test rather than through the app's data layer. The home tests host
 * HomeShiCiFragment, switch its pager with page, and read list rows through rows, which lays the
 * RecyclerView out tall enough that every row has a view holder. Clicks that start screens are
 * followed by next, which checks the started activity's class and opens it. This lets the chain
 * from home to dynasty, author and detail be walked. The last two tests cover detail sections and
 * empty query results.
 */
package com.example.module.shige

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.module.shige.data.dao.ShiCiViewModel
import com.example.module.shige.data.entity.ShiCiEntity
import com.example.module.shige.ui.HomeShiCiFragment
import com.example.module.shige.ui.KShiCiChaoDaiImages
import com.example.module.shige.ui.ShiCiPager0TypeActivity
import com.example.module.shige.ui.ShiCiPager1Fragment
import com.example.module.shige.ui.ShiCiPager2ChaoDaiActivity
import com.example.module.shige.ui.ShiCiPager2ChaoDaiZuoZeActivity
import com.example.module.shige.ui.ShiCiPager2Fragment
import com.example.module.shige.ui.ShiCiPager3Fragment
import com.example.module.shige.ui.ShiCiXiangQingActivity
import com.lansadex.app.app
import com.lansadex.app.host
import com.lansadex.app.open
import com.lansadex.app.visibleTexts
import com.lansadex.app.waitFor
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShiCiTest {
    /** The asset read on its own: (title, author, dynasty, type). */
    private val poems by lazy {
        // Entries keep asset order, so titles and the distinct dynasty and author lists below come
        // out in the order the screens are asserted to show them.
        val a = JSONArray(app.assets.open("shici.json").bufferedReader().readText())
        (0 until a.length()).map { a.getJSONObject(it) }.map {
            listOf(it.getString("title"), it.getString("author"), it.getString("dynasty"), it.getString("type"))
        }
    }
    private fun titles(pick: (List<String>) -> Boolean) = poems.filter(pick).map { it[0] }

    private fun rows(rv: RecyclerView, count: Int): List<View> {
        // Rows load asynchronously, so this waits for the expected count before laying out; a
        // count of 0 serves the empty screens.
        waitFor("$count rows") { rv.adapter?.itemCount == count }
        assertEquals(count, rv.adapter!!.itemCount)
        // An exact 20000 px tall measure keeps every row inside the laid-out area. RecyclerView
        // binds only rows in that area, and findViewHolderForAdapterPosition would return null for
        // the rest.
        rv.measure(exactly(1080), exactly(20000))
        rv.layout(0, 0, 1080, 20000)
        return (0 until count).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private inline fun <reified A : Activity> next(from: Activity): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return open(intent)
    }

    private fun home(): Pair<AppCompatActivity, HomeShiCiFragment> {
        val home = HomeShiCiFragment()
        return host(home).get() to home
    }

    private fun page(home: HomeShiCiFragment, index: Int): RecyclerView {
        // false jumps without smooth scrolling, so the target page's fragment is created without
        // an animation.
        home.binding.viewPager.setCurrentItem(index, false)
        val type = listOf(ShiCiPager1Fragment::class, ShiCiPager2Fragment::class, ShiCiPager3Fragment::class)[index]
        waitFor("page $index") { home.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        // single fails if the child fragment manager holds two fragments of the page's type.
        return home.childFragmentManager.fragments.single { type.isInstance(it) }.requireView().findViewById(R.id.rv)
    }

    @Test
    fun homeTabsListTheirPoems_bannersOpenTheirType() {
        val (activity, home) = home()
        val tab = home.binding.tab
        assertEquals(listOf("文言文", "古诗", "名句"), (0 until tab.tabCount).map { tab.getTabAt(it)!!.text.toString() })

        val wenYan = rows(page(home, 0), titles { it[3] == "文言文" }.size)
        assertEquals(titles { it[3] == "文言文" }, wenYan.map { it.text(R.id.tv_biaoTi) })
        assertEquals("子曰：“学而时习之，不亦说乎？有朋自远方来，不亦乐乎？人不知而不愠，不亦君子乎？", wenYan[0].text(R.id.tv_desc))
        assertEquals("孔子", wenYan[0].text(R.id.tv_zuoZe))

        val dynasties = poems.map { it[2] }.distinct()
        val tiles = rows(page(home, 1), dynasties.size)
        assertEquals(dynasties, tiles.map { it.text(R.id.tv) })
        tiles.forEachIndexed { i, v ->
            val bg = shadowOf(v.findViewById<View>(R.id.tv).background).createdFromResId
            assertEquals(KShiCiChaoDaiImages[i % KShiCiChaoDaiImages.size], bg)
        }

        val mingJu = rows(page(home, 2), titles { it[3] == "21世纪" }.size)
        assertEquals(titles { it[3] == "21世纪" }, mingJu.map { it.text(R.id.tv_biaoTi) })

        listOf(home.binding.ivBanner0 to "唐诗", home.binding.ivBanner1 to "宋词").forEach { (banner, type) ->
            banner.performClick()
            val list = next<ShiCiPager0TypeActivity>(activity)
            assertTrue(visibleTexts(list.binding.titleBar).contains(type))
            val expected = titles { it[3] == type }
            assertEquals(expected, rows(list.binding.rv, expected.size).map { it.text(R.id.tv_biaoTi) })
        }
        // One child view is expected in the ad container once the page is up.
        assertEquals(1, home.binding.adFlow.childCount)
    }

    @Test
    fun dynastyOpensItsAuthors_authorOpensHisPoems_poemOpensDetail() {
        val (activity, home) = home()
        val dynasties = poems.map { it[2] }.distinct()
        val index = dynasties.indexOf("唐")
        rows(page(home, 1), dynasties.size)[index].performClick()
        val chaoDai = next<ShiCiPager2ChaoDaiActivity>(activity)
        assertEquals("唐", chaoDai.binding.tvChaoDai.text.toString())
        // The dynasty tile's position decides its image, so the dynasty screen's header is
        // expected to use the same modulo index.
        assertEquals(KShiCiChaoDaiImages[index % KShiCiChaoDaiImages.size],
            shadowOf(chaoDai.binding.lChaoDai.background).createdFromResId)
        val authors = poems.filter { it[2] == "唐" }.map { it[1] }.distinct()
        val authorRows = rows(chaoDai.binding.rv, authors.size)
        assertEquals(authors, authorRows.map { it.text(R.id.tv) })

        authorRows[authors.indexOf("杜甫")].performClick()
        val zuoZe = next<ShiCiPager2ChaoDaiZuoZeActivity>(chaoDai)
        assertTrue(visibleTexts(zuoZe.binding.titleBar).contains("杜甫"))
        val du = titles { it[2] == "唐" && it[1] == "杜甫" }
        // Pins the asset content: exactly these two titles, in this order, are listed for this
        // author.
        assertEquals(listOf("春望", "绝句"), du)
        val poemRows = rows(zuoZe.binding.rv, du.size)
        assertEquals(du, poemRows.map { it.text(R.id.tv) })

        poemRows[0].performClick()
        val detail = next<ShiCiXiangQingActivity>(zuoZe)
        assertEquals("春望", detail.binding.tvBiaoTi.text.toString())
        assertTrue(detail.binding.tvZuoZe.text.contains("杜甫"))
        assertTrue(detail.binding.tvZhengWen.text.startsWith("国破山河在，城春草木深。"))
    }

    @Test
    fun detailShowsTextAndTheSectionsThePoemHas() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val full = ShiCiEntity("静夜思", "李白", "唐", "唐诗", "床前明月光", "译", "注", "赏")
        ShiCiXiangQingActivity.start(host, full)
        val d = next<ShiCiXiangQingActivity>(host).binding
        assertEquals(listOf("静夜思", "〔唐〕李白", "床前明月光"), listOf(d.tvBiaoTi, d.tvZuoZe, d.tvZhengWen).map { it.text.toString() })
        // With all three sections filled, the first tab starts selected and its text is shown;
        // clicking another tab swaps the text and moves the selection.
        assertTrue(d.tvFanYi.isSelected && d.tvDetail.isShown)
        assertEquals("译", d.tvDetail.text.toString())
        d.tvZuShi.performClick()
        assertEquals("注", d.tvDetail.text.toString())
        d.tvShangXi.performClick()
        assertEquals("赏", d.tvDetail.text.toString())
        assertTrue(d.tvShangXi.isSelected && !d.tvFanYi.isSelected)

        // Blank translation and notes hide their tabs, and the detail falls to the first remaining
        // section.
        ShiCiXiangQingActivity.start(host, full.copy(translation = "", notes = ""))
        val part = next<ShiCiXiangQingActivity>(host).binding
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(part.tvFanYi, part.tvZuShi, part.tvShangXi).map { it.visibility })
        assertEquals("赏", part.tvDetail.text.toString())

        // An entry built with defaults for the other fields and only body text hides the tab row
        // and the detail text.
        ShiCiXiangQingActivity.start(host, ShiCiEntity("无题", "佚名", content = "正文"))
        val bare = next<ShiCiXiangQingActivity>(host).binding
        assertEquals(View.GONE, bare.lTab.visibility)
        assertEquals(View.GONE, bare.tvDetail.visibility)
        assertEquals("正文", bare.tvZhengWen.text.toString())
    }

    @Test
    fun typeDynastyOrAuthorWithoutPoemsGivesAnEmptyList() {
        val model = ShiCiViewModel()
        val got = mutableListOf<List<Any>>()
        // A type, a dynasty and two dynasty–author pairs have no match, and each callback gets an
        // empty list. Because every expected answer is the same, the four answers may arrive in
        // any order.
        model.getData("没有此类") { got += it }
        model.getZuoZheListData("汉") { got += it }
        model.getChaoDaiZuoZheData("唐", "苏轼") { got += it }
        model.getChaoDaiZuoZheData("汉", "无名") { got += it }
        waitFor("four answers") { got.size == 4 }
        assertEquals(List(4) { emptyList<Any>() }, got)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ShiCiPager0TypeActivity.start(host, "没有此类")
        // The screens opened for the same empty queries must show zero rows.
        assertEquals(0, rows(next<ShiCiPager0TypeActivity>(host).binding.rv, 0).size)
        ShiCiPager2ChaoDaiActivity.start(host, "汉", KShiCiChaoDaiImages[0])
        assertEquals(0, rows(next<ShiCiPager2ChaoDaiActivity>(host).binding.rv, 0).size)
        ShiCiPager2ChaoDaiZuoZeActivity.start(host, "唐", "苏轼")
        assertEquals(0, rows(next<ShiCiPager2ChaoDaiZuoZeActivity>(host).binding.rv, 0).size)
    }
}
