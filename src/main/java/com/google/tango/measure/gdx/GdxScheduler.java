package com.google.tango.measure.gdx;

import com.badlogic.gdx.Application;
import com.google.tango.measure.state.GdxAppScope;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * A custom {@link Scheduler} that will run {@link Runnable}s on the GL thread.
 */
@GdxAppScope
final class GdxScheduler extends Scheduler {
    private final Application gdxApplication;
    private final Thread glThread;
    /**
     * scheduleDirect with a delay disposes the worker it gets here after one task. A provider that
     * handed out a shared worker would therefore have that worker disposed for all its other
     * users.
     */
    private final Provider<Worker> workerProvider;

    @Inject
    GdxScheduler(Application gdxApplication, @Named("glThread") Thread glThread,
            Provider<Worker> workerProvider) {
        this.gdxApplication = gdxApplication;
        this.glThread = glThread;
        this.workerProvider = workerProvider;
    }

    @Override
    public Worker createWorker() {
        return workerProvider.get();
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable) {
        // Run plugins.
        Runnable scheduledRunnable = RxJavaPlugins.onSchedule(runnable);
        // On the GL thread the runnable runs before this call returns, and the returned Disposable
        // is already disposed.
        return runOnGlThread(gdxApplication, glThread, scheduledRunnable);
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        // A zero or negative delay skips the worker. The runnable runs at once on the GL thread,
        // or from the postRunnable queue on any other thread.
        if (delay <= 0) {
            return scheduleDirect(runnable);
        }

        // Create a long-lived worker and post to it with a delay.
        Worker worker = createWorker();
        // One fresh worker per delayed task is needed because a GlThreadWorker holds only one
        // pending delayed task, and runLater throws if another is already queued. The finally
        // block disposes the worker even if the task throws.
        Runnable decoratedRunnable = () -> {
            try {
                runnable.run();
            } finally {
                worker.dispose();
            }
        };
        // Disposing the returned worker before the delay has passed cancels the pending task.
        worker.schedule(decoratedRunnable, delay, unit);
        // The worker is disposed after the task runs.
        return worker;
    }

