/*
 * Abstract task whose subclasses report a result or exception, whether it was canceled or
 * completed, and chain a continuation run on a given executor.
 */
package tasks.impl;

import app.metadata.Continuation;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

   public abstract Exception getException();

   public abstract boolean isCanceled();

   public abstract boolean isComplete();

   public abstract <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation);

   public abstract TResult getResult();

}
