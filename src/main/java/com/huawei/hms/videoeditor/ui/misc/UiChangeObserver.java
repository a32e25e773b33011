/*
 * One observer class serves several screens: the constructor stores a type code and a target
 * screen, and onChanged casts the target to the class that code expects and updates it. Most cases
 * reload a media list from a fixed directory and refresh an adapter or empty view; others choose
 * between payment and a VIP refresh after login, stop audio playback, toggle two controls on
 * VideoPipActivity, switch two views, pass on a selected id, or load a link. A type code paired
 * with a target of the wrong class fails with ClassCastException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.bean.LoginBean;
import com.solvalin.videoextract.bean._MediaInfo;
import com.solvalin.videoextract.databinding.ActivityVideoStepHwBinding;
import com.solvalin.videoextract.ui.PayVipActivity;
import com.solvalin.videoextract.ui.WorkAudioFragment;
import com.solvalin.videoextract.ui.WorkFileListActivity;
import com.solvalin.videoextract.ui.WorkImageFragment;
import com.solvalin.videoextract.ui.WorksAudioListActivity;
import com.solvalin.videoextract.ui.huawei.VideoPipActivity;
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity;
import com.solvalin.videoextract.ui.huawei.fragment.VolumePanelFragment;
import com.solvalin.videoextract.ui.image.SrcListActivity;
import com.solvalin.videoextract.ui.video.VideoExtractActivity;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;

/** Shared observer whose behaviour is selected by {@link #type}. */
public final class UiChangeObserver implements Observer<Object> {
    public final Object target;
    /**
     * Selects the case in onChanged: codes 0 to 8 each expect one target class, and any other
     * value falls to the default, which expects a VideoExtractActivity.
     */
    public final int type;

    public UiChangeObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                PayVipActivity payVipActivity = (PayVipActivity) obj2;
                MMKV mmkv = ConfigStore.mmkv;
                LoginBean loginBean = (mmkv != null ? ConfigStore.getParcelable() : null);
                // The saved login's member id becomes the screen's user id before payment or a
                // refresh is chosen.
                payVipActivity.userId = loginBean.getMemberId();

