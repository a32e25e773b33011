package com.huawei.hms.videoeditor.ui.misc

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.permissionx.guolindev.PermissionMediator
import com.solvalin.videoextract.ui.LoginActivity

import com.solvalin.videoextract.ui.MyWorkActivity
import com.solvalin.videoextract.ui.PersonActivity
import com.solvalin.videoextract.ui.WorkFileListActivity
import com.umeng.analytics.MobclickAgent

 /**
  * The action code fixed at construction decides what every click does. Codes other than 0 to 4
  * copy the group number.
  */
 class PersonClickListener(
	 val activity: PersonActivity,
	 val action: Int

) : View.OnClickListener {
	override fun onClick(v: View?) {
		when (action) {
			0 -> {  // Close the screen
				activity.finish()
			}

			1 -> {  // Open the work file list
				val b = Bundle()
				val i = Intent(activity, WorkFileListActivity::class.java)
				b.putString("type", "")
				i.putExtras(b)
				activity.startActivity(i)
			}

			2 -> {  // Open login when not logged in
				// Defaults to "UserNotLogin" when the key is unset, so login opens unless a status
				// was stored. The !! throws if ConfigStore still returns null.
				val status: String = ConfigStore.getString("LoginSatus", "UserNotLogin")!!

				if (status == "UserNotLogin") {
					activity.startActivity(Intent(activity, LoginActivity::class.java))
				}
			}

			3 -> {  // Share action
				MobclickAgent.onEvent(activity, "UM_SHARE_URL", "UM_SHARE_URL")
				activity.shareDialog.show()
			}

			4 -> {  // Request the permissions, then open the works screen
				val granted = ResultFlag()
				// activity.permissions must be non-null here, or the !! throws.
				PermissionMediator(activity).permissions(activity.permissions!!).apply {
					explainReasonBeforeRequest = true
					explainReasonCallback = StorageExplainReasonCallback(6)
					forwardToSettingsCallback = StorageForwardToSettingsCallback(8)
					request { allGranted, grantedList, deniedList ->
						PermissionCallback2(granted, 1).onResult(allGranted, grantedList, deniedList)
						if (granted.value) {
							activity.startActivity(Intent(activity, MyWorkActivity::class.java))
						}
					}
				}
			}

			else -> {
				// Copy the group number to the clipboard
				val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
				val clip = ClipData.newPlainText("Label", "123456789")
				cmb.setPrimaryClip(clip)
				// One Toast is kept in ToastUtils and reused, so repeated clicks update its text
				// instead of stacking new toasts.
				if (ToastUtils.toast == null) {
					ToastUtils.toast = Toast.makeText(activity, "群号已复制到剪切板！", Toast.LENGTH_SHORT)
				} else
					(ToastUtils.toast as Toast?)?.setText("群号已复制到剪切板！")

				ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
				ToastUtils.toast!!.show()
			}
		}
	}
}
