/*
 * Shows whether location and calendar access are granted and opens the system's details page for
 * this app. initView wires the title bar and button once; onResume checks permissions through
 * granted and paints each text with showState.
 */
package com.lansadex.module_home.ui.setting

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityPrivacySettingBinding

/**
 * 隐私设置: whether the permissions the app asks for are granted, and the way to the system's settings
 * for the app. States are read again on every resume, so changes made there show on return.
 */
@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
class PrivacySettingActivity :
    BaseActivity<BaseViewModel, ActivityPrivacySettingBinding>(ActivityPrivacySettingBinding::inflate) {
    override fun initView() {
        setTopView(binding.titleBar)
        binding.btnSettings.setOnClickListener {
            // The package: URI selects this app's own details page.
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Location counts as granted when either the fine or the coarse permission is held.
        showState(binding.tvLocationState, granted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                granted(Manifest.permission.ACCESS_COARSE_LOCATION))
        // Calendar counts as granted only when both read and write are held; one alone shows
        // denied.
        showState(binding.tvCalendarState, granted(Manifest.permission.READ_CALENDAR) &&
                granted(Manifest.permission.WRITE_CALENDAR))
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    private fun showState(view: TextView, granted: Boolean) {
        view.apply {
            // Text and color use the same flag, so each state gets its matching color.
            setText(if (granted) R.string.mine_granted else R.string.mine_denied)
            setTextColor(ContextCompat.getColor(context, if (granted) R.color.mine_granted else R.color.mine_denied))
        }
    }
}
