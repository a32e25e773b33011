package com.huawei.hms.videoeditor.ui.misc;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * Explains a storage permission request before it is made (CopyExtractionActivity passes 6); every
 * caller shows the same reason.
 */
public final class n41 implements ExplainReasonCallback {
    public final int a;

    public n41(int a) {
        this.a = a;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "同意", "拒绝");
    }
}
