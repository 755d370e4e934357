/*
 * Hosts a two-page pager with WriteDiaryFragment as page 0 and ReadDiaryFragment as page 1, and
 * keeps the selected state of the ivXj and ivLs icons matched to the visible page. Icon taps, the
 * fragments' callbacks and swipes all go through showPage, which sets the pager item and both
 * icons together.
 */
package com.lansadex.module_home.ui.activity

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lansadex.lib_base.adapter.DefaultViewPagerAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.databinding.ActivityMemorandumBinding
import com.lansadex.module_home.ui.ReadDiaryFragment
import com.lansadex.module_home.ui.WriteDiaryFragment

class MemorandumActivity :
    BaseActivity<BaseViewModel, ActivityMemorandumBinding>(ActivityMemorandumBinding::inflate) {
    override fun initView() {
        setRootStatusBarPadding()
        initViewPage()
        // Starts on the reading page (index 1) rather than the first page.
        showPage(1)

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivLs.setOnClickListener {
            showPage(1)
        }
        binding.ivXj.setOnClickListener {
            showPage(0)
        }
    }

    private fun initViewPage() {
        val readDiaryFragment = ReadDiaryFragment().apply {
            setAddMemorandumListener {
                showPage(0)
            }
        }

        val writeDiaryFragment = WriteDiaryFragment().apply {
            // After a commit, switches to the read page and passes the callback value to
            // readDiaryFragment.scrollToByDate.
            setCommitListener {
                showPage(1)
                readDiaryFragment.scrollToByDate(it)
            }
        }

        // The list order fixes the indices that showPage uses: 0 is write and 1 is read.
        val list = listOf(
            writeDiaryFragment,
            readDiaryFragment,
        )

        val adapter = DefaultViewPagerAdapter(
            supportFragmentManager,
            list,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        binding.viewPager.apply {
            offscreenPageLimit = 1
            this.adapter = adapter
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the icons in step when the user swipes instead of tapping an icon.
            override fun onPageSelected(position: Int) {
                showPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun showPage(index: Int) {
        binding.viewPager.currentItem = index

        // Any index other than 0 is treated as the read page.
        if (index == 0) {
            binding.ivXj.isSelected = true
            binding.ivLs.isSelected = false
        } else {
            binding.ivXj.isSelected = false
            binding.ivLs.isSelected = true
        }
    }
}
