/*
 * Runs on the executor for a ContinueListener and settles the dependent task from the source task.
 * A canceled source cancels it. Otherwise the continuation's receiver and argument are passed,
 * with the source task, to ContinuationInvoker, and the Boolean it returns or the exception it
 * throws is stored.
 */
package tasks.impl;

import app.metadata.Continuation;
import app.metadata.ContinuationInvoker;

public final class ContinueRunnable implements Runnable {
   public final ContinueListener listener;
   public final Task task;

   public ContinueRunnable(ContinueListener listener, Task task) {
      this.listener = listener;
      this.task = task;
   }

   @Override
   public final void run() {
      if (this.task.isCanceled()) {
         this.listener.task.setCanceled();
      } else {
         Boolean result;
         try {
            Continuation continuation = this.listener.continuation;
            result = ContinuationInvoker.invoke(continuation.receiver, continuation.argument, this.task);
         } catch (TaskException exception) {
            // Unwrap the cause when it is an exception itself
            if (exception.getCause() instanceof Exception) {
               this.listener.task.setException((Exception)exception.getCause());
            } else {
               this.listener.task.setException(exception);
            }

            // Returning here keeps setResult from also running once an exception has been stored.
            return;
         } catch (Exception exception) {
            this.listener.task.setException(exception);
            return;
         }

         this.listener.task.setResult(result);
      }
   }
}
