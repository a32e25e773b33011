/*
 * Picks a timeline lane for a new effect or clip spanning start to end. The first existing lane in
 * which no item overlaps that span is reused; otherwise a new lane is appended. Effect lanes are
 * appended without limit. Video lanes skip the first lane in the search and are capped by device
 * memory, and null is returned at the cap.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.List;

/**
 * 时间线通道类
 */
@KeepOriginal
public final class TimelineLanes {

    /**
     * 查找或追加特效通道
     * 如果找到符合条件的特效通道，则返回该通道；否则，创建一个新的特效通道并返回
     * @param editor 视频剪辑对象
     * @param start 特效开始时间
     * @param end 特效结束时间
     * @return 返回找到的特效通道或新创建的特效通道，编辑器或时间线为空时返回null
     */
    public static HVEEffectLane findOrAppendEffectLane(HuaweiVideoEditor editor, long start, long end) {
        if (editor == null || editor.getTimeLine() == null) {
            return null;
        }
        //遍历所有的特效通道
        for (HVEEffectLane effectLane : editor.getTimeLine().getAllEffectLane()) {
            // Take an item spanning 1000–3000. It blocks a request for 2000–4000, because the
            // start falls inside it, and a request for 500–4000, because the request covers it. It
            // does not block 3000–5000, since spans that only touch at an end are allowed.
            boolean allowAppend = true;
            //遍历当前特效通道中的所有特效
            for (HVEEffect effect: effectLane.getEffects()) {
                //如果当前特效与要添加的特效时间有重叠
                if (start <= effect.getStartTime() && end >= effect.getEndTime() ||
                        start >= effect.getStartTime() && start < effect.getEndTime() ||
                        end > effect.getStartTime() && end <= effect.getEndTime()) {
                     allowAppend = false;
                     break;
                 }
            }
            //如果没有发生时间冲突，返回找到的特效通道
            if (allowAppend) {
                return effectLane;
            }
        }
        //如果没有符合条件的特效通道，创建一个新的特效通道并返回
        return editor.getTimeLine().appendEffectLane();
    }


    /**
     * 查找或追加视频通道
     * 根据传入的视频编辑器、开始时间、结束时间、应用，查找或者创建一个视频通道
     * @param editor 视频编辑器实例，不能为空
     * @param start 剪辑的开始时间
     * @param end 剪辑的结束时间
     * @param application 应用对象
     * @return 如果找到符合条件的视频通道，则返回该通道；否则，返回一个新的视频通道，如果通道数量已达上限，则返回null
     */
    public static HVEVideoLane findOrAppendVideoLane(HuaweiVideoEditor editor, long start, long end, Application application) {
        // The editor itself is not checked here, only its timeline and the application.
        if (editor.getTimeLine() == null || application == null) {
            return null;
        }
        //获取视频编辑器的时间轴中所有的视频通道
        List<HVEVideoLane> videoLanes = editor.getTimeLine().getAllVideoLane();
        //如果视频通道的数量大于1
        if (videoLanes.size() > 1) {
            //从第二条视频通道开始遍历
            for (int laneIndex = 1; laneIndex < videoLanes.size(); laneIndex++) {
                //获取当前遍历到的第laneIndex条视频通道
                HVEVideoLane videoLane = videoLanes.get(laneIndex);
                // Searching starts at index 1, so this loop never returns the first video lane.
                // With one lane or none, the search is skipped.
                boolean allowAppend = true;
                //遍历当前所有的视频片段
                for (HVEAsset asset : videoLane.getAssets()) {
                    //如果当前片段与指定的时间段有重叠，则不允许添加到该通道
                    if (start <= asset.getStartTime() && end >= asset.getEndTime() ||
                        start >= asset.getStartTime() && start < asset.getEndTime() ||
                        end > asset.getStartTime() && end <= asset.getEndTime()) {
                        allowAppend = false;
                        break;
                    }
                }
                //如果没有时间冲突，返回该视频通道
                if (allowAppend) {
                    return videoLane;
                }
            }
        }
        //获取活动管理器
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        //创建内存信息对象
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        //获取内存信息
        activityManager.getMemoryInfo(memoryInfo);
        //将内存信息从字节转换为MB
        long totalMemory = memoryInfo.totalMem >> 20;
        //记录设备的总内存
        SmartLog.d("MemoryInfoUtil", "isLowMemoryDevice: " + totalMemory + " MB");
        //设置可创建的最大轨道数
        int trackCountLimit = (int) totalMemory <= 4096 ? 4 : 7;
        //判断是否可以添加新的轨道
        boolean canAppend = editor.getTimeLine() != null && editor.getTimeLine().getAllVideoLane().size() < trackCountLimit;
        //如果轨道数量已达上限，则停止创建新的轨道
        if (!canAppend) {
            // The cap counts every video lane, the first included. totalMem shifted right by 20 is
            // in MB, so a 4096 MB device allows 4 lanes and a 6144 MB device allows 7. At the cap,
            // null is returned instead of a new lane.
            return null;
        } else {
            //追加一个新的视频通道
            return editor.getTimeLine().appendVideoLane();
        }
    }
}
