/*
 * Calls a receiver's then with the given argument and task, returns its Boolean and lets any
 * exception pass straight through.
 */
package app.metadata;

import tasks.impl.Task;

/**
 * Runs a continuation's step on its source task.
 */
public final class ContinuationInvoker {
   public static <TResult> Boolean invoke(Continuation.Receiver<TResult> receiver, Object argument, Task<TResult> task) throws Exception {
      return receiver.then(argument, task);
   }
}
