/*
 * Pairs a step with the argument it will receive. The pair is used by continueWith to build a
 * dependent task.
 */
package app.metadata;

import tasks.impl.Task;

/**
 * A step to run once a source task finishes: the receiver is called with the argument and the
 * source task, and its Boolean becomes the result of the dependent task.
 */
public final class Continuation<TResult, TContinuationResult> {
   public final Receiver<TResult> receiver;
   public final Object argument;

   public Continuation(Receiver<TResult> receiver, Object argument) {
      this.receiver = receiver;
      this.argument = argument;
   }

   public interface Receiver<TResult> {
      /**
       * Receives the stored argument unchanged and the finished source task, and may throw any
       * Exception.
       */
      Boolean then(Object argument, Task<TResult> task) throws Exception;
   }
}
