/*
 * Holds a task's outcome behind one lock. The first call to setResult, setException or setCanceled
 * wins, and later calls are ignored. Each listener that is added runs once: from finish if it was
 * added earlier, or at once on the adding thread if it was added later. continueWith and
 * addFailureListener both rely on this listener list.
 */
package tasks.impl;

import app.metadata.Continuation;
import app.metadata.FailureListener;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A task that is finished once, by a result, an exception or cancellation, and then calls its
 * listeners in the order they were added.
 */
public class CancelableTask<TResult> extends Task<TResult> {
   private final Object lock = new Object();
   private final ArrayList<TaskListener<TResult>> listeners = new ArrayList<>();
   private boolean finished;
   private boolean canceled;
   private TResult result;
   private Exception exception;

   @Override
   public Exception getException() {
      synchronized (this.lock) {
         return this.exception;
      }
   }

   @Override
   public boolean isCanceled() {
      synchronized (this.lock) {
         return this.canceled;
      }
   }

   @Override
   public boolean isComplete() {
      synchronized (this.lock) {
         // Canceled and failed tasks both count as not complete; being finished is not enough.
         return this.finished && !this.canceled && this.exception == null;
      }
   }

   @Override
   public TResult getResult() {
      synchronized (this.lock) {
         // A failure surfaces as a TaskException wrapping the stored exception. A canceled task
         // has no exception and returns null.
         if (this.exception != null) {
            throw new TaskException(this.exception);
         }
         return this.result;
      }
   }

   @Override
   public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
      CancelableTask<TContinuationResult> task = new CancelableTask<>();
      // The new task is returned before this one finishes. Its listener is queued here, or runs at
      // once if this task has already finished.
      this.addListener(new ContinueListener<>(executor, continuation, task));
      return task;
   }

   public CancelableTask<TResult> addFailureListener(Executor executor, FailureListener failureListener) {
      this.addListener(new CompleteListener<TResult>(executor, failureListener));
      return this;
   }

   public void setResult(TResult result) {
      this.finish(result, null, false);
   }

   public void setException(Exception exception) {
      this.finish(null, exception, false);
   }

   public void setCanceled() {
      this.finish(null, null, true);
   }

   private void addListener(TaskListener<TResult> listener) {
      // finished is read under the same lock that finish sets it under. A listener is therefore
      // either queued before finish copies the list, or sees finished and runs below; it is never
      // lost and never run twice.
      synchronized (this.lock) {
         if (!this.finished) {
            this.listeners.add(listener);
            return;
         }
      }
      listener.onComplete(this);
   }

   private void finish(TResult result, Exception exception, boolean canceled) {
      ArrayList<TaskListener<TResult>> listeners;
      synchronized (this.lock) {
         // A second finish, such as setResult after setCanceled, returns here and changes nothing.
         if (this.finished) {
            return;
         }
         this.finished = true;
         this.result = result;
         this.exception = exception;
         this.canceled = canceled;
         // The list is copied and cleared under the lock, and the listeners are called outside it,
         // so listener code never runs while the lock is held.
         listeners = new ArrayList<>(this.listeners);
         this.listeners.clear();
      }
      for (TaskListener<TResult> listener : listeners) {
         listener.onComplete(this);
      }
   }
}
