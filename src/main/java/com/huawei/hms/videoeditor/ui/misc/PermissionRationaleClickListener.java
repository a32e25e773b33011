/*
 * Handles a click on a permission dialog's button after null-checking its captured values.
 * retryRequest, fixed at construction, picks between asking again through the chain task and
 * sending the user to this app's system settings page with the permissions parked as pending.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the permission dialog, then either requests the permissions again
 * or opens the app's settings page.
 */
public final class PermissionRationaleClickListener implements View.OnClickListener {
    public final BasePermissionDialog dialog;
    public final boolean retryRequest;
    public final PermissionChainTask task;
    public final List permissions;
    public final PermissionRequest request;

    public PermissionRationaleClickListener(PermissionDialog dialog, boolean retryRequest, PermissionChainTask task, List permissions, PermissionRequest request) {
        this.dialog = dialog;
        this.retryRequest = retryRequest;
        this.task = task;
        this.permissions = permissions;
        this.request = request;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // checkNotNull throws NullPointerException with the given message if a captured value is
        // null, before anything is dismissed.
        Intrinsics.checkNotNull(dialog, "$dialog");
        PermissionChainTask task = this.task;
        Intrinsics.checkNotNull(task, "$chainTask");
        List permissions = this.permissions;
        Intrinsics.checkNotNull(permissions, "$permissions");
        PermissionRequest request = this.request;
        Intrinsics.checkNotNull(request, "this$0");
        dialog.dismiss();
        if (this.retryRequest) {
            task.request(permissions);
            return;
        }
        // The pending set is cleared before adding, so it holds exactly this list and drops
        // entries from any earlier prompt.
        Set pendingPermissions = request.pendingPermissions;
        pendingPermissions.clear();
        pendingPermissions.addAll(permissions);
        InvisibleFragment invisibleFragment = request.getInvisibleFragment();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        intent.setData(Uri.fromParts("package", invisibleFragment.requireActivity().getPackageName(), null));
        invisibleFragment.forwardToSettingsLauncher.launch(intent);
    }
}
