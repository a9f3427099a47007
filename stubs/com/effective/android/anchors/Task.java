// Stand-in for anchors' Task (com.effective.android:anchors, not served): one start-up step, made by the project's TaskCreator
// from its id; run(name) does the work, on the starting thread or (isAsyncTask) on a worker thread.
package com.effective.android.anchors;

import java.util.concurrent.CountDownLatch;

public abstract class Task {
    private final String id;
    private final boolean isAsyncTask;
    final CountDownLatch done = new CountDownLatch(1);

    public Task(String id) { this(id, false); }

    public Task(String id, boolean isAsyncTask) {
        this.id = id;
        this.isAsyncTask = isAsyncTask;
    }

    public String getId() { return id; }

    public boolean isAsyncTask() { return isAsyncTask; }

    protected abstract void run(String name);
}
