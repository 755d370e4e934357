package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Inflates [binding] for each view, creates [model] (from vmClass, else from the first type
 * argument), then calls initView().
 */
abstract class BaseFragment<VM : ViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val vmClass: Class<VM>? = null
) : Fragment() {

    lateinit var binding: VB
    lateinit var model: VM
    private var loadingShown = false

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = createModel(this, vmClass ?: firstTypeArgument(javaClass, BaseFragment::class.java))
        observeLoading(model, viewLifecycleOwner, ::showLoading, ::stopLoading)
        initView()
    }

    /** Pads the root below the status bar when the hosting window is laid out under it. */
    fun setRootStatusBarPadding() {
        if (requireActivity().isBehindStatusBar()) binding.root.padStatusBar(false)
    }

    fun showToast(msg: String) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

    fun showLoading() {
        loadingShown = true
        WaitDialog.show("加载中...")
    }

    fun stopLoading() {
        if (loadingShown) WaitDialog.dismiss()
        loadingShown = false
    }
}
