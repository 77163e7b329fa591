/*
 * Running it loads the bundled filetype_not_supported.html asset into the FileLoadActivity's
 * viewer. The language query parameter carries the default locale's three-letter ISO code, e.g.
 * "fra" for French.
 */
package app.viewer;

import util.text.UrlPrefixBuilder;

import eu.nexomedia.mhtmhtmlviewer.FileLoadActivity;

import java.util.Locale;

public class UnsupportedPageLoader implements Runnable
{
    public final FileLoadActivity activity;
    public UnsupportedPageLoader(FileLoadActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void run()
    {
        this.activity.viewer.loadUrl(UrlPrefixBuilder.build("file:///android_asset/filetype_not_supported.html?language=").append(Locale.getDefault().getISO3Language()).toString());
    }
}
