/*
 * Sends feedback by handing the typed text to another app: initView wires the title bar and a
 * click handler that checks the text and then starts a share intent.
 */
package com.lansadex.module_home.ui.setting

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityFeedbackBinding

/**
 * 意见反馈: blank text is refused, any other text is handed to the device's share sheet.
 */
@Route(path = "/setting/route/FEEDBACK_PAGE")
class FeedbackActivity : BaseActivity<BaseViewModel, ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {
    override fun initView() {
        setTopView(binding.titleBar)
        binding.btnSend.setOnClickListener {
            // Trimming first makes whitespace-only input count as empty.
            val text = binding.etFeedback.text.toString().trim()
            if (text.isEmpty()) {
                showToast(getString(R.string.mine_feedback_empty))
            } else {
                // Plain-text ACTION_SEND with the trimmed text as body and a fixed subject.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mine_feedback_title))
                    .putExtra(Intent.EXTRA_TEXT, text)
                // Wrapping in a chooser shows the app picker every time.
                startActivity(Intent.createChooser(send, getString(R.string.mine_feedback_chooser)))
            }
        }
    }
}
