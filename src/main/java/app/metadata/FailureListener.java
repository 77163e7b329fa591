/*
 * Wraps the Callback that is given a task's exception; CancelableTask.addFailureListener takes it
 * together with an executor.
 */
package app.metadata;

/**
 * Holds the callback that receives a failed task's exception.
 */
public final class FailureListener {
   public final Callback callback;

   public FailureListener(Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
      void onFailure(Exception exception);
   }
}
