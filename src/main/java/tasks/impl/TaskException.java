/*
 * Unchecked wrapper that getResult throws; getCause returns the task's stored exception.
 */
package tasks.impl;

/**
 * Thrown by getResult of a failed task; the cause is the task's exception.
 */
public final class TaskException extends RuntimeException {
   public TaskException(Exception cause) {
      super(cause);
   }
}
