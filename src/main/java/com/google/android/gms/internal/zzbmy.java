/*
 * Wraps a Runnable so that the thread running it first sets its own Android thread priority, then
 * runs the wrapped task.
 */
package com.google.android.gms.internal;

final class zzbmy implements Runnable {
    private final Runnable zzy;
    private final int mPriority;

    public zzbmy(Runnable runnable, int priority) {
        this.zzy = runnable;
        this.mPriority = priority;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // This applies to the current thread and is not restored afterwards, so it persists for
        // later work on that thread.
        android.os.Process.setThreadPriority(this.mPriority);
        this.zzy.run();
    }
}
