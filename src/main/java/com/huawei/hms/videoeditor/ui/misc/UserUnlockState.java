/*
 * Reports whether the current user is unlocked and caches only a true answer. Once UserManager
 * says unlocked, later calls skip the query, while a false result is asked again on each call.
 * With no app context, the method returns false without caching.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.UserManager;

import com.huawei.hms.framework.common.ContextHolder;

public final class UserUnlockState {
    public static final UserUnlockState INSTANCE = new UserUnlockState();
    public final Context context = ContextHolder.getAppContext();
    public boolean unlocked = false;

    @TargetApi(24)
    public final boolean unlocked() {
        if (!this.unlocked) {
            Context appContext = this.context;
            if (appContext == null) {
                return false;
            }
            UserManager userManager = (UserManager) appContext.getSystemService("user");
            this.unlocked = userManager != null ? userManager.isUserUnlocked() : false;
        }
        return this.unlocked;
    }
}
