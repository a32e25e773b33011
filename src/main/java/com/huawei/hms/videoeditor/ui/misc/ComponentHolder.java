/*
 * Adds nothing to ComponentBase beyond passing the owner to it.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * 继承自ComponentBase类，表示组件持有者
 */
public final class ComponentHolder extends ComponentBase {
    public ComponentHolder(Owner owner) {
        super(owner);
    }
}
