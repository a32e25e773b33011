// Stand-in of the HMS Video Editor SDK (not served): the answer of a cloud material query.
// onUpdate and onError default to nothing, so a lambda can stand for onFinish.
package com.huawei.hms.videoeditor.materials;

public interface HVEMaterialsResponseCallback<T> {
    void onFinish(T response);

    default void onUpdate(T response) {
    }

    default void onError(Exception exception) {
    }
}
