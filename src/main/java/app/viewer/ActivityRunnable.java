/*
 * Wraps a FileLoadActivity so that running this Runnable, whenever it is posted, calls the
 * activity's openIncomingIntent.
 */
package app.viewer;

import eu.nexomedia.mhtmhtmlviewer.FileLoadActivity;

public class ActivityRunnable implements Runnable
{
    public final FileLoadActivity activity;

    public ActivityRunnable(FileLoadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.openIncomingIntent();
    }
}
