// Stand-in for anchors' AnchorsManager (com.effective.android:anchors, not served): start() runs the project's anchor tasks first,
// in the order addAnchor() names them, then the rest in the order they were added; async tasks run on a worker thread, one after
// another, and start() returns once every anchor has finished.
package com.effective.android.anchors;

import android.util.Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnchorsManager {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private boolean debuggable;
    private final List<String> anchors = new ArrayList<>();

    public static AnchorsManager getInstance() { return new AnchorsManager(); }

    public AnchorsManager debuggable(boolean debuggable) { this.debuggable = debuggable; return this; }

    public AnchorsManager addAnchor(String... taskIds) { anchors.addAll(Arrays.asList(taskIds)); return this; }

    public void start(Project project) {
        List<Task> order = new ArrayList<>();
        for (String id : anchors) {
            for (Task t : project.tasks) if (t.getId().equals(id) && !order.contains(t)) order.add(t);
        }
        for (Task t : project.tasks) if (!order.contains(t)) order.add(t);
        for (Task t : order) {
            if (t.isAsyncTask()) WORKER.execute(() -> run(project, t));
            else run(project, t);
        }
        for (Task t : order) {
            if (anchors.contains(t.getId())) {
                try {
                    t.done.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    private void run(Project project, Task t) {
        long begin = System.currentTimeMillis();
        try {
            t.run(t.getId());
        } finally {
            t.done.countDown();
            if (debuggable) Log.d("Anchors", project.name + " task " + t.getId() + " took " + (System.currentTimeMillis() - begin) + " ms");
        }
    }
}
