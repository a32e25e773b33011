/*
 * One listener class serves the three buttons of the audio extract screen, told apart by type.
 * Clearing empties the link field; history starts LinkListActivity with the extras it needs; help
 * builds a dialog.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvalin.videoextract.tools.view.HelpDialog;
import com.solvalin.videoextract.ui.audio.AudioExtractActivity;
import com.solvalin.videoextract.ui.audio.LinkListActivity;

/**
 * Buttons of the audio extract screen: type 0 clears the link, 1 opens the audio link history, any
 * other value shows the help.
 */
public final class AudioActionClickListener implements View.OnClickListener {
    public final AudioExtractActivity activity;
    public final int type;

    public AudioActionClickListener(AudioExtractActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                activity.getBinding().viewEdLink.setText("");
                break;
            case 1:
                Bundle bundle = new Bundle();
                Intent intent = new Intent(activity, LinkListActivity.class);
                // The string AUDIO_LINKS travels under the key type in a Bundle attached with
                // putExtras.
                bundle.putString("type", "AUDIO_LINKS");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            default:
                // A new HelpDialog is created and shown on every tap.
                new HelpDialog(activity).show();
                break;
        }
    }
}
