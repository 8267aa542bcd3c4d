/*
 * Marks a Runnable as a background job for TaskRunner; subclasses put the work in run.
 */
package com.ixretor.libbase.utils.task;

/**
 * 后台任务, 交给TaskRunner.execute执行
 */
public abstract class Task implements Runnable {

    @Override
    public abstract void run();
}