    /**
     * Runs {@code runnable} and reports any {@link Throwable} to {@link RxJavaPlugins} and to the
     * current thread's uncaught exception handler.
     */
    private static void runWatchfully(Runnable runnable) {
        // Errors are caught, not rethrown, so a failing task does not escape into the
        // application's runnable loop. Each error is wrapped once and reported both to
        // RxJavaPlugins and to the current thread's handler.
        try {
            runnable.run();
        } catch (Throwable t) {
            IllegalStateException ie =
                    new IllegalStateException("Fatal exception thrown on GdxScheduler.", t);
            RxJavaPlugins.onError(ie);
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
                    Thread.currentThread().getUncaughtExceptionHandler();
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), ie);
            }
        }
    }

    private static Disposable runOnGlThread(Application gdxApplication, Thread glThread,
            Runnable runnable) {
        // This direct path does not go through runWatchfully, so an exception here reaches the
        // caller instead of the error handlers.
        if (glThread.equals(Thread.currentThread())) {
            runnable.run();
            return Disposables.disposed();
        } else {
            // postRunnable returns nothing to cancel with, so the wrapper carries the disposal
            // state.
            Task task = new Task(runnable);
            gdxApplication.postRunnable(task);
            return task;
        }
    }

    /**
     * A wrapper around a {@link Runnable} so it can be passed to
     * {@link Application#postRunnable(Runnable)} but still referenced for disposal.
     */
    private static class Task implements Disposable, Runnable {
        // Disposal sets this to null.
        private volatile Runnable delegate;

        private Task(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public void run() {
            // The volatile field is read once so that a racing dispose cannot clear it between the
            // null check and the call.
            Runnable delegate = this.delegate;
            if (delegate != null) {
                runWatchfully(delegate);
            }
        }

        @Override
        public void dispose() {
            // The posted Task stays queued and does nothing when it runs.
            this.delegate = null;
        }

        @Override
        public boolean isDisposed() {
            return delegate == null;
        }
    }

    /**
     * A worker that can be used to submit and delay the execution of work to
     * {@link Application#postRunnable(Runnable)}.
     */
    static final class GlThreadWorker extends Worker implements Runnable {
        private final Application gdxApplication;
        private final Thread glThread;
        private final Clock clock;

        // Task disposal is handled by ScheduledTask. In addition, the scheduledTask field is
        // set to null inside run() to indicate that the task has been run.
        private volatile ScheduledTask scheduledTask;
        private volatile boolean disposed;

        @Inject
        GlThreadWorker(Application gdxApplication, @Named("glThread") Thread glThread, Clock clock) {
            this.gdxApplication = gdxApplication;
            this.glThread = glThread;
            this.clock = clock;
        }

        @Override
        public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            // Validate parameters.
            if (runnable == null) {
                throw new NullPointerException("runnable == null");
            } else if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            if (disposed) {
                // Dispose immediately.
                return Disposables.disposed();
            }

            // Run plugins.
            Runnable scheduledRunnable = RxJavaPlugins.onSchedule(runnable);
            // Undelayed work never touches scheduledTask, so it can run alongside one pending
            // delayed task.
            if (delay <= 0) {
                return runOnGlThread(gdxApplication, glThread, scheduledRunnable);
            } else {
                ScheduledTask task = new ScheduledTask(scheduledRunnable, this, delay, unit);
                // A second delayed schedule before the first has started throws
                // IllegalStateException from runLater.
                runLater(task);
                return task;
            }
        }

        @Override
        public void run() {
            // The slot is cleared before any check so that runLater can accept the task again when
            // it is re-posted below.
            ScheduledTask task = scheduledTask;
            scheduledTask = null;
            if (disposed) {
                return;
            }
            if (task == null) {
                // No work to do or already disposed.
                return;
            }
            if (task.isDisposed()) {
                // Task has been disposed.
                return;
            }
            // A task that is still early is re-posted and checked again on a later pass of the
            // runnable queue, until its delay has passed.
            if (task.isTimeToRun()) {
                // Run the task.
                runWatchfully(task);
            } else {
                // Run the task later.
                runLater(task);
            }
        }

        /**
         * Stores {@code task} in a member variable and then posts a {@link Runnable} to
         * {@link #run()} the task. Because of disposal requirements, the task is assumed to have
         * been scheduled for whatever is calling this method. If there is already a queued
         * {@link ScheduledTask} that hasn't started yet, then an {@link IllegalStateException} is
         * thrown because the old task wouldn't be disposed immediately.
         */
        private void runLater(ScheduledTask task) {
            if (this.scheduledTask != null) {
                throw new IllegalStateException("work already scheduled");
            }
            this.scheduledTask = task;
            gdxApplication.postRunnable(this);
        }

        @Override
        public long now(TimeUnit unit) {
            return clock.now(unit);
        }

        @Override
        public void dispose() {
            // After this, schedule returns an already-disposed handle, and a queued run() returns
            // without running anything.
            disposed = true;
            ScheduledTask task = this.scheduledTask;
            this.scheduledTask = null;
            if (task != null) {
                // Disposing the task as well makes isDisposed true for any caller holding the
                // task's handle.
                task.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        /**
         * A special wrapper around {@link Task} that stores scheduling parameters.
         */
        private static final class ScheduledTask extends Task {
            private final Worker worker;
            private final long scheduled;
            private final long delay;
            private final TimeUnit unit;

            ScheduledTask(Runnable delegate, Worker worker, long delay, TimeUnit unit) {
                super(delegate);
                this.worker = worker;
                // The start time is read in the same unit as delay, so isTimeToRun compares like
                // with like.
                this.scheduled = worker.now(unit);
                this.delay = delay;
                this.unit = unit;
            }

            boolean isTimeToRun() {
                long now = worker.now(unit);
                // Compares elapsed time against the delay. Example: scheduled at 1000 ms with a
                // delay of 250 ms waits at 1249 and runs at 1250.
                return (now - scheduled) >= delay;
            }
        }
    }

    /**
     * Source of the time that workers return from now() and use for delay checks.
     */
    static interface Clock {
        long now(TimeUnit unit);
    }

    /**
     * A {@link Clock} that gets its value from {@link System#nanoTime()}.
     */
    @Singleton
    static final class NanoClock implements Clock {
        @Inject
        public NanoClock() {}

        @Override
        public long now(TimeUnit unit) {
            // nanoTime has an arbitrary origin, so these values only mean something as
            // differences. Conversion to a coarser unit truncates; for example, 1,999,999 ns
            // becomes 1 ms.
            return unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
        }
    }
}
