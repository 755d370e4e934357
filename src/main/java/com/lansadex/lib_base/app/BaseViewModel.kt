package com.lansadex.lib_base.app

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * showLoading/stopLoading may be called from any thread; the owning BaseActivity/BaseFragment
 * observes [loading] and shows or hides its wait dialog.
 */
open class BaseViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()

    fun showLoading() = setLoading(true)

    fun stopLoading() = setLoading(false)

    private fun setLoading(show: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) loading.value = show else loading.postValue(show)
    }
}
