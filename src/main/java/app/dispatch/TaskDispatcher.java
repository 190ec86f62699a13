/*
 * Holds the executor, worker pool, task handler, scheduler and synchronization guard a dispatcher
 * is built from, each set once at construction in a public final field.
 */
package app.dispatch;

import ads.InterstitialAdLoadListener;

import app.dispatch.TaskHandler;

import scheduling.TaskScheduler;

import synchronization.SynchronizationGuard;

import workers.WorkerPool;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskDispatcher implements Dispatcher {

    /**
     * The logger's name comes from the ad load listener class, so its records appear under that
     * class name.
     */
    public static final Logger logger = Logger.getLogger(InterstitialAdLoadListener.class.getName());

    public final Executor executor;
    public final WorkerPool pool;
    public final TaskHandler handler;
    public final TaskScheduler scheduler;
    public final SynchronizationGuard callbacks;

    public TaskDispatcher(Executor executor,
            WorkerPool pool,
            TaskHandler handler,
            TaskScheduler scheduler,
            SynchronizationGuard synchronizationGuard) {
        this.executor = executor;
        this.pool = pool;
        this.handler = handler;
        this.scheduler = scheduler;
        this.callbacks = synchronizationGuard;
    }
}
