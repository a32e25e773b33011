/*
 * A plain mutable holder. MaterialsDownloadInfo.setMaterialLocalPath also writes localPath here,
 * so a finished download becomes visible on the same bean object the lists hold.
 */
package com.solvalin.videoextract.bean;

/**
 * One cloud material as the material lists show it: id and name from the material service,
 * previewUrl for the thumbnail, localPath once downloaded (empty before), or a local drawable
 * for built-in entries such as "自定义".
 */
public class CloudMaterialBean {
    private String id;
    private String name;
    private String previewUrl;
    private String localPath;
    /**
     * Stays 0 unless setLocalDrawableId is called, since an int field starts at 0.
     */
    private int localDrawableId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getLocalDrawableId() {
        return localDrawableId;
    }

    public void setLocalDrawableId(int localDrawableId) {
        this.localDrawableId = localDrawableId;
    }
}
