package com.lansadex.lib_base.app

import android.app.Application

open class BaseApplication : Application() {
    companion object {
        /** Set in onCreate; read by code that needs the application context. */
        @JvmStatic
        var application: BaseApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
