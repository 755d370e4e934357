/*
 * Shows the settings screen. Four entries share one click handler. Three of them open pages
 * through ARouter paths. The cache entry first asks for confirmation and then clears the app cache
 * while a wait dialog is shown. initView only calls initButton, so the listeners are attached once
 * the base class has set up the binding.
 */
package com.lansadex.module_home.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.module_home.databinding.FragmentSettingBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.launch

/**
 *
 *  描述：我的
 */
class MineFragment : BaseFragment<OldBaseViewModel, FragmentSettingBinding>(FragmentSettingBinding::inflate),
    View.OnClickListener {
    override fun initView() {
        initButton()
    }

    private fun initButton() {
        // All four entries use this fragment as their listener. onClick tells them apart by
        // comparing the clicked view with each binding view.
        binding.stYiJian.setOnClickListener(this)
        binding.stYinSi.setOnClickListener(this)
        binding.stHuanCun.setOnClickListener(this)
        binding.stGuanYu.setOnClickListener(this)
        binding.stAD.setOnClickListener { }
    }

    private fun clear() {

        MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消")
            .setMessageTextInfo(
                TextInfo().apply {
                    gravity = Gravity.CENTER
                })
            .setOkTextInfo(
                TextInfo().apply {
                    fontColor = Color.RED
                })
            .setCancelTextInfo(TextInfo().apply {
                fontColor = Color.GRAY
            })
            .setOkButtonClickListener { _, _ ->
                WaitDialog.show("清理中!")
                // The cache is cleared on the thread of this callback before the dismiss is
                // launched. The dismiss runs in the fragment's lifecycle scope, so it does not run
                // if that lifecycle has already ended.
                CacheDataManager.clearAllCache(requireContext())
                lifecycleScope.launch { WaitDialog.dismiss() }
                // Returning false does not intercept the click, so DialogX closes the confirmation
                // dialog as usual.
                false
            }
    }


    override fun onClick(v: View) {
        // A view that matches none of the branches does nothing. The feedback route also receives
        // position 0 as an int extra.
        when (v) {
            binding.stHuanCun -> clear()
            binding.stGuanYu -> ARouter.getInstance().build("/setting/route/ABOUT_US_PAGE").navigation()
            binding.stYiJian -> ARouter.getInstance().build("/setting/route/FEEDBACK_PAGE").withInt("position", 0).navigation()
            binding.stYinSi -> ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
        }
    }
}
