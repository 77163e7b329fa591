package app.viewer;

import util.text.UrlPrefixBuilder;

import eu.nexomedia.mhtmhtmlviewer.FileLoadActivity;

public class FileUrlRunnable implements Runnable
{
    public final FileLoadActivity activity;
    public final String url;

    public FileUrlRunnable(FileLoadActivity activity, String url)
    {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run()
    {
        this.activity.viewer.loadUrl(UrlPrefixBuilder.build("file://").append(this.url).toString());
    }
}
