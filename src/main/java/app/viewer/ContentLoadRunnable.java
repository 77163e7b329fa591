/*
 * Holds a FileLoadActivity and a URL, and when run passes the URL unchanged to the loadUrl method
 * of the activity's viewer.
 */
package app.viewer;

import eu.nexomedia.mhtmhtmlviewer.FileLoadActivity;

public class ContentLoadRunnable implements Runnable
{
    public final FileLoadActivity activity;
    public final String url;

    public ContentLoadRunnable(FileLoadActivity activity, String url)
    {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run()
    {
        activity.viewer.loadUrl(url);
    }
}
