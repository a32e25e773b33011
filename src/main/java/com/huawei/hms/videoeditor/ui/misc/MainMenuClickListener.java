/*
 * Routes taps on the main menu to feature screens; each instance serves one entry, chosen by its
 * final mode field. Most entries follow the same sequence: ask activity.checkAccess(), and only if
 * it passes build an empty Bundle, get an Intent from IntentFactory.create with the target class,
 * a "type" key and a tag value, copy the bundle in with putExtras, start the activity and then log
 * a MobclickAgent event. Modes 0, 11 and 19 skip both the access check and the event. The tag
 * string is what lets one target class, such as VideoListActivity, serve many different entries.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvalin.videoextract.ui.CopyExtractionActivity;
import com.solvalin.videoextract.ui.HotListActivity;
import com.solvalin.videoextract.ui.MainActivity;
import com.solvalin.videoextract.ui.PersonActivity;
import com.solvalin.videoextract.ui.text.IntelligentCreationActivity;
import com.solvalin.videoextract.ui.video.VideoExtractActivity;
import com.solvalin.videoextract.ui.video.VideoListActivity;
import com.solvalin.videoextract.ui.video.VideoMultipleListActivity;
import com.umeng.analytics.MobclickAgent;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Acts both as the Context for every Intent and as the object whose checkAccess gates most
     * entries.
     */
    public final MainActivity activity;
    // selects which menu entry this listener opens
    public final int mode;

    public MainMenuClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MainActivity activity = this.activity;
        // Modes 0 to 20 each have their own case, and any other value, negatives included, falls
        // to default and opens cut size. A new entry therefore needs its own case, or it will
        // silently open the cut-size screen.
        switch (mode) {
            // A bare intent is used here: no type extra, no access check and no analytics event.
            case 0: {
                activity.startActivity(new Intent(activity, PersonActivity.class));
                return;
            }
            case 1: {
                // When checkAccess returns false, the case returns with no navigation and no
                // event; anything the user sees then comes from checkAccess itself.
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_ADDLOGO");
                    // putExtras copies the bundle's contents at this point, so the bundle must be
                    // filled before this call for its values to reach the new screen.
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // The event is logged only after startActivity returns, so a launch that
                    // throws records nothing.
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_ADDLOGO", "EVENT_VIDEO_ADDLOGO");
                }
                return;
            }
            case 2: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_ADDAUDIO");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_ADD_AUDIO", "EVENT_VIDEO_ADD_AUDIO");
                }
                return;
            }
            // The tag VIDEO_TAG_XUANZ is reported under the event EVENT_VIDEO_ROTATE, so analytics
            // and tag names do not match here.
            case 3: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_XUANZ");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_ROTATE", "EVENT_VIDEO_ROTATE");
                }
                return;
            }
            case 4: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_ZIP");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_ZIP", "EVENT_VIDEO_ZIP");
                }
                return;
            }
            case 5: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_MIRROR");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_MIRROR", "EVENT_VIDEO_MIRROR");
                }
                return;
            }
            // The tag VIDEO_TAG_DAO is reported as EVENT_VIDEO_BACK.
            case 6: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_DAO");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_BACK", "EVENT_VIDEO_BACK");
                }
                return;
            }
            case 7: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_GIF");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_GIF", "EVENT_VIDEO_GIF");
                }
                return;
            }
            case 8: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_CANVAS");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_CANVAS", "EVENT_VIDEO_CANVAS");
                }
                return;
            }
            // VIDEO_TAG_SEGMENTATION is reported as EVENT_VIDEO_DIVISION; the separate
            // VIDEO_TAG_DIVISION tag belongs to case 19, which logs no event.
            case 9: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_SEGMENTATION");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_DIVISION", "EVENT_VIDEO_DIVISION");
                }
                return;
            }
            // VIDEO_TAG_ADJUST is reported as EVENT_VIDEO_REMOVAL.
            case 10: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_ADJUST");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_REMOVAL", "EVENT_VIDEO_REMOVAL");
                }
                return;
            }
            // This is the only entry that opens VideoMultipleListActivity. Like modes 0 and 19, it
            // runs without the access check and logs no event.
            case 11: {
                Bundle bundle = new Bundle();
                Intent intent = IntentFactory.create(activity, VideoMultipleListActivity.class, bundle, "type", "VIDEO_TAG_MERGE_VIDEO");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            case 12: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_EFFECTPANEL");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_EFFECTS", "EVENT_VIDEO_EFFECTS");
                }
                return;
            }
            // Modes 13 and 14 leave the video list screens for HotListActivity and
            // CopyExtractionActivity, and both keep the usual gate and event.
            case 13: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, HotListActivity.class, bundle, "type", "VIDEO_TAG_HOT");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_HOT_LIST_AGGREGATION", "EVENT_HOT_LIST_AGGREGATION");
                }
                return;
            }
            case 14: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, CopyExtractionActivity.class, bundle, "type", "VIDEO_TAG_PROHIBITEDWORD");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_COPY_EXTRACTION", "EVENT_COPY_EXTRACTION");
                }
                return;
            }
            // Modes 15 to 18 all open IntelligentCreationActivity and differ only in their tag
            // (TEXT_TAG_01, 03, 04 and 06) and their event. Tags 02 and 05 are not reachable from
            // this listener.
            case 15: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, IntelligentCreationActivity.class, bundle, "type", "TEXT_TAG_01");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_HOROSCOPE_FORTUNE", "EVENT_HOROSCOPE_FORTUNE");
                }
                return;
            }
            case 16: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, IntelligentCreationActivity.class, bundle, "type", "TEXT_TAG_03");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_PRODUCT_DESCRIPTION", "EVENT_PRODUCT_DESCRIPTION");
                }
                return;
            }
            case 17: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, IntelligentCreationActivity.class, bundle, "type", "TEXT_TAG_04");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_XIAOHONGSHU_SEEDING_NOTES", "EVENT_XIAOHONGSHU_SEEDING_NOTES");
                }
                return;
            }
            case 18: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, IntelligentCreationActivity.class, bundle, "type", "TEXT_TAG_06");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_SPECIAL_PRODUCTION", "EVENT_SPECIAL_PRODUCTION");
                }
                return;
            }
            // This case opens the same list screen as most entries but with VIDEO_TAG_DIVISION,
            // and it skips both checkAccess and the event.
            case 19: {
                Bundle bundle = new Bundle();
                Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_DIVISION");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            // This case opens VideoExtractActivity, the screen whose results ExtractResultTask
            // later shows, behind the usual gate.
            case 20: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoExtractActivity.class, bundle, "type", "VIDEO_TAG_EXTRACT");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_EXTRACT_VIDEO", "EVENT_EXTRACT_VIDEO");
                }
                return;
            }
            // Default doubles as the cut-size entry, so any unexpected mode value opens this
            // screen rather than doing nothing. It still requires checkAccess and logs
            // EVENT_VIDEO_CUT_SIZE.
            default: {
                if (activity.checkAccess()) {
                    Bundle bundle = new Bundle();
                    Intent intent = IntentFactory.create(activity, VideoListActivity.class, bundle, "type", "VIDEO_TAG_CUTSIZE");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    MobclickAgent.onEvent(activity, "EVENT_VIDEO_CUT_SIZE", "EVENT_VIDEO_CUT_SIZE");
                }
                return;
            }
        }
    }
}
