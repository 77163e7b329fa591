/*
 * Tests CancelableTask's listeners with an executor that runs work inline. Every continuation or
 * failure callback has therefore run by the time the finishing call returns. Each test finishes a
 * source task, then checks the dependent task's state or what a listener received.
 */
package tasks.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.metadata.Continuation;
import app.metadata.FailureListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.junit.Test;

public class CancelableTaskTest {
   private static final Executor NOW = Runnable::run;

   /**
    * Every chained step receives "argument", which the first test checks.
    */
   private static Task<Boolean> chain(CancelableTask<String> source, Continuation.Receiver<String> step) {
      return source.continueWith(NOW, new Continuation<String, Boolean>(step, "argument"));
   }

   @Test
   public void continueWithCompletesWithTheStepsBoolean() {
      CancelableTask<String> source = new CancelableTask<>();
      Task<Boolean> next = chain(source, (argument, task) -> argument.equals("argument") && task.getResult().equals("done"));
      source.setResult("done");
      assertTrue(next.isComplete());
      assertEquals(Boolean.TRUE, next.getResult());
   }

   @Test
   public void failuresReachTheDependentTask() {
      IOException failure = new IOException("unreadable");
      CancelableTask<String> failed = new CancelableTask<>();
      // If the step ran, task.getResult would throw a TaskException. The assertSame below requires
      // the IOException itself as the dependent task's exception.
      Task<Boolean> unwrapped = chain(failed, (argument, task) -> task.getResult() != null);
      failed.setException(failure);
      assertFalse(unwrapped.isComplete());
      assertSame(failure, unwrapped.getException());

      IllegalStateException thrown = new IllegalStateException("step");
      CancelableTask<String> done = new CancelableTask<>();
      // The task is finished before chaining, so continueWith runs the listener at once and next
      // is already finished when it returns.
      done.setResult("done");
      Task<Boolean> next = chain(done, (argument, task) -> {
         throw thrown;
      });
      assertSame(thrown, next.getException());
   }

   @Test
   public void canceledSourceCancelsWithoutTheStep() {
      CancelableTask<String> source = new CancelableTask<>();
      Task<Boolean> next = chain(source, (argument, task) -> {
         // Throwing here would mean the step ran; the asserts below expect the dependent task to
         // be canceled instead.
         throw new AssertionError("step ran");
      });
      source.setCanceled();
      assertTrue(next.isCanceled());
      assertFalse(next.isComplete());
   }

   @Test
   public void onlyFailedTasksReachTheFailureListener() {
      ArrayList<Exception> reported = new ArrayList<>();
      FailureListener listener = new FailureListener(reported::add);
      Exception failure = new Exception("failed");

      CancelableTask<String> failed = new CancelableTask<>();
      failed.addFailureListener(NOW, listener);
      failed.setException(failure);
      CancelableTask<String> done = new CancelableTask<>();
      done.addFailureListener(NOW, listener);
      done.setResult("done");
      CancelableTask<String> canceled = new CancelableTask<>();
      canceled.setCanceled();
      // Added after cancellation, so addListener calls it at once; it must still report nothing.
      canceled.addFailureListener(NOW, listener);

      // Only the failed task's exception arrives; the successful and canceled tasks report
      // nothing.
      assertEquals(Arrays.asList(failure), reported);
   }
}
