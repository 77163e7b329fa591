/*
 * Implements ResultListener for FileLoadActivity; the constructor stores nothing and onResult
 * ignores every TaskResult.
 */
package app.viewer;

import app.results.ResultListener;
import app.results.TaskResult;

import eu.nexomedia.mhtmhtmlviewer.FileLoadActivity;

public class LoadResultListener implements ResultListener {

    public LoadResultListener(FileLoadActivity activity) {
    }

    @Override
    public void onResult(TaskResult result) {
    }
}
