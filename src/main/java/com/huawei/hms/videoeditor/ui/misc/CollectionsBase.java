package com.huawei.hms.videoeditor.ui.misc;

import java.util.Locale;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

/**
 * Command builder of the split tool.
 */
public final class CollectionsBase {
    private CollectionsBase() {
    }

    /**
     * The part of inputPath from startMs to endMs, re-encoded to outputPath; with endMs at or
     * before startMs the part runs to the end of the video.
     */
    public static String[] buildSegmentationCommand(int startMs, int endMs, String inputPath, String outputPath) {
        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        cmd.append("-ss");
        cmd.append(String.format(Locale.US, "%.3f", startMs / 1000.0));
        if (endMs > startMs) {
            cmd.append("-t");
            cmd.append(String.format(Locale.US, "%.3f", (endMs - startMs) / 1000.0));
        }
        cmd.append("-i");
        cmd.append(inputPath);
        cmd.append("-vcodec");
        cmd.append("libx264");
        cmd.append("-acodec");
        cmd.append("aac");
        cmd.append("-preset");
        cmd.append("superfast");
        cmd.append("-y");
        cmd.append(outputPath);
        return cmd.build();
    }
}
