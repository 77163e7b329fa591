/*
 * Callback interface through which a TaskResult is delivered.
 */
package app.results;

/**
 * Receives the result of a task.
 */
public interface ResultListener
{
    void onResult(TaskResult result);
}
