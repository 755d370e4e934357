package com.lansadex.app

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.DialogX
import com.lansadex.lib_base.app.BaseApplication

/**
 * The program's start: BaseApplication.onCreate sets BaseApplication.application, then the libraries the
 * screens use are started before first use.
 */
class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        DialogX.init(this)
        ARouter.init(this)
    }
}
