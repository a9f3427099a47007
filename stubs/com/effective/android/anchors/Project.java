// Stand-in for anchors' Project (com.effective.android:anchors, not served): the named list of tasks that Builder.add() takes
// by id; the TaskFactory makes each task through its TaskCreator.
package com.effective.android.anchors;

import java.util.ArrayList;
import java.util.List;

public class Project {
    public interface TaskCreator {
        Task createTask(String taskName);
    }

    public static class TaskFactory {
        private final TaskCreator creator;

        public TaskFactory(TaskCreator creator) { this.creator = creator; }

        public Task getTask(String id) { return creator.createTask(id); }
    }

    final String name;
    final List<Task> tasks;

    private Project(String name, List<Task> tasks) {
        this.name = name;
        this.tasks = tasks;
    }

    public static class Builder {
        private final String name;
        private final TaskFactory factory;
        private final List<Task> tasks = new ArrayList<>();

        public Builder(String name, TaskFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        public Builder add(String taskId) {
            tasks.add(factory.getTask(taskId));
            return this;
        }

        public Project build() { return new Project(name, tasks); }
    }
}
