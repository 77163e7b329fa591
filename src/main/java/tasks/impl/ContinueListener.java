/*
 * Links a finished Task to a continuation. onComplete hands this listener and the finished task to
 * a ContinueRunnable on the given executor. That runnable runs the continuation and writes the
 * outcome into the dependent CancelableTask.
 */
package tasks.impl;

import app.metadata.Continuation;

import java.util.concurrent.Executor;

public final class ContinueListener<TResult, TContinuationResult> implements TaskListener<TResult> {
   public final Executor executor;
   public final CancelableTask<TContinuationResult> task;
   public final Continuation<TResult, TContinuationResult> continuation;

   public ContinueListener(Executor executor, Continuation<TResult, TContinuationResult> continuation, CancelableTask<TContinuationResult> task) {
      this.executor = executor;
      this.continuation = continuation;
      this.task = task;
   }

   @Override
   public final void onComplete(Task<TResult> task) {
      this.executor.execute(new ContinueRunnable(this, task));
   }
}
