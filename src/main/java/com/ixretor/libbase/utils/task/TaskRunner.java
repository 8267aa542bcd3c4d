/*
 * Runs each Task on one shared background thread, one at a time in the order submitted; the
 * executor is never shut down.
 */
package com.ixretor.libbase.utils.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程中执行Task
 */
public class TaskRunner {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Task task) {
        executor.execute(task);
    }
}
