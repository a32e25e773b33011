/*
 * Routes clicks from many screens and dialogs through one listener. Each instance pairs a selector
 * with a target object, and onClick casts the target to the type that selector's branch expects,
 * then runs that screen's action. Actions include dismissing dialogs, finishing activities,
 * starting activities, exporting edited video at 1920 by 1080, toggling timeline playback and
 * launching a background search coroutine. Several branches share the static ToastUtils.toast,
 * creating it on first use and afterwards only changing its text. Two branches gate a feature on a
 * usage counter and the stored login status before offering a reward ad dialog.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.sdk.HVEExportManager;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty;
import com.solvalin.videoextract.adapter.TextBubblesAdapter;
import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.bean._MediaInfo;
import com.solvalin.videoextract.databinding.DialogCustomResolutionBinding;
import com.solvalin.videoextract.tools.LiveDataBus;
import com.solvalin.videoextract.tools.view.ConfirmDialog;
import com.solvalin.videoextract.tools.view.CustomResolutionDialog;
import com.solvalin.videoextract.tools.view.HelpDialog;
import com.solvalin.videoextract.tools.view.HintDialog;
import com.solvalin.videoextract.tools.view.SecrecyDialog;
import com.solvalin.videoextract.tools.view.selectXieYiDialog;
import com.solvalin.videoextract.ui.AgentWebActivity;
import com.solvalin.videoextract.ui.FeedBackActivity;
import com.solvalin.videoextract.ui.MindActivity;
import com.solvalin.videoextract.ui.ProhibitedWordDetectionActivity;
import com.solvalin.videoextract.ui.WorkAudioFragment;
import com.solvalin.videoextract.ui.WorkFileListActivity;
import com.solvalin.videoextract.ui.WorkImageFragment;
import com.solvalin.videoextract.ui.WorkVideoMultipleListActivity;
import com.solvalin.videoextract.ui.WorksAudioListActivity;
import com.solvalin.videoextract.ui.WorksFileListBatchActivity;
import com.solvalin.videoextract.ui.huawei.FilterPanelActivity;
import com.solvalin.videoextract.ui.huawei.VideoDaoHwActivity;
import com.solvalin.videoextract.ui.huawei.VideoProportionActivity;
import com.solvalin.videoextract.ui.huawei.fragment.EditTextBubblesFragment;
import com.solvalin.videoextract.ui.huawei.fragment.VolumePanelFragment;
import com.solvalin.videoextract.ui.image.ImageClearLogoActivity;
import com.solvalin.videoextract.ui.image.ShowImageListActivity;
import com.solvalin.videoextract.ui.image.SrcListActivity;
import com.solvalin.videoextract.ui.video.SearchVideoActivity;
import com.solvalin.videoextract.ui.video.VideoAddSrcActivity;
import com.xiaoyin.nowatermk.R;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * One class serves many unrelated views, so the pairing of selector and target chosen at
 * construction is the only thing that ties a click to its screen.
 */
