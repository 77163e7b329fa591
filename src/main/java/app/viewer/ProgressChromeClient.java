/*
 * Drives a ProgressBar from the WebView's load progress and watches the page's console output for
 * a FileLoadActivity. A console message that mentions a malformed file sends the viewer to a
 * bundled asset page in the device's language.
 */
package app.viewer;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import util.text.UrlPrefixBuilder;

import eu.nexomedia.mhtmhtmlviewer.FileLoadActivity;

import java.util.Locale;

import unnamed.DebugLog;

public class ProgressChromeClient extends WebChromeClient
{
    public final ProgressBar progressBar;
    public final FileLoadActivity activity;
    public ProgressChromeClient(FileLoadActivity activity, ProgressBar progressBar)
    {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message)
    {
        String msg = message.message();
        DebugLog.log();
        //The console reports a malformed file: show the unsupported file type page
        if(msg.toLowerCase().matches(".*alformed.*")) {
            // getISO3Language gives a three-letter code, e.g. "eng" for English, so the page gets
            // "?language=eng".
            this.activity.viewer.loadUrl(UrlPrefixBuilder.build("file:///android_asset/filetype_not_supported.html?language=").append(Locale.getDefault().getISO3Language()).toString());
            DebugLog.log();
        }
        // Returning the base result keeps the default console handling in place.
        return super.onConsoleMessage(message);
    }

    @Override
    public void onProgressChanged(WebView view, int progress)
    {
        // Example: progress 40 with the bar hidden makes it visible and sets 40. Progress 100 sets
        // 100 and hides the bar again.
        if (progress < 100 && this.progressBar.getVisibility() == ProgressBar.GONE)
            this.progressBar.setVisibility(ProgressBar.VISIBLE);

        this.progressBar.setProgress(progress);
        if (progress == 100)
            this.progressBar.setVisibility(ProgressBar.GONE);

    }
}
