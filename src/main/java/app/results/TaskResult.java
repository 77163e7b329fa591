package app.results;

/**
 * The result handed to a ResultListener.
 */
public interface TaskResult
{
}
