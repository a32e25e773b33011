package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.ExecutorService;

public abstract class StatefulTask {

    public ExecutorService executor;
    public TaskState state = new TaskState();
    public TaskScheduler scheduler = TaskScheduler.DEFAULT;

    // Replaces the attached state with a freshly created one, falling back to an empty state.
    public final void reload() {
        // Detach first so the scheduler never keeps the old state.
        this.scheduler.detach(this.state);
        // A null from createState would leave nothing to attach, hence the empty fallback.
        if ((this.state = createState(this.scheduler)) == null) {
            this.state = new TaskState();
        }
        this.scheduler.attach(this.state);
    }

    public abstract TaskState createState(TaskScheduler scheduler);
}
