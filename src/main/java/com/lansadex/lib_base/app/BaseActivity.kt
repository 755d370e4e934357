/*
 * Base activity and shared helpers for screens built on a view binding and a ViewModel. onCreate
 * inflates and sets the binding, then picks the ViewModel class: vmClass if given, else the first
 * generic argument of the direct BaseActivity subclass. It then gets the model from
 * ViewModelProvider and links a BaseViewModel's loading flag to the wait dialog. initView runs
 * last, so binding and model are ready inside it. BaseFragment reuses the internal top-level
 * helpers.
 */
package com.lansadex.lib_base.app

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lansadex.lib_base.utils.StatusBarUtils
import java.lang.reflect.ParameterizedType

/**
 * Inflates [binding], creates [model] (from vmClass, else from the first type argument), then
 * calls initView().
 */
abstract class BaseActivity<VM : ViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val vmClass: Class<VM>? = null
) : AppCompatActivity() {

    lateinit var binding: VB
    lateinit var model: VM
    /**
     * Records whether this screen opened the wait dialog, so stopLoading dismisses it only then.
     */
    private var loadingShown = false

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // Example: for a subclass declared as BaseActivity<FooModel, FooBinding> with no vmClass,
        // FooModel is created.
        model = createModel(this, vmClass ?: firstTypeArgument(javaClass, BaseActivity::class.java))
        // LiveData delivers the flag only while this activity is at least started.
        observeLoading(model, this, ::showLoading, ::stopLoading)
        initView()
    }

    /** Lays the window out under a transparent status bar and pads the root below it. */
    fun setRootStatusBarPadding() {
        layoutBehindStatusBar()
        binding.root.padStatusBar(false)
    }

    /** Lays the window out under a transparent status bar and makes [titleBar] reach under it. */
    fun setTopView(titleBar: View) {
        layoutBehindStatusBar()
        titleBar.padStatusBar(true)
    }

    fun showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    fun showLoading() {
        loadingShown = true
        WaitDialog.show("加载中...")
    }

    fun stopLoading() {
        if (loadingShown) WaitDialog.dismiss()
        loadingShown = false
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <VM> firstTypeArgument(cls: Class<*>, base: Class<*>): Class<VM> {
    var c: Class<*> = cls
    // Walks up to the class whose direct superclass is base. cls must be a subclass of base.
    while (c.superclass != base) c = c.superclass
    // The class found must pass type arguments to base, and the first one is the ViewModel type.
    val type = (c.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    // A parameterized argument such as Foo<Bar> gives its raw class Foo.
    return (if (type is ParameterizedType) type.rawType else type) as Class<VM>
}

internal fun <VM : ViewModel> createModel(owner: ViewModelStoreOwner, cls: Class<VM>): VM =
    ViewModelProvider(owner).get(cls)

/**
 * Only BaseViewModel subclasses carry a loading flag, and any other ViewModel is left unobserved.
 */
internal fun observeLoading(model: ViewModel, owner: LifecycleOwner, show: () -> Unit, stop: () -> Unit) {
    (model as? BaseViewModel)?.loading?.observe(owner) { if (it) show() else stop() }
}

@Suppress("DEPRECATION")
internal fun Activity.layoutBehindStatusBar() {
    // The status bar colour takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    // The existing flags are kept. LAYOUT_FULLSCREEN lets content extend under the bar, and
    // LIGHT_STATUS_BAR draws dark icons over the transparent bar.
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

/**
 * True when LAYOUT_FULLSCREEN is set, as layoutBehindStatusBar does. BaseFragment uses this to
 * decide whether to pad.
 */
@Suppress("DEPRECATION")
internal fun Activity.isBehindStatusBar() =
    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0

/** Adds the status bar height to the top padding (and to a fixed height when [growHeight]). */
internal fun View.padStatusBar(growHeight: Boolean) {
    val h = StatusBarUtils.getStatusBarHeight(context)
    // Only a fixed positive height grows, since WRAP_CONTENT and MATCH_PARENT are negative.
    // Example: with a 72px status bar, a 144px bar becomes 216px and gets 72px more top padding.
    layoutParams?.let { if (growHeight && it.height > 0) it.height += h }
    // Each call adds the height again, so the same view must be padded only once.
    setPadding(paddingLeft, paddingTop + h, paddingRight, paddingBottom)
}
