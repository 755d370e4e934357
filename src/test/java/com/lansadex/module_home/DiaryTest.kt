/*
 * Drives the diary end to end. MemorandumActivity, opened from the tools screen, holds a pager
 * whose page 0 writes entries and page 1 reads them by calendar day. A tapped row opens
 * ReadMemorandumActivity, which edits or deletes that entry. Each test starts from a fresh
 * database, seeds rows through the DAO where needed and acts through clicks and touches. It then
 * checks toasts, pager state and the rows the DAO returns for a date label. Database work finishes
 * off the main thread, so results are awaited with waitFor rather than read right after a click.
 */
package com.lansadex.module_home

import com.blankj.utilcode.util.GsonUtils
import com.lansadex.app.idle
import com.lansadex.app.open
import com.lansadex.app.started
import com.lansadex.app.waitFor
import com.lansadex.lib_base.adapter.DataRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home.room.DiaryEntity
import com.lansadex.module_home.ui.ReadDiaryFragment
import com.lansadex.module_home.ui.WriteDiaryFragment
import com.lansadex.module_home.ui.activity.MemorandumActivity
import com.lansadex.module_home.ui.activity.ReadMemorandumActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The diary, reached from the tools screen (ivUse3 -> MemorandumActivity). */
@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    @Before
    fun setUp() = freshDatabase()

    /**
     * Opens MemorandumActivity with the intent that fromTool yields for the tools screen's ivUse3
     * view.
     */
    private fun memorandum() = open<MemorandumActivity>(fromTool { it.ivUse3 })

    /**
     * single() asserts the pager holds exactly one fragment of type F.
     */
    private inline fun <reified F> MemorandumActivity.page() = supportFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * toList copies the adapter data, so a later adapter update cannot change a list that was
     * already compared.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ReadDiaryFragment.rows() = (binding.rvMemorandum.adapter as DataRvAdapter<DiaryEntity>).data.toList()

    /**
     * Reads straight from the DAO, bypassing the screens, to check what was stored under a date
     * label.
     */
    private fun rowsOf(date: String) = dao.queryDiaryByDate1(date)

    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }
    /**
     * Formats the date without zero padding, e.g. 5 March 2026 gives 2026年3月5日, the same form the
     * write page shows and stores.
     */
    private fun label(c: Calendar) = DateTimeUtils.toDateTime(c.timeInMillis, "yyyy年M月d日")
    /**
     * Inserts directly, pairing emotion index emo with image Constant.emoImg[emo], the same
     * pairing the write page stores (index 3 with R.mipmap.emo_4).
     */
    private fun save(emo: Int, content: String, date: String) = runBlocking {
        dao.insertDiary(DiaryEntity(null, emo, Constant.emoImg[emo], content, date))
    }

    /** Taps today's first row on the read page and opens the entry it hands on. */
    private fun openFirstEntryOfToday(): ReadMemorandumActivity {
        val read = memorandum().page<ReadDiaryFragment>()
        // Waits for both adapter data and a laid-out child, because the click below needs a row
        // view, not just data.
        waitFor("today's rows") { read.rows().isNotEmpty() && read.binding.rvMemorandum.childCount > 0 }
        read.binding.rvMemorandum.getChildAt(0).performClick()
        // started() takes the intent that the row click queued, and open builds
        // ReadMemorandumActivity from it.
        return open(started())
    }

    @Test
    fun writeSavesOneEntryAndTurnsToTheReadPageOnItsDate() {
        val memo = memorandum()
        // The activity opens on the read page, index 1.
        assertEquals(1, memo.binding.viewPager.currentItem)
        memo.binding.ivXj.performClick()
        idle()
        // ivXj turns the pager to the write page, index 0, and marks itself selected.
        assertTrue(memo.binding.ivXj.isSelected && memo.binding.viewPager.currentItem == 0)
        val write = memo.page<WriteDiaryFragment>().binding
        // The emotion grid has ten cells; clicking index 3 later stores imgSelectPosition 3 with
        // emo_4.
        waitFor("emotion grid") { write.rvEmoImg.childCount == 10 }
        write.rvEmoImg.getChildAt(3).performClick()
        write.tvDate.performClick()
        pickDay("2026-03-05")
        assertEquals("2026年3月5日", write.tvDate.text.toString())
        // The surrounding spaces are there so the check below can show the stored content comes
        // back trimmed.
        write.etContent.setText("  记得给妈妈打电话  ")
        write.tvCommit.performClick()

        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast())
        // After a successful commit the form clears its date and content, and the pager returns to
        // the read page with ivLs selected.
        assertEquals("", write.tvDate.text.toString())
        assertEquals("", write.etContent.text.toString())
        assertTrue(memo.binding.ivLs.isSelected && memo.binding.viewPager.currentItem == 1)
        waitFor("saved row") { rowsOf("2026年3月5日").isNotEmpty() }
        val row = rowsOf("2026年3月5日").single()
        assertEquals(3, row.imgSelectPosition)
        assertEquals(R.mipmap.emo_4, row.img2)
        assertEquals("记得给妈妈打电话", row.content)

        val read = memo.page<ReadDiaryFragment>()
        // The read page must move to the saved entry's date, so its list equals exactly that row
        // even though the date is not today.
        waitFor("read page rows") { read.rows() == listOf(row) }
        val selected = read.binding.calendarView.selectedCalendar
        assertEquals(listOf(2026, 3, 5), listOf(selected.year, selected.month, selected.day))
        // 5 March 2026 is a Thursday, shown as WEEK4.
        assertEquals("WEEK4", read.binding.tvWeek.text.toString())
    }

    @Test
    fun writeRefusesBlankDateAndBlankContent() {
        val memo = memorandum()
        memo.binding.ivXj.performClick()
        val write = memo.page<WriteDiaryFragment>().binding
        write.etContent.setText("内容")
        write.tvCommit.performClick()
        // With content present but no date, the date check refuses the commit first.
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast())
        write.tvDate.performClick()
        pickDay("2026-03-06")
        // Whitespace-only content counts as blank, so the commit is refused even with a date set.
        write.etContent.setText("   ")
        write.tvCommit.performClick()
        assertEquals("请输入不能忘记的内容", ShadowToast.getTextOfLatestToast())
        // Waiting 200 ms gives any stray insert time to land before asserting that none was made.
        // The picked date stays on the form after a refused commit.
        idle(200)
        assertTrue(rowsOf("2026年3月6日").isEmpty())
        assertEquals("2026年3月6日", write.tvDate.text.toString())
    }

    @Test
    fun readPageListsTheSelectedDayOnlyAndDrawsItsEmotion() {
        val today = day(0)
        // another day of the same Sunday-first week as today
        val other = day(if (today[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) 1 else -1)
        save(1, "今天一", label(today))
        save(4, "今天二", label(today))
        save(6, "另一天", label(other))
        // Forty days ahead is always in a later month, so this row must appear neither in today's
        // list nor as a drawn emotion.
        save(8, "下个月", label(day(40)))

        val read = memorandum().page<ReadDiaryFragment>()
        // Only today's two rows are listed, with the second save before the first.
        waitFor("today's rows") { read.rows().map { it.content } == listOf("今天二", "今天一") }
        val week = ReadDiaryFragment.WEEK.indexOf(DateTimeUtils.toWeekDay(today.timeInMillis)) + 1
        assertEquals("WEEK$week", read.binding.tvWeek.text.toString())

        val cal = read.binding.calendarView
        // The padded width is split into seven equal cells. x is the centre of the other day's
        // column, e.g. Monday (column 1) with 100 px cells and 10 px left padding gives x = 160.
        val cellWidth = (cal.width - cal.paddingLeft - cal.paddingRight) / 7f
        assertTrue("calendar laid out", cellWidth > 0)
        // Sunday is column 0 and Saturday column 6.
        fun column(c: Calendar) = c[Calendar.DAY_OF_WEEK] - Calendar.SUNDAY
        val x = cal.paddingLeft + (column(other) + 0.5f) * cellWidth
        touch(cal, android.view.MotionEvent.ACTION_DOWN, x, cal.height / 2f)
        touch(cal, android.view.MotionEvent.ACTION_UP, x, cal.height / 2f)
        waitFor("other day's rows") { read.rows().map { it.content } == listOf("另一天") }
        val otherWeek = ReadDiaryFragment.WEEK.indexOf(DateTimeUtils.toWeekDay(other.timeInMillis)) + 1
        assertEquals("WEEK$otherWeek", read.binding.tvWeek.text.toString())

        // Records the calendar's drawing and maps each drawn bitmap's x to a column. Exactly one
        // image must be drawn in today's column and one in the other day's.
        val drawn = Recorder(0).also { cal.draw(it) }.bitmaps.map { (it.first / cellWidth).toInt() }
        assertEquals(listOf(column(today), column(other)).sorted(), drawn.sorted())

        waitFor("row view") { read.binding.rvMemorandum.childCount == 1 }
        read.binding.rvMemorandum.getChildAt(0).performClick()
        val intent = started()
        assertEquals(ReadMemorandumActivity::class.java.name, intent.component?.className)
        // The row click hands the entry on as JSON under ReadMemorandumActivity.BEAN; decoding it
        // must give back the listed row.
        val bean = GsonUtils.fromJson(intent.getStringExtra(ReadMemorandumActivity.BEAN), DiaryEntity::class.java)
        assertEquals(read.rows().single(), bean)
    }

    @Test
    fun editShowsTheEntryAndSavesTheSameRow() {
        save(2, "原来的内容", label(day(0)))
        val page = openFirstEntryOfToday()
        val b = page.binding
        // The edit screen is filled from the handed-on entry: its content, date label and selected
        // emotion index 2.
        assertEquals("原来的内容", b.etContent.text.toString())
        assertEquals(label(day(0)), b.tvDate.text.toString())
        @Suppress("UNCHECKED_CAST")
        val emo = b.rvEmoImg.adapter as BindingRvSelectAdapter<Int, *>
        assertTrue(emo.isSelected(2) && !emo.isSelected(0))
        // The id is kept to prove that the later save updates this row instead of inserting a new
        // one.
        val id = rowsOf(label(day(0))).single().id

        waitFor("emotion grid") { b.rvEmoImg.childCount == 10 }
        b.rvEmoImg.getChildAt(7).performClick()
        b.etContent.setText(" 改过的内容 ")
        b.tvCommit.performClick()
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
        // The screen finishes before the update is visible, so the stored row is awaited.
        waitFor("edited row") { rowsOf(label(day(0))).map { it.content } == listOf("改过的内容") }
        val row = rowsOf(label(day(0))).single()
        // Same id and date, new emotion 7 paired with emo_8, and trimmed content.
        assertEquals(DiaryEntity(id, 7, R.mipmap.emo_8, "改过的内容", label(day(0))), row)
    }

    @Test
    fun deleteAsksAndRemovesTheEntry() {
        save(5, "要删除的", label(day(0)))
        val page = openFirstEntryOfToday()
        page.binding.tvDelete.performClick()
        idle()
        // Cancelling the confirmation dialog must leave the row stored and the screen open.
        shownView<android.view.View>(page, R.id.tv_cancel).performClick()
        // 500 ms gives any wrongly started delete time to finish before the count is checked.
        idle(500)
        assertEquals(1, rowsOf(label(day(0))).size)
        assertTrue(!page.isFinishing)

        page.binding.tvDelete.performClick()
        idle()
        assertEquals("确定要删除吗？", shownView<android.widget.TextView>(page, R.id.tv_title).text.toString())
        // Confirming shows the success toast and closes the screen at once, while the row is
        // removed asynchronously.
        shownView<android.view.View>(page, R.id.tv_ok).performClick()
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
        waitFor("row removed") { rowsOf(label(day(0))).isEmpty() }
    }
}
