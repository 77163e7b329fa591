/*
 * Callback that CancelableTask calls once per registration, after the outcome is fixed.
 */
package tasks.impl;

/**
 * Called once a task has finished.
 */
public interface TaskListener<TResult> {
   void onComplete(Task<TResult> task);
}
