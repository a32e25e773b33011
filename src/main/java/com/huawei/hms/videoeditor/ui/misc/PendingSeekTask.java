/*
 * Passes a position and a progress value to the owner's renderer as a range once the owner has a
 * result. The upper end is progress + 0.99, so progress 5 becomes 5.99. Until a result exists, a
 * copy of the task is queued on the owner.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class PendingSeekTask implements DrawingContext.ProgressRunnable{

    public final DrawingContext owner;

    public final int position;

    public final int progress;

    public PendingSeekTask(DrawingContext drawingContext, int position, int progress) {
        this.owner = drawingContext;
        this.position = position;
        this.progress = progress;
    }

    @Override
    public final void run() {
        DrawingContext owner = this.owner;
        RequestResult requestResult = owner.result;
        int position = this.position;
        int progress = this.progress;
        // Without a result yet, queue the task to run again later
        if (requestResult == null) {
            owner.pendingTasks.add(new PendingSeekTask(owner, position, progress));
        } else {
            owner.renderer.setRange(position, progress + 0.99f);
        }
    }
}
