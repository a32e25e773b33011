/*
 * The only method returns an argument array ready for RxFFmpeg and keeps no state between calls.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Locale;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

/**
 * Command builder of the split tool.
 */
public final class SystemDnsResolver {
    private SystemDnsResolver() {
    }

    /** The part of inputPath that starts at startMs and lasts durationMs, re-encoded to outputPath. */
    public static String[] buildSegmentCommand(int startMs, int durationMs, String inputPath, String outputPath) {
        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        // Putting -ss before -i seeks the input, so decoding starts near the cut point instead of
        // at the start of the file.
        cmd.append("-ss");
        // Milliseconds become seconds with three decimals, so 1500 gives 1.500; Locale.US keeps
        // the decimal point a dot.
        cmd.append(String.format(Locale.US, "%.3f", startMs / 1000.0));
        cmd.append("-t");
        cmd.append(String.format(Locale.US, "%.3f", durationMs / 1000.0));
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
