/*
 * Handles page events for the viewer's WebView. The ProgressBar is hidden once a page finishes
 * loading, and mailto links go to another app instead of being loaded. The FileLoadActivity given
 * to the constructor is not kept.
 */
package app.viewer;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import eu.nexomedia.mhtmhtmlviewer.FileLoadActivity;

import unnamed.DebugLog;

public class ViewerWebClient extends WebViewClient
{
    public final ProgressBar progressBar;

    public ViewerWebClient(FileLoadActivity activity, ProgressBar progressBar)
    {
        this.progressBar = progressBar;
    }
    @Override
    public void onPageCommitVisible(WebView view, String url)
    {
        super.onPageCommitVisible(view, url);
        DebugLog.log();
    }
    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        // The bar is also hidden when progress reaches 100 elsewhere, so hiding it here again does
        // no harm.
        this.progressBar.setVisibility(ProgressBar.GONE);
    }

    //Hand mailto links to an external app
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // Returning true tells the WebView the link is handled. Any exception, such as no app
            // accepting the intent, falls through to false, and the WebView then loads the URL
            // itself.
            if (url != null && url.startsWith("mailto")) {
                Intent mailto = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(mailto);
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
