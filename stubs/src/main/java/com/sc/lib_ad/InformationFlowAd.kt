// Stand-in for the com.sc.lib_ad ad service (not served here), written from this project's callers:
// it puts a grey placeholder marked "广告" into the ad slot and takes it out again on destroy.
@file:JvmName("InformationFlowAd")

package com.sc.lib_ad

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/** Tag that marks a placeholder view as an ad. */
private const val AD_TAG = "lib_ad_placeholder"

private val shown = WeakHashMap<Any, MutableList<View>>()

private fun load(owner: Any, container: ViewGroup) {
    container.findViewWithTag<View>(AD_TAG)?.let { old ->
        (old.parent as? ViewGroup)?.removeView(old)
        shown[owner]?.remove(old)
    }
    val ad = TextView(container.context).apply {
        tag = AD_TAG
        text = "广告"
        contentDescription = "广告"
        gravity = Gravity.CENTER
        setTextColor(Color.DKGRAY)
        setBackgroundColor(Color.LTGRAY)
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    container.addView(ad, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    shown.getOrPut(owner) { mutableListOf() }.add(ad)
}

private fun destroy(owner: Any) {
    shown.remove(owner)?.forEach { (it.parent as? ViewGroup)?.removeView(it) }
}

fun loadInformationFlowAd(activity: Activity, container: ViewGroup) = load(activity, container)

fun loadInformationFlowAd(fragment: Fragment, container: ViewGroup) = load(fragment, container)

@JvmName("loadInActivity")
fun Activity.loadInformationFlowAd(container: ViewGroup) = load(this, container)

@JvmName("loadInFragment")
fun Fragment.loadInformationFlowAd(container: ViewGroup) = load(this, container)

fun destroyInformationFlowAd(activity: Activity) = destroy(activity)

fun destroyInformationFlowAd(fragment: Fragment) = destroy(fragment)

@JvmName("destroyInActivity")
fun Activity.destroyInformationFlowAd() = destroy(this)

@JvmName("destroyInFragment")
fun Fragment.destroyInformationFlowAd() = destroy(this)
