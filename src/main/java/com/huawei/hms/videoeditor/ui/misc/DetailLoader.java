/*
 * A SourceTask that keeps the ResultDispatcher it was built with as owner and, when started,
 * enqueues one DispatchingListener built from 15 and this loader.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class DetailLoader extends SourceTask<TaskInput, TaskOutput> {
    public final ResultDispatcher owner;

    public DetailLoader(ResultDispatcher resultDispatcher, SourceInfo sourceInfo, int mode) {
        super(sourceInfo, mode);
        this.owner = resultDispatcher;
    }

    @Override // com.huawei.hms.videoeditor.ui.misc.SourceTask
    public final void start() {
        enqueue(new DispatchingListener(15, this));
    }
}
