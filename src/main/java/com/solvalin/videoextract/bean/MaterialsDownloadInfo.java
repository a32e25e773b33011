/*
 * A plain mutable record of one download that the list code fills and reads. Only
 * setMaterialLocalPath does more than store a value: it also copies the path into the held
 * CloudMaterialBean. Set the bean first, so the path reaches it.
 */
package com.solvalin.videoextract.bean;

/**
 * The state of one material download as the lists follow it: the material and its id, the
 * adapter row (position), the data index (dataPosition), the row selected before
 * (previousPosition), the progress in percent, a state code of the caller's own, and the local
 * file once downloaded, which is also the material's localPath.
 */
public class MaterialsDownloadInfo {
    private String contentId;
    private CloudMaterialBean materialBean;
    private int position;
    private int dataPosition;
    private int previousPosition;
    /**
     * Stored as given, with no clamping to 0..100.
     */
    private int progress;
    /**
     * 0 until setState is called; no values are defined in this class.
     */
    private int state;
    private String materialLocalPath;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public CloudMaterialBean getMaterialBean() {
        return materialBean;
    }

    public void setMaterialBean(CloudMaterialBean materialBean) {
        this.materialBean = materialBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public int getPreviousPosition() {
        return previousPosition;
    }

    public void setPreviousPosition(int previousPosition) {
        this.previousPosition = previousPosition;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMaterialLocalPath() {
        return materialLocalPath;
    }

    public void setMaterialLocalPath(String materialLocalPath) {
        this.materialLocalPath = materialLocalPath;
        // With no bean set yet, the path stays here only. A later setMaterialBean does not copy it
        // over, so the bean's localPath stays as it was.
        if (materialBean != null) {
            materialBean.setLocalPath(materialLocalPath);
        }
    }
}
