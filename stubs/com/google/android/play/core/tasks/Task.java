// Stand-in for Play Core in-app updates (com.google.android.play:core), which is not served here.
// Only the members the app calls. There is no Play Store: every check reports that no update is
// available.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/** A task that has already succeeded; listeners run on the main thread, after the call returns. */
public class Task<ResultT> {
    private final ResultT result;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Task(ResultT result) {
        this.result = result;
    }

    public static <ResultT> Task<ResultT> completed(ResultT result) {
        return new Task<>(result);
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return true;
    }

    public ResultT getResult() {
        return result;
    }

    public Exception getException() {
        return null;
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        mainHandler.post(() -> listener.onSuccess(result));
        return this;
    }

    /**
     * The listener is never stored or called, since every task here succeeds; a Play Core task
     * calls it when the task fails.
     */
    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        mainHandler.post(() -> listener.onComplete(this));
        return this;
    }
}
