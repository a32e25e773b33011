/*
 * Receives top-column material responses and passes both final and intermediate results to
 * EditTextAnimateFragment.handleTopColumns with a fixed category ID, even when a response is null.
 * Errors are dropped without being reported.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEMaterialsResponseCallback
import com.huawei.hms.videoeditor.materials.HVETopColumnResponse
import com.solvalin.videoextract.ui.huawei.fragment.EditTextAnimateFragment

 class TopColumnCallback( val fragment: EditTextAnimateFragment )
	: HVEMaterialsResponseCallback<HVETopColumnResponse> {
	 val categoryId: String="110000000000000024"

	override fun onError(e: Exception) {
		// Errors are ignored
	}

	override fun onFinish(response: HVETopColumnResponse?) {
		EditTextAnimateFragment.handleTopColumns(fragment, response, categoryId)
	}

	override fun onUpdate(response: HVETopColumnResponse?) {
		EditTextAnimateFragment.handleTopColumns(fragment, response, categoryId);
	}
}
