/*
 * Every hook can use binding, since it is assigned before any hook runs. Reading it earlier, such
 * as in a field initializer, throws because it is lateinit. The class keeps one loading dialog,
 * made on first use and then reused, and dismisses it in onDestroy so the dialog does not outlive
 * the screen.
 */
package com.solvalin.videoextract.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.solvalin.videoextract.tools.view.LoadingDialog

/**
 * Screen base: inflates the binding named by VB, then runs onInitData, initViews, initData and
 * initEvents in that order.
 */
abstract class BaseActivityKt<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBindingWithGeneric(layoutInflater)
        setContentView(binding.root)
        onInitData()
        initViews()
        initData()
        initEvents()
    }

    open fun onInitData() {}

    open fun initViews() {}

    open fun initData() {}

    open fun initEvents() {}

    /**
     * The toolbar becomes the action bar with the given title; its back arrow closes the screen.
     */
    fun setupToolbar(toolbar: Toolbar, title: String?) {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = title
            it.setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener(ClickDelegate(1, this))
    }

    /**
     * Shows the loading dialog with the text, or only changes its text while it is showing.
     */
    fun showLoading(text: String?) {
        // On a finishing or destroyed screen both the text change and the show are skipped, so no
        // dialog appears on a screen that is going away.
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.binding.viewMsg.text = text
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        // Does nothing when no dialog was made or it is already hidden; the dialog object is kept
        // for the next showLoading.
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    fun hideLoading() {
        dismissLoading()
    }

    fun toast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, msg, duration).show()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window goes away together with the
        // screen.
        dismissLoading()
        super.onDestroy()
    }
}
