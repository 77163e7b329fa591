/*
 * Implements ResultListener for MainActivity; the constructor keeps no reference and onResult does
 * nothing with any TaskResult.
 */
package app.viewer;

import app.results.ResultListener;
import app.results.TaskResult;

import eu.nexomedia.mhtmhtmlviewer.MainActivity;

public class MainResultListener implements ResultListener
{
    public MainResultListener(MainActivity activity)
    {
    }

    @Override
    public void onResult(TaskResult result)
    {
    }
}