                Boolean payAfterLogin = payVipActivity.payAfterLogin;
                // The Boolean is unboxed here, so it must be set; true goes straight to payment,
                // false only refreshes VIP info.
                if (payAfterLogin) {
                    payVipActivity.startPay();
                } else {
                    payVipActivity.refreshVipInfo();
                }
                return;
            }
            case 1: {
                WorkAudioFragment workAudioFragment = (WorkAudioFragment) obj2;
                MediaPlayer mediaPlayer = workAudioFragment.mediaPlayer;
                // Only a playing player is touched: the row's play flag is cleared and the row
                // redrawn before playingPosition becomes -1, since both steps need the old index.
                if (mediaPlayer != null && mediaPlayer.isPlaying() && workAudioFragment.mediaPlayer != null) {
                    ((_MediaInfo) workAudioFragment.audioList.get(workAudioFragment.playingPosition)).setPlay(false);
                    RecyclerView.Adapter adapter = workAudioFragment.adapter;
                    adapter.notifyItemChanged(workAudioFragment.playingPosition);
                    workAudioFragment.playingPosition = -1;
                    MediaPlayer player = workAudioFragment.mediaPlayer;
                    player.stop();
                }
                return;
            }
            case 2: {
                WorkFileListActivity workFileListActivity = (WorkFileListActivity) obj2;
                // The old list is emptied and then replaced by a newly built list, sorted by
                // MediaInfoComparator(2) before the adapter gets it.
                workFileListActivity.mediaList.clear();
                workFileListActivity.mediaList =
                        MediaLoader.queryFilesInDir(workFileListActivity, AppPaths.FILE_DIR);
                Collections.sort(workFileListActivity.mediaList, new MediaInfoComparator(2));
                BaseQuickAdapter adapter = workFileListActivity.adapter;
                adapter.submitList(workFileListActivity.mediaList);
                RecyclerView.Adapter recyclerAdapter = workFileListActivity.adapter;
                recyclerAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                WorkImageFragment workImageFragment = (WorkImageFragment) obj2;
                ArrayList imageList = workImageFragment.mediaList;
                // The list is cleared and refilled in place rather than replaced, and the adapter
                // is notified only when one exists.
                imageList.clear();
                FragmentActivity activity = workImageFragment.requireActivity();
                imageList.addAll(MediaLoader.queryImages(activity, AppPaths.IMAGE_DIR));
                RecyclerView.Adapter recyclerAdapter = workImageFragment.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
                BaseQuickAdapter adapter = workImageFragment.adapter;
                // The empty placeholder shows only when
                // the adapter has no items.
                if (adapter.getItemCount() == 0) {
                    workImageFragment.getBinding().viewEmpty.empty.setVisibility(View.VISIBLE);
                } else {
                    workImageFragment.getBinding().viewEmpty.empty.setVisibility(View.GONE);
                }
                return;
            }
            case 4: {
                WorksAudioListActivity worksAudioListActivity = (WorksAudioListActivity) obj2;
                ArrayList audioList = worksAudioListActivity.mediaList;
                audioList.clear();
                // Same in-place reload as the image screens, but the adapter is notified without a
                // null check and no empty view is updated.
                audioList.addAll(MediaLoader.queryAudio(worksAudioListActivity, AppPaths.AUDIO_DIR));

                RecyclerView.Adapter adapter = worksAudioListActivity.adapter;
                adapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                VideoPipActivity videoPipActivity = (VideoPipActivity) obj2;
                // The observed value must be an ArrayList for this case.
                ArrayList list = (ArrayList) obj;
                Log.i("=====", "asdasd");
                ArrayList pipList = videoPipActivity.pipList;
                pipList.clear();
                pipList.addAll(list);
                // Both controls show only while the list has entries, e.g. one item shows them and
                // an empty list hides both.
                if (pipList.size() > 0) {
                    videoPipActivity.getBinding().delPip.setVisibility(View.VISIBLE);
                    videoPipActivity.getBinding().tvVol.setVisibility(View.VISIBLE);
                } else {
                    videoPipActivity.getBinding().delPip.setVisibility(View.GONE);
                    videoPipActivity.getBinding().tvVol.setVisibility(View.GONE);
                }
                return;
            }
            case 6: {
                // Shows changui and hides quxian whatever value arrives.
                BaseActivityKt baseActivityKt = (VideoStepHwActivity) obj2;
                ((ActivityVideoStepHwBinding) baseActivityKt.getBinding()).changui.setVisibility(View.VISIBLE);
                ((ActivityVideoStepHwBinding) baseActivityKt.getBinding()).quxian.setVisibility(View.GONE);
                return;
            }
            case 7: {
                VolumePanelFragment volumePanelFragment = (VolumePanelFragment) obj2;
                // The observed value is cast to a String id and handed over unchanged.
                volumePanelFragment.setSelectedUuid((String) obj);
                return;
            }
            case 8: {
                SrcListActivity srcListActivity = (SrcListActivity) obj2;
                ArrayList imageList = srcListActivity.getMediaList();
                imageList.clear();
                // Mirrors case 3, but loads images through MediaLoader.INSTANCE and reaches list,
                // adapter and binding through getters.
                imageList.addAll(MediaLoader.INSTANCE.queryImages(srcListActivity, AppPaths.IMAGE_DIR));
                RecyclerView.Adapter recyclerAdapter = srcListActivity.getAdapter();
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
                BaseQuickAdapter adapter = srcListActivity.getAdapter();
                if (adapter.getItemCount() == 0) {
                    srcListActivity.getBinding().viewEmpty.empty.setVisibility(View.VISIBLE);
                } else {
                    srcListActivity.getBinding().viewEmpty.empty.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                VideoExtractActivity videoExtractActivity = (VideoExtractActivity) obj2;
                String str = (String) obj;
                // The link is stored first, then shown in both edit fields, and the stored value
                // is read back to start getVideo.
                videoExtractActivity.setPendingLink(str);
                videoExtractActivity.getBinding().viewEdLink.setText(str);
                videoExtractActivity.getBinding().viewEdLinkMore.setText(str);
                videoExtractActivity.getVideo(videoExtractActivity.getPendingLink());
                return;
            }
        }
    }
}
