/*
 * Runs on CompleteListener's executor while holding its lock. It passes the task's exception to
 * the failure listener's callback only if the listener is still set when it runs.
 */
package tasks.impl;

public final class FailureNotifier implements Runnable {
   public final CompleteListener listener;
   public final Task task;

   public FailureNotifier(CompleteListener listener, Task task) {
      this.listener = listener;
      this.task = task;
   }

   @Override
   public final void run() {
      synchronized (this.listener.lock) {
         if (this.listener.failureListener != null) {
            this.listener.failureListener.callback.onFailure(this.task.getException());
         }
      }
   }
}
