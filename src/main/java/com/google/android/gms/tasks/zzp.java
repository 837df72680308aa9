/*
 * Implements a thread-safe Task whose outcome is set once from outside, through setResult,
 * setException or their try variants, and which passes that outcome on to registered listeners and
 * continuations. Completion state lives in three fields guarded by mLock. Each registration method
 * adds a wrapper to the zzn queue and then calls zzbxp, so a listener added after completion is
 * still dispatched. Each completing method records the outcome under the lock and calls zzd on the
 * queue after releasing it. The Activity overloads also hand their wrapper to the nested zza
 * lifecycle callback, which cancels it when the activity stops.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzcg;
import com.google.android.gms.common.internal.zzau;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class zzp<TResult> extends Task<TResult> {
    /**
     * Guards zzprg, zzkgl and zzprh together, so a reader never sees the flag set without its
     * matching result or exception.
     */
    private final Object mLock = new Object();
    private final zzn<TResult> zzprf = new zzn<>();
    /**
     * Completion flag; it is set once by a completing method and never reset, which is what lets
     * the try variants return false on a second call.
     */
    private boolean zzprg;
    private TResult zzkgl;
    /**
     * Stays null on success, so isSuccessful is decided by this field rather than by zzkgl;
     * setResult(null) counts as a successful completion with a null result.
     */
    private Exception zzprh;

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.mLock) {
            z = this.zzprg;
        }
        return z;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (this.mLock) {
            z = this.zzprg && this.zzprh == null;
        }
        return z;
    }

    @Override
    public final TResult getResult() {
        TResult tResult;
        synchronized (this.mLock) {
            // Runs the completion check under the same lock as the read, so the check and the
            // returned value see the same completed state.
            zzbxn();
            if (this.zzprh != null) {
                throw new RuntimeExecutionException(this.zzprh);
            }
            tResult = this.zzkgl;
        }
        return tResult;
    }

    @Override
    public final <X extends Throwable> TResult getResult(@NonNull Class<X> cls) throws X {
        TResult tResult;
        synchronized (this.mLock) {
            zzbxn();
            // isInstance(null) is false, so a successful task falls through to return zzkgl.
            // Example: with cls IOException, a stored FileNotFoundException is thrown as is, while
            // a stored IllegalStateException reaches the next branch and is wrapped in
            // RuntimeExecutionException.
            if (cls.isInstance(this.zzprh)) {
                throw cls.cast(this.zzprh);
            }
            if (this.zzprh != null) {
                throw new RuntimeExecutionException(this.zzprh);
            }
            tResult = this.zzkgl;
        }
        return tResult;
    }

    @Override
    @Nullable
    public final Exception getException() {
        Exception exception;
        synchronized (this.mLock) {
            exception = this.zzprh;
        }
        return exception;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> onSuccessListener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
    }

    @Override
    @NonNull
    public final Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> onSuccessListener) {
        // Adding to the queue before calling zzbxp matters: if the task completed in between,
        // zzbxp still finds the flag set and dispatches the new entry.
        this.zzprf.zza(new zzi(executor, onSuccessListener));
        zzbxp();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TResult> onSuccessListener) {
        zzi successListener = new zzi(TaskExecutors.MAIN_THREAD, onSuccessListener);
        this.zzprf.zza(successListener);
        // Only a weak reference to the wrapper is kept there, and the wrapper's cancel is called
        // when the activity stops.
        zza.zzaa(activity).zzb(successListener);
        zzbxp();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnFailureListener(@NonNull OnFailureListener onFailureListener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, onFailureListener);
    }

    @Override
    @NonNull
    public final Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener onFailureListener) {
        this.zzprf.zza(new zzg(executor, onFailureListener));
        zzbxp();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener onFailureListener) {
        zzg failureListener = new zzg(TaskExecutors.MAIN_THREAD, onFailureListener);
        this.zzprf.zza(failureListener);
        zza.zzaa(activity).zzb(failureListener);
        zzbxp();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> onCompleteListener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, onCompleteListener);
    }

    @Override
    @NonNull
    public final Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> onCompleteListener) {
        this.zzprf.zza(new zze(executor, onCompleteListener));
        zzbxp();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<TResult> onCompleteListener) {
        zze completeListener = new zze(TaskExecutors.MAIN_THREAD, onCompleteListener);
        this.zzprf.zza(completeListener);
        zza.zzaa(activity).zzb(completeListener);
        zzbxp();
        return this;
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation) {
        // The fresh zzp is passed to the wrapper and returned; this task never completes it
        // directly, so its outcome comes only through the wrapper.
        zzp continuationTask = new zzp();
        this.zzprf.zza(new com.google.android.gms.tasks.zza(executor, continuation, continuationTask));
        zzbxp();
        return continuationTask;
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Continuation<TResult, Task<TContinuationResult>> continuation) {
        return continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation) {
        zzp continuationTask = new zzp();
        this.zzprf.zza(new zzc(executor, continuation, continuationTask));
        zzbxp();
        return continuationTask;
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        zzp continuationTask = new zzp();
        this.zzprf.zza(new zzk(executor, successContinuation, continuationTask));
        zzbxp();
        return continuationTask;
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(@NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        return onSuccessTask(TaskExecutors.MAIN_THREAD, successContinuation);
    }

    public final void setResult(TResult result) {
        synchronized (this.mLock) {
            // Unlike trySetResult, a second completion is sent to the already-complete check
            // instead of returning false.
            zzbxo();
            this.zzprg = true;
            this.zzkgl = result;
        }
        // Called after mLock is released, so the lock is not held while zzd runs the queue.
        this.zzprf.zzd(this);
    }

    public final boolean trySetResult(TResult result) {
        synchronized (this.mLock) {
            // First completion wins: two racing try calls are ordered by mLock, and the loser gets
            // false while the stored outcome stays unchanged.
            if (this.zzprg) {
                return false;
            }
            this.zzprg = true;
            this.zzkgl = result;
        }
        this.zzprf.zzd(this);
        return true;
    }

    public final void setException(@NonNull Exception exception) {
        // The null check comes before taking the lock, because a null exception here would leave
        // the task marked complete yet reported as successful by isSuccessful.
        zzau.checkNotNull(exception, "Exception must not be null");
        synchronized (this.mLock) {
            zzbxo();
            this.zzprg = true;
            this.zzprh = exception;
        }
        this.zzprf.zzd(this);
    }

    public final boolean trySetException(@NonNull Exception exception) {
        zzau.checkNotNull(exception, "Exception must not be null");
        synchronized (this.mLock) {
            if (this.zzprg) {
                return false;
            }
            this.zzprg = true;
            this.zzprh = exception;
        }
        this.zzprf.zzd(this);
        return true;
    }

    private final void zzbxn() {
        zzau.zza(this.zzprg, "Task is not yet complete");
    }

    private final void zzbxo() {
        zzau.zza(!this.zzprg, "Task is already complete");
    }

    // Dispatches the queued listeners right away when the task is already complete.
    private final void zzbxp() {
        synchronized (this.mLock) {
            // When the task is incomplete nothing is done here; the later completing call reaches
            // zzd and handles the queued entry.
            if (this.zzprg) {
            } else {
                return;
            }
        }
        this.zzprf.zzd(this);
    }

    // Cancels the listeners registered for an activity once that activity stops.
    static class zza extends LifecycleCallback {
        /**
         * Weak references, so this callback alone does not keep listeners alive; entries whose
         * referent is gone are skipped in onStop.
         */
        private final List<WeakReference<zzm<?>>> zzfcu = new ArrayList<>();

        public static zza zzaa(Activity activity) {
            zzcg lifecycleFragment = zzp(activity);
            // Reuses the callback already registered under this key in the activity's lifecycle
            // fragment, so one activity gets one callback and one list.
            zza callback = lifecycleFragment.zza("TaskOnStopCallback", zza.class);
            return callback == null ? new zza(lifecycleFragment) : callback;
        }

        private zza(zzcg lifecycleFragment) {
            super(lifecycleFragment);
            // Registering under the same key that zzaa looks up is what makes the next zzaa call
            // find this instance.
            zzhbw.zza("TaskOnStopCallback", this);
        }

        public final <T> void zzb(zzm<T> listener) {
            // Synchronized on the list because zzb may run on the thread adding the listener while
            // onStop runs on the main thread.
            synchronized (zzfcu) {
                zzfcu.add(new WeakReference<>(listener));
            }
        }

        @Override
        @MainThread
        public final void onStop() {
            synchronized (zzfcu) {
                for (WeakReference<zzm<?>> reference : zzfcu) {
                    zzm<?> listener = reference.get();
                    if (listener != null) {
                        listener.cancel();
                    }
                }
                // Clearing after cancelling means each wrapper is cancelled at most once here, and
                // listeners added after the stop start a new list.
                zzfcu.clear();
            }
        }
    }
}
