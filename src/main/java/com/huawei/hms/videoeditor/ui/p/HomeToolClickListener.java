/*
 * Routes each home screen tile to its tool screen. Most indices check
 * MainActivity.canUseFeature(), build the Intent with IntentFactory.create so the tool's tag goes
 * under "type", attach the bundle, start the screen and log a MobclickAgent event. Indices 5, 16
 * and 19 open without the gate, and 20 builds its Intent directly. The picker targets are
 * VideoListActivity, VideoMultipleListActivity, ImageListActivity and AudioListActivity, and the
 * text tools all go to IntelligentCreationActivity.
 */
package com.huawei.hms.videoeditor.ui.p;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.hms.videoeditor.ui.misc.IntentFactory;

import com.solvalin.videoextract.ui.LEDActivity;
import com.solvalin.videoextract.ui.MainActivity;
import com.solvalin.videoextract.ui.PayVipActivity;
import com.solvalin.videoextract.ui.ProhibitedWordDetectionActivity;
import com.solvalin.videoextract.ui.audio.AudioExtractActivity;
import com.solvalin.videoextract.ui.audio.AudioListActivity;
import com.solvalin.videoextract.ui.image.ImageListActivity;
import com.solvalin.videoextract.ui.text.IntelligentCreationActivity;
import com.solvalin.videoextract.ui.video.VideoListActivity;
import com.solvalin.videoextract.ui.video.VideoMultipleListActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Click handler for the home screen tiles; one instance per tile, with the tile's index fixed at
 * construction so a single class serves every entry.
 */
public final class HomeToolClickListener implements View.OnClickListener {
    /**
     * Entry index chosen by the caller; values 0 to 20 have their own branch and any other value
     * falls through to the default branch.
     */
    public final int index;
    /**
     * The home activity serves three roles: the canUseFeature() gate, the Context for every
     * Intent, and the Context for analytics.
     */
    public final MainActivity activity;

    public HomeToolClickListener(MainActivity activity, int i) {
        // index is final, so a listener built for one tile always opens the same tool.
        index = i;
        this.activity = activity;
    }

