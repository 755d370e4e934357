/*
 * Fills the about page once in initView: title bar via setTopView, the app label from the package
 * manager and the version name from this package's info.
 */
package com.lansadex.module_home.ui.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityAboutUsBinding

/**
 * 关于我们: the app's name and version.
 */
@Route(path = "/setting/route/ABOUT_US_PAGE")
class AboutUsActivity : BaseActivity<BaseViewModel, ActivityAboutUsBinding>(ActivityAboutUsBinding::inflate) {
    override fun initView() {
        setTopView(binding.titleBar)
        binding.tvAppName.text = applicationInfo.loadLabel(packageManager)
        // Flags 0 reads only basic package info, which includes versionName.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        binding.tvVersion.text = getString(R.string.mine_version, version)
    }
}
