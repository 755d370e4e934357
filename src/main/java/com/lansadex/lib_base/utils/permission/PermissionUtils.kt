package com.lansadex.lib_base.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/** Runs a block once a permission is held, asking the user first when it is not. */
object PermissionUtils {
    private val requestKeys = AtomicInteger()

    /** Runs [block] when reading and writing the calendar are both granted. */
    fun doOnHasCalendarPermission(activity: ComponentActivity, block: () -> Unit) =
        doOnHasPermission(activity, arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), true, block)

    /** Runs [block] when fine or coarse location is granted. */
    fun doOnHasLocationPermission(activity: ComponentActivity, block: () -> Unit) =
        doOnHasPermission(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), false, block)

    private fun doOnHasPermission(activity: ComponentActivity, permissions: Array<String>, needAll: Boolean, block: () -> Unit) {
        val granted = { results: List<Boolean> -> if (needAll) results.all { it } else results.any { it } }
        if (granted(permissions.map { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED })) {
            block()
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "PermissionUtils#${requestKeys.incrementAndGet()}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (result.isNotEmpty() && granted(result.values.toList())) block()
        }
        launcher.launch(permissions)
    }
}
