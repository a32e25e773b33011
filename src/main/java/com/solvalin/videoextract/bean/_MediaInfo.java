/*
 * A mutable row record. Each constructor fills a different subset of the fields and leaves the
 * rest at their defaults: empty strings, 0 and false. select and play are per-row flags, and they
 * are carried along when the object is serialized.
 */
package com.solvalin.videoextract.bean;

import java.io.Serializable;

/**
 * One local media file as the lists show it. Dates and durations are milliseconds, sizes bytes;
 * url is the file path. Passed between screens as the Serializable extra "type".
 */
public class _MediaInfo implements Serializable {
    /**
     * No constructor sets it, so it stays 0 unless setId is called.
     */
    private long id;
    /**
     * Starts empty, so getTitle gives a string rather than null unless null is set.
     */
    private String title = "";
    private String displayName = "";
    private long duration;
    private long size;
    private long lastModified;
    private String url = "";
    private boolean select;
    private boolean play;

    /**
     * Leaves every field at its default.
     */
    public _MediaInfo() {
    }

    /**
     * duration, size and id stay 0.
     */
    public _MediaInfo(long lastModified, String displayName, String url, String title) {
        this.lastModified = lastModified;
        this.displayName = displayName;
        this.url = url;
        this.title = title;
    }

    /**
     * title keeps its empty default and id stays 0.
     */
    public _MediaInfo(long lastModified, String displayName, long duration, long size, String url) {
        this.lastModified = lastModified;
        this.displayName = displayName;
        this.duration = duration;
        this.size = size;
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
