// Stand-in for Alpha (com.alibaba.android.alpha), written from the app's callers.
package com.alibaba.android.alpha;

import java.util.ArrayList;
import java.util.List;

/** A group of tasks started together, in the order they were added. */
public class Project extends Task {

    private final List<Task> mTasks;

    private Project(List<Task> tasks) {
        super("Project", true);
        mTasks = tasks;
    }

    @Override
    public void run() {
        for (Task task : mTasks) {
            task.start();
        }
    }

    public static class Builder {
        private final List<Task> mTasks = new ArrayList<>();

        public Builder add(Task task) {
            mTasks.add(task);
            return this;
        }

        public Project create() {
            return new Project(new ArrayList<>(mTasks));
        }
    }
}
