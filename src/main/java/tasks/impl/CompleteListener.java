/*
 * Reacts when a Task finishes. If the task ends neither complete nor canceled, a FailureNotifier
 * is posted on the executor to report its exception. The lock guards failureListener, which is not
 * final, and FailureNotifier reads it again under the same lock.
 */
package tasks.impl;

import app.metadata.FailureListener;

import java.util.concurrent.Executor;

public final class CompleteListener<TResult> implements TaskListener<TResult> {
   public FailureListener failureListener;
   public final Executor executor;
   public final Object lock = new Object();

   public CompleteListener(Executor executor, FailureListener failureListener) {
      this.executor = executor;
      this.failureListener = failureListener;
   }

   @Override
   public final void onComplete(Task<TResult> task) {
      if (!task.isComplete() && !task.isCanceled()) {
         synchronized (this.lock) {
            if (this.failureListener == null) {
               return;
            }
         }

         this.executor.execute(new FailureNotifier(this, task));
      }

   }
}