    /**
     * Every branch opens a screen, and most of them do so only when canUseFeature() allows it and
     * log an analytics event after the launch.
     */
    @Override
    public final void onClick(View view) {
        // index selects which home screen entry was clicked
        switch (index) {
            case 0: {
                MainActivity activity = this.activity;
                // If canUseFeature() returns false, this branch opens nothing and logs nothing,
                // and the tap ends here.
                if (activity.canUseFeature()) {
                    // Each tap builds a fresh Bundle, so no extras from an earlier tap carry over
                    // to this launch.
                    Bundle bundle = new Bundle();
                    // The "type" value tells VideoListActivity which tool the picked video is for;
                    // the string must match what that screen checks.
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type",
                        "VIDEO_TAG_CUTTIME");
                    // The bundle is attached after IntentFactory.create returns, so whatever it wrote into the
                    // bundle under "type" reaches the launched screen.
                    intent.putExtras(bundle);
                    // The event is logged only after startActivity returns, so a launch that
                    // throws records no event.
                    activity.startActivity(intent);
                    // The event id and its label are the same string, so reports group on either
                    // one.
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_CUT_TIME", "EVENT_VIDEO_CUT_TIME");
                }
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                // Same gate, bundle and logging steps as case 0; only the tag VIDEO_TAG_ADDTEXT
                // and the event name change.
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type",
                        "VIDEO_TAG_ADDTEXT");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_ADDTEXT", "EVENT_VIDEO_ADDTEXT");
                }
                return;
            }
            case 2: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // VIDEO_TAG_STEP goes to the same single-video list as cases 0 and 1.
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_STEP");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_STEP", "EVENT_VIDEO_STEP");
                }
                return;
            }
            case 3: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // Traced: with canUseFeature() true, this tile starts VideoListActivity with
                    // type VIDEO_TAG_FORMAT and logs EVENT_VIDEO_FORMAT; with it false, the tap
                    // does nothing.
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type",
                        "VIDEO_TAG_FORMAT");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_FORMAT", "EVENT_VIDEO_FORMAT");
                }
                return;
            }
            case 4: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type",
                        "VIDEO_TAG_CLEARAUDIO");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // The event says CLEAR_VOICE while the tag says CLEARAUDIO. The two are
                    // separate keys, and each must match its own consumer.
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_CLEAR_VOICE", "EVENT_VIDEO_CLEAR_VOICE");
                }
                return;
            }
            // The membership screen opens without the canUseFeature() gate, since it must stay
            // reachable exactly when features are blocked, and no event is logged.
            case 5: {
                MainActivity activity = this.activity;
                // No Bundle is built, so PayVipActivity starts with no extras.
                activity.startActivity(new Intent(activity, PayVipActivity.class));
                return;
            }
            case 6: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // Merge uses the multi-select list so more than one video can be picked; the
                    // "type" value still marks the tool.
                    Intent intent = IntentFactory.create(activity, VideoMultipleListActivity.class, bundle, "type", "VIDEO_TAG_MERGE");
                    intent.putExtras(bundle);
                    // The merge picker is the only multi-select list reached from this listener.
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_MERGE", "EVENT_VIDEO_MERGE");
                }
                return;
            }
            case 7: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // Logo removal for images goes through the image list, keyed apart from the
                    // video logo removal in the default branch.
                    Intent intent = IntentFactory.create(activity, ImageListActivity.class, bundle, "type", "VIDEO_TAG_IMAGE_CLEARLOGO");
                    // The image picker is reached only from indices 7 and 14, each with its own
                    // tag.
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // The event here is EVENT_SRC_CLEARLOGO, not an IMAGE_ name, so image logo
                    // removal is reported under that id.
                    MobclickAgent.onEvent(activity, "EVENT_SRC_CLEARLOGO",
                        "EVENT_SRC_CLEARLOGO");
                }
                return;
            }
            case 8: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // Audio cutting picks from the audio list rather than the video list.
                    Intent intent = IntentFactory.create(activity, AudioListActivity.class, bundle, "type", "VIDEO_TAG_AUDIO_CUT");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // AudioListActivity receives VIDEO_TAG_AUDIO_CUT, a VIDEO_ prefixed tag, so
                    // that screen must accept it under that exact name.
                    MobclickAgent.onEvent(activity, "EVENT_AUDIO_CUT", "EVENT_AUDIO_CUT");
                }
                return;
            }
            case 9: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // Index 9 sends VIDEO_TAG_COVER to the video list, while index 14 sends
                    // IMAGE_TAG_TRIPLE_COVER to the image list, so the two cover tiles differ in
                    // both screen and tag.
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type",
                        "VIDEO_TAG_COVER");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_COVER", "EVENT_VIDEO_COVER");
                }
                return;
            }
            case 10: {
                MainActivity activity = this.activity;
                // Gated exactly like the video picker cases above, so the tile does nothing while
                // canUseFeature() is false.
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type",
                        "VIDEO_TAG_PIP");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // The tag VIDEO_TAG_PIP and the event EVENT_VIDEO_IN_PICTURE do not share a
                    // name, so a search for one will not find the other.
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_IN_PICTURE",
                        "EVENT_VIDEO_IN_PICTURE");
                }
                return;
            }
            case 11: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // The names differ here too: VIDEO_TAG_FILTERPANEL is logged as
                    // EVENT_VIDEO_FILTER.
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_FILTERPANEL");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_FILTER", "EVENT_VIDEO_FILTER");
                }
                return;
            }
            case 12: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // VIDEO_TAG_TRANSPARENCY is logged as EVENT_VIDEO_OPACITY, another pair whose
                    // names differ.
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type",
                        "VIDEO_TAG_TRANSPARENCY");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_OPACITY", "EVENT_VIDEO_OPACITY");
                }
                return;
            }
            case 13: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // Prohibited-word detection opens its own screen but still receives a "type"
                    // value through the same bundle path.
                    Intent intent = IntentFactory.create(activity, ProhibitedWordDetectionActivity.class, bundle, "type", "VIDEO_TAG_PROHIBITEDWORD");
                    // Only the target class differs from the picker cases; the gate, bundle and
                    // logging stay the same.
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_PROHIBITED_WORD_DETECTION",
                        "EVENT_PROHIBITED_WORD_DETECTION");
                }
                return;
            }
            case 14: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // The image list is reused here with an IMAGE_ prefixed type, so that screen
                    // must handle both image tags.
                    Intent intent = IntentFactory.create(activity, ImageListActivity.class, bundle, "type", "IMAGE_TAG_TRIPLE_COVER");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // EVENT_TRIPLE_COVER is logged only when the gate passes, as with the other
                    // image tool at index 7.
                    MobclickAgent.onEvent(activity, "EVENT_TRIPLE_COVER",
                        "EVENT_TRIPLE_COVER");
                }
                return;
            }
            case 15: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // Text creation screens are told which template to use only by the TEXT_TAG_
                    // value; cases 15, 17 and 18 differ just in this string and the event name.
                    Intent intent = IntentFactory.create(activity, IntelligentCreationActivity.class, bundle, "type", "TEXT_TAG_02");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // Traced: the tile with index 15 opens IntelligentCreationActivity with type
                    // TEXT_TAG_02 and logs EVENT_VISUAL_PLOT_ANALYSIS.
                    MobclickAgent.onEvent(activity, "EVENT_VISUAL_PLOT_ANALYSIS",
                        "EVENT_VISUAL_PLOT_ANALYSIS");
                }
                return;
            }
            // Unlike its neighbours, this branch skips the canUseFeature() gate and logs no
            // analytics event, so the live entry opens unconditionally.
            case 16: {
                MainActivity activity = this.activity;
                Bundle bundle = new Bundle();
                // Without the gate, the tag still goes through IntentFactory.create and the
                // bundle, so VideoListActivity gets VIDEO_TAG_LIVE the same way as the gated
                // tools.
                Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_LIVE");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            case 17: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // On the screen side, TEXT_TAG_05 is the only difference from case 15, and the
                    // event is EVENT_WRITE_DAILY_REPORT.
                    Intent intent = IntentFactory.create(activity, IntelligentCreationActivity.class, bundle, "type", "TEXT_TAG_05");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_WRITE_DAILY_REPORT",
                        "EVENT_WRITE_DAILY_REPORT");
                }
                return;
            }
            case 18: {
                MainActivity activity = this.activity;
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // TEXT_TAG_07 reaches the same screen as TEXT_TAG_02 and TEXT_TAG_05, so that
                    // screen alone decides what each tag means.
                    Intent intent = IntentFactory.create(activity, IntelligentCreationActivity.class, bundle, "type", "TEXT_TAG_07");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_FRIENDS_PICTURE_COPYWRITING",
                        "EVENT_FRIENDS_PICTURE_COPYWRITING");
                }
                return;
            }
            // The LED screen also bypasses the gate and carries no extras or event.
            case 19: {
                MainActivity activity = this.activity;
                activity.startActivity(new Intent(activity, LEDActivity.class));
                return;
            }
            // This branch builds the Intent directly rather than through IntentFactory.create, so it passes an
            // empty bundle and no "type" extra; the receiving screen must not rely on one.
            case 20: {
                MainActivity activity = this.activity;
                // This tile is gated like the picker tiles, even though it skips
                // IntentFactory.create.
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(activity, AudioExtractActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // The event is still logged after the launch, like in the factory-built
                    // branches.
                    MobclickAgent.onEvent(activity, "EVENT_EXTRACT_AUDIO",
                        "EVENT_EXTRACT_AUDIO");
                }
                return;
            }
            // Any index outside 0 to 20 lands here, so a wrong index silently opens the video logo
            // removal screen instead of failing.
            default: {
                MainActivity activity = this.activity;
                // The default is gated too, so an out-of-range index opens nothing while
                // canUseFeature() is false.
                if (activity.canUseFeature()) {
                    Bundle bundle = new Bundle();
                    // VIDEO_TAG_CLEARLOGO differs from case 7's VIDEO_TAG_IMAGE_CLEARLOGO, and
                    // EVENT_VIDEO_CLEARLOGO differs from EVENT_SRC_CLEARLOGO, so video and image
                    // logo removal are launched and reported separately.
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type",
                        "VIDEO_TAG_CLEARLOGO");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_CLEARLOGO",
                        "EVENT_VIDEO_CLEARLOGO");
                }
                return;
            }
        }
    }
}
