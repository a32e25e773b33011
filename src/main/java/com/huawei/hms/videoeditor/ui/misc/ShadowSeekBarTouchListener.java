/*
 * On a touch of the shadow seek bar, re-enables scrolling of the holder's view pager.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment;
import com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar;

public final class ShadowSeekBarTouchListener implements MySeekBar.OnTouchListener {
    public final int type;
    public final EditTextStyleFragment.ViewPagerAdapter.ShadowColorHolder viewHolder;

    public ShadowSeekBarTouchListener(EditTextStyleFragment.ViewPagerAdapter.ShadowColorHolder shadowColorHolder, int i) {
        this.type = i;
        this.viewHolder = shadowColorHolder;
    }

    @Override
    public final void onTouch(boolean z) {
        // Both branches do the same thing, so neither type nor the touch flag z changes the
        // result.
        switch (this.type) {
            case 0:
                this.viewHolder.viewPager.setScrollEnabled(true);
                return;
            default:
                this.viewHolder.viewPager.setScrollEnabled(true);
                return;
        }
    }
}
