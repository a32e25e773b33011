/*
 * Click handler for two buttons of the link input screen, with the mode fixed at construction.
 * Mode 0 copies the clipboard text into the link field and hides the llBom row; every other mode
 * starts LinkListActivity with a type extra that selects the url history.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvalin.videoextract.ui.audio.LinkListActivity;
import com.solvalin.videoextract.ui.video.UrlVideoExtractActivity;

/**
 * Buttons of the link copy-text screen: mode 0 pastes the clipboard link, any other mode opens the
 * link history.
 */
public final class LinkInputClickListener implements View.OnClickListener {
    public final UrlVideoExtractActivity activity;
    public final int mode;

    public LinkInputClickListener(UrlVideoExtractActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // An empty clipboard leaves the field and the hint row as they are.
                if (ClipboardUtils.getClipboardText().length() > 0) {
                    // The pasted text replaces whatever was already typed in the field.
                    activity.getBinding().viewEdLink.setText(ClipboardUtils.getClipboardText());
                    // llBom is hidden only after something was pasted.
                    activity.getBinding().llBom.setVisibility(View.GONE);
                }
                break;
            default:
                Bundle bundle = new Bundle();
                Intent intent = new Intent(activity, LinkListActivity.class);
                // The type extra, URLS_LINKS here, tells LinkListActivity which saved list to
                // show.
                bundle.putString("type", "URLS_LINKS");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
        }
    }
}
