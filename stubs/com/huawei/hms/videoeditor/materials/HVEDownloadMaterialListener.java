// Stand-in of the HMS Video Editor SDK (not served): the answer of a material download.
package com.huawei.hms.videoeditor.materials;

public interface HVEDownloadMaterialListener {
    void onSuccess(String localPath);

    void onProgress(int progress);

    void onFailed(Exception exception);

    void onAlreadyDownload(String localPath);
}