public final class ClickDelegate
  implements View.OnClickListener
{
    // Selects which click action runs for the target.
    public final int $selector;
    
    /**
     * The runtime type must match the cast in the selector's branch, or onClick throws a
     * ClassCastException through rethrow.
     */
    public final Object target;
    
    /**
     * Nothing is checked here, so a wrong selector and target pair only fails when the view is
     * clicked.
     */
    public ClickDelegate(int selector, Object target)
    {
        this.$selector = selector;
        this.target = target;
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }
    
    @Override
    public final void onClick(View view)
    {
        // Any throwable from an action, including a failed cast or a null listener, propagates
        // unchanged through rethrow rather than wrapped.
        try
        {
            switch ($selector)
            {
                // Any selector not matched by a case below, including 0 and negative values, lands
                // here and opens the system content picker limited to images; the pick returns to
                // the activity's onActivityResult under request code 521, which that method has to
                // match.
                default:
                {
                    VideoAddSrcActivity activity = (VideoAddSrcActivity)target;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, 521);
                    break;
                }
                case 28:
                {
                    SearchVideoActivity activity = (SearchVideoActivity)target;
                    // The same button starts and stops a search, so while one is running a click
                    // only ends it.
                    if (activity.isSearching)
                    {
                        activity.onSearchFinished();
                    }
                    else
                    {
                        CharSequence text = activity.getBinding().etText.getText();
                        // An empty query does nothing, leaving the list, the button label and any
                        // running job untouched.
                        if (text.length() > 0)
                        {
                            activity.isSearching = true;
                            ArrayList<_MediaInfo> results = activity.mData;
                            // Results are cleared and resubmitted so the list empties at once,
                            // before the first new match arrives; the adapter gets a copy, as the walk adds
                            // each match to both lists.
                            results.clear();
                            BaseQuickAdapter adapter = activity.mAdapter;
                            adapter.submitList(new ArrayList<>(results));
                            activity.mAdapter.notifyDataSetChanged();
                            // Relabelling the button together with isSearching set to true makes
                            // the next click take the stop branch above.
                            activity.getBinding().btnSearch.setText("停止搜索");
                            String keyword = activity.getBinding().etText.getText().toString();
                            Job searchJob = activity.searchJob;
                            // A job left from an earlier search is cancelled before the new one is
                            // launched.
                            if (searchJob != null) {
                                searchJob.cancel(null);
                            }
                            // The search runs in a new scope on the IO dispatcher that is not tied
                            // to the activity lifecycle; the job is stored so the next search
                            // click can cancel it.
                            activity.searchJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchVideoTask(activity, keyword, null));
                        }
                    }
                    break;
                }
                case 27:
                {
                    ShowImageListActivity activity = (ShowImageListActivity)target;
                    // This click only shows the confirmation; deletion is left to
                    // DeleteImageListener when the user confirms.
                    new ConfirmDialog(activity, new DeleteImageListener(activity)).showConfirmDialog("提示", "删除后不可再操作!", "确定");
                    break;
                }
                case 26:
                {
                    ImageClearLogoActivity activity = (ImageClearLogoActivity)target;
                    // VIP status comes from the stored LoginSatus string compared case-sensitively
                    // with UserIsVip; any other value, including the default UserNotLogin, counts
                    // as not VIP.
                    boolean notVip = !StringsKt.equals(ConfigStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
                    int count = CounterUtils.getCount("VIDEO_TAG_IMAGE_CLEARLOGO");
                    Integer maxTimes = ConfigStore.getInt("MAX_TIMES");
                    // The limit is MAX_TIMES or 2 when unset: for example with count 2 and no
                    // stored limit a non-VIP user gets the reward ad dialog, while a VIP or a
                    // count of 1 goes straight to removeWatermark. This click only reads the
                    // counter.
                    if (count >= (maxTimes != null ? maxTimes.intValue() : 2) && notVip) {
                        // The counter key read above and a second key with a _WT suffix are both
                        // passed on, with ClearLogoCallback holding the activity.
                        new RewardAdDialog(activity, "VIDEO_TAG_IMAGE_CLEARLOGO_WT", "VIDEO_TAG_IMAGE_CLEARLOGO", new ImageClearLogoActivity.ClearLogoCallback(activity));
                    } else {
                        activity.removeWatermark();
                    }
                    break;
                }
                // Any android.app.Dialog works as the target here, unlike the typed dialog cases
                // further down.
                case 25: 
                    ((android.app.Dialog)target).dismiss();
                    break;
                case 24:
                {
                    VolumePanelFragment fragment = (VolumePanelFragment)target;
                    HuaweiVideoEditor editor = EditorManager.Holder.instance.getEditor();
                    // Without a live editor nothing happens: the panel stays attached and no isVol
                    // value is posted.
                    if (editor != null)
                    {
                        // Playback is paused before the panel is removed.
                        editor.pauseTimeLine();
                        FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
                        transaction.remove(fragment);
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity has saved its state, where a plain commit would throw.
                        transaction.commitAllowingStateLoss();
                        // False is posted to the sticky isVol channel only after the removal has
                        // been committed.
                        LiveDataBus.INSTANCE.getStickyLiveData("isVol").postValue(Boolean.FALSE);
                    }
                    break;
                }
                case 23:
                {
                    EditTextBubblesFragment fragment = (EditTextBubblesFragment)target;
                    View localView = fragment.headerLayout;
                    // Resets the header to the edit_text_style_shape background and clears the
                    // selected bubble word, undoing the current bubble selection.
                    localView.setBackground(fragment.requireActivity().getResources().getDrawable(R.drawable.edit_text_style_shape));
                    EditTextBubblesFragment.setBubbleWordForSelected("");
                    TextBubblesAdapter adapter = fragment.adapter;
                    // The old position is read before it is set to -1, so only that one row is
                    // redrawn; with nothing selected, -1, no row is notified.
                    int position = adapter.selectedPosition;
                    fragment.adapter.selectedPosition = -1;
                    if (position != -1)
                    {
                        fragment.adapter.notifyItemChanged(position);
                    }
                    break;
                }
                case 22:
                {
                    VideoProportionActivity activity = (VideoProportionActivity)target;
                    // The loading indicator is shown before the export starts; the output path
                    // goes to ExportVideoCallback together with the activity.
                    activity.showLoading("正在操作中...");
                    String videoPath = activity.videoPath;
                    // The output name reuses the source's extension; String.valueOf turns a null
                    // extension into the text null rather than throwing.
                    String outputPath = MediaInfoUtils.saveVideoToDcim(activity, String.valueOf(MediaInfoUtils.getFileExtension(videoPath)), "画布比例");
                    // Export size is fixed at 1920 by 1080 whatever the source size or chosen
                    // ratio.
                    HVEVideoProperty property = new HVEVideoProperty(1920, 1080);
                    new HVEExportManager().exportVideo(activity.editor, new VideoProportionActivity.ExportVideoCallback(activity, outputPath), property, outputPath);
                    break;
                }
                case 21:
                {
                    VideoDaoHwActivity activity = (VideoDaoHwActivity)target;
                    // XOR with true flips the play state first, so everything below acts on the
                    // new state, including the selected look of the play button.
                    activity.isPlaying ^= true;
                    activity.getBinding().viewPlays.setSelected(activity.isPlaying);
                    Long currentTime = activity.currentTime;
                    HuaweiVideoEditor editor = activity.editor;
                    long totalDuration = editor.getTimeLine().getDuration();
                    // A position exactly at the timeline's duration is reset to 0; the 33 ms check
                    // below measures against activity.duration instead.
                    if ((currentTime != null) && (currentTime.longValue() == totalDuration)) {
                        activity.currentTime = 0L;
                    }
                    if (activity.isPlaying)
                    {
                        long duration = activity.duration;
                        Long position = activity.currentTime;
                        // Restarts from 0 when less than 33 ms remain before the end, so a play
                        // click close to the end still plays something. A null currentTime also
                        // starts from 0.
                        if (position == null || duration - position < 33L) {
                            activity.currentTime = 0L;
                        }
                        HuaweiVideoEditor playEditor = activity.editor;
                        Long seekTime = activity.currentTime;
                        // Playing resumes through a seek to the stored position, with SeekCallback
                        // given the activity; the break keeps the pause below for the paused state
                        // only.
                        playEditor.seekTimeLine(seekTime.longValue(), new SeekCallback(activity));
                        break;
                    }
                    activity.editor.pauseTimeLine();
                    break;
                }
                case 20:
                {
                    FilterPanelActivity activity = (FilterPanelActivity)target;
                    activity.showLoading("正在操作中...");
                    // Unlike the ratio export, the output entry is first inserted into MediaStore
                    // and then resolved to a file path, and a null path becomes the text null.
                    String outputPath = String.valueOf(PathHelper.getPath(activity, FileNameUtils.insertVideoToMediaStore(activity, "视频滤镜")));
                    HVEVideoProperty property = new HVEVideoProperty(1920, 1080);
                    new HVEExportManager().exportVideo(activity.videoEditor, new FilterPanelActivity.ExportVideoCallback(activity, outputPath), property, outputPath);
                    break;
                }
                case 19:
                {
                    WorksFileListBatchActivity activity = (WorksFileListBatchActivity)target;
                    // The batch delete dialog opens only when at least one item is selected;
                    // otherwise a centred toast reports that nothing is selected.
                    if (activity.getSelectedList().size() > 0)
                    {
                        new ConfirmDialog(activity, new WorksFileListBatchActivity.BatchDeleteListener(activity)).showConfirmDialog("提示", "删除选中作品,删除后不可再操作!", "确定");
                    }
                    else
                    {
                        // ToastUtils.toast is one shared instance: created with the first caller's
                        // context, later calls from any screen only replace its text and gravity
                        // before showing it.
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            ToastUtils.toast = Toast.makeText(activity, "暂未选择任何作品", Toast.LENGTH_SHORT);
                        } else {
                            toast.setText("暂未选择任何作品");
                        }
                        ToastUtils.toast.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.toast.show();
                    }
                    break;
                }
                case 18:
                {
                    WorkVideoMultipleListActivity activity = (WorkVideoMultipleListActivity)target;
                    // Same flow as the batch file case above, but keyed on getSelectedItems and
                    // DeleteConfirmListener.
                    if (activity.getSelectedItems().size() > 0)
                    {
                        new ConfirmDialog(activity, new WorkVideoMultipleListActivity.DeleteConfirmListener(activity)).showConfirmDialog("提示", "删除选中作品,删除后不可再操作!", "确定");
                    }
                    else
                    {
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            ToastUtils.toast = Toast.makeText(activity, "暂未选择任何作品", Toast.LENGTH_SHORT);
                        } else {
                            toast.setText("暂未选择任何作品");
                        }
                        ToastUtils.toast.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.toast.show();
                    }
                    break;
                }
                case 17:
                {
                    WorkImageFragment fragment = (WorkImageFragment)target;
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached, so the click fails there instead of opening the list.
                    Context context = fragment.requireActivity();
                    context.startActivity(new Intent(context, SrcListActivity.class));
                    break;
                }
                case 16:
                {
                    WorkFileListActivity activity = (WorkFileListActivity)target;
                    // Opens the batch selection screen for the file list; delete handling there
                    // uses the selector 19 branch above.
                    activity.startActivity(new Intent(activity, WorksFileListBatchActivity.class));
                    break;
                }
                case 15:
                {
                    WorkAudioFragment fragment = (WorkAudioFragment)target;
                    Context context = fragment.requireActivity();
                    context.startActivity(new Intent(context, WorksAudioListActivity.class));
                    break;
                }
                case 14:
                {
                    ProhibitedWordDetectionActivity activity = (ProhibitedWordDetectionActivity)target;
                    // Input is checked in order: empty first, then more than 7000 characters, so
                    // only text of 1 to 7000 characters reaches the usage gate below.
                    if (activity.getBinding().viewFeed.getText().toString().length() == 0)
                    {
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            ToastUtils.toast = Toast.makeText(activity, "检测内容不能为空！！", Toast.LENGTH_LONG);
                        } else {
                            toast.setText("检测内容不能为空！！");
                        }
                        // The offset is 64 dp converted to pixels
                        // and rounded; for example, density 2.0 gives 128 px.
                        ToastUtils.toast.setGravity(Gravity.BOTTOM, 0, (int)(activity.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                        ToastUtils.toast.show();
                    }
                    else if (activity.getBinding().viewFeed.getText().toString().length() > 7000)
                    {
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            ToastUtils.toast = Toast.makeText(activity, "检测内容字数不能超过7000！！", Toast.LENGTH_LONG);
                        } else {
                            toast.setText("检测内容字数不能超过7000！！");
                        }
                        ToastUtils.toast.setGravity(Gravity.BOTTOM, 0, (int)(activity.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                        ToastUtils.toast.show();
                    }
                    else
                    {
                        // Same gate as the logo removal case, counted under
                        // VIDEO_TAG_PROHIBITEDWORD: under the limit, or for a VIP, detection
                        // starts at once.
                        boolean notVip = !StringsKt.equals(ConfigStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
                        int count = CounterUtils.getCount("VIDEO_TAG_PROHIBITEDWORD");
                        Integer maxTimes = ConfigStore.getInt("MAX_TIMES");
                        if (count >= (maxTimes != null ? maxTimes.intValue() : 2) && notVip) {
                            new RewardAdDialog(activity, "VIDEO_TAG_PROHIBITEDWORD_WT", "VIDEO_TAG_PROHIBITEDWORD", new ProhibitedWordDetectionActivity.DialogListener(activity));
                        } else {
                            activity.startDetection();
                        }
                    }
                    break;
                }
                case 13:
                {
                    MindActivity activity = (MindActivity)target;
                    // Back first steps through the web view's history and finishes the activity
                    // only when no earlier page is left.
                    if (activity.getBinding().webView.canGoBack()) {
                        activity.getBinding().webView.goBack();
                    } else {
                        activity.finish();
                    }
                    break;
                }
                case 12:
                {
                    FeedBackActivity activity = (FeedBackActivity)target;
                    CharSequence localCharSequence = activity.getBinding().viewFeed.getText();
                    // Only an empty field blocks submission; text made only of spaces passes and
                    // is submitted.
                    if (localCharSequence.length() == 0)
                    {
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            ToastUtils.toast = Toast.makeText(activity, "暂未输入意见!", Toast.LENGTH_LONG);
                        } else {
                            toast.setText("暂未输入意见!");
                        }
                        ToastUtils.toast.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.toast.show();
                        break;
                    }
                    // The loading indicator is shown before submitFeedback is called.
                    activity.showLoading("意见提交中...");
                    activity.submitFeedback();

                    break;
                }
                case 11:
                {
                    AgentWebActivity activity = (AgentWebActivity)target;
                    AgentWeb agentWeb = activity.getAgentWeb();
                    // When the page can go back, the EventHandler stored on the AgentWeb is built
                    // on the first such click and reused afterwards; with no history left the
                    // activity finishes.
                    if (agentWeb.b.j.canGoBack())
                    {
                        if (agentWeb.e == null)
                        {
                            WebView localWebView = agentWeb.b.j;
                            AgentWeb.EventInterceptor interceptor = null;
                            // A cached interceptor is preferred; otherwise m is used and cached
                            // when it is an IVideo, and if neither applies the handler is built
                            // with a null interceptor.
                            AgentWeb.EventInterceptor callback = agentWeb.q;
                            if (callback != null)
                            {
                                interceptor = callback;
                            }
                            else if (agentWeb.m instanceof AgentWeb.IVideo)
                            {
                                interceptor = (AgentWeb.EventInterceptor)agentWeb.m;
                                agentWeb.q = interceptor;
                            }
                            agentWeb.e = new AgentWeb.EventHandler(localWebView, interceptor);
                        }
                        agentWeb.e.g();
                    }
                    else
                    {
                        activity.finish();
                    }
                    break;
                }
                case 10:
                {
                    selectXieYiDialog dialog = (selectXieYiDialog)target;
                    // The listener runs before dismiss; a null listener throws here, so the dialog
                    // stays open.
                    dialog.listener.onAgree();
                    dialog.dismiss();
                    break;
                }
                case 9: 
                    ((RewardAdDialog)target).dialog.dismiss();
                    break;
                case 8: 
                    ((LoadingDialog)target).dismiss();
                    break;
                case 7:
                {
                    SecrecyDialog dialog = (SecrecyDialog)target;
                    dialog.listener.onAgree();
                    dialog.dismiss();
                    break;
                }
                case 6: 
                    ((HintDialog)target).dismiss();
                    break;
                case 5: 
                    ((HelpDialog)target).dismiss();
                    break;
                case 4:
                {
                    CustomResolutionDialog dialog = (CustomResolutionDialog)target;
                    CustomResolutionDialog.ResolutionListener listener = dialog.listener;
                    // Width and height reach the listener as raw text, not parsed or range-checked
                    // here; the dialog closes whether or not a listener is set.
                    if (listener != null)
                    {
                        DialogCustomResolutionBinding binding = dialog.getBinding();
                        listener.onResolutionConfirmed(binding.edtW.getText().toString(), binding.edtH.getText().toString());
                    }
                    dialog.dismiss();
                    break;
                }
                case 3:
                {
                    ConfirmDialog dialog = (ConfirmDialog)target;
                    ConfirmDialog.ConfirmListener listener = dialog.listener;
                    // Unlike the agreement dialogs, a null listener is tolerated and the dialog
                    // simply closes.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dialog.dismiss();
                    break;
                }
                case 2: 
                    ((AddTextDialog)target).dialog.dismiss();
                    break;
                case 1: 
                    ((BaseActivityKt)target).finish();
                    break;
            }
        }
        catch (Throwable throwable)
        {
            // rethrow never returns; the throw keyword only tells the compiler that this branch
            // ends here.
            throw rethrow(throwable);
        }
    }
}
