/*
 * Displays a document in a WebView. onCreate installs a progress client and a page client that
 * share one progress bar, then queues start-up work on the viewer. openIncomingIntent picks one
 * load source from the starting intent by a fixed priority and also queues that load. Only intent
 * data is added to MainActivity's history.
 */
package eu.nexomedia.mhtmhtmlviewer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.viewer.ActivityRunnable;
import app.viewer.ContentLoadRunnable;
import app.viewer.FileUrlRunnable;
import app.viewer.PageLoadRunnable;
import app.viewer.ProgressChromeClient;
import app.viewer.UnsupportedLoadRunnable;
import app.viewer.UrlLoadRunnable;
import app.viewer.ViewerWebClient;

/**
 * Shows the page that the starting intent names in a WebView, with a progress bar.
 */
public class FileLoadActivity extends Activity
{
    /**
     * The tests read this field directly, through the clients it holds and the URL it last loaded.
     */
    public WebView viewer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_load);
        viewer = findViewById(R.id.viewer);
        ProgressBar progressBar = findViewById(R.id.progress);
        // file: URLs are refused by default from API 30 on.
        viewer.getSettings().setAllowFileAccess(true);
        viewer.setWebChromeClient(new ProgressChromeClient(this, progressBar));
        viewer.setWebViewClient(new ViewerWebClient(this, progressBar));
        // post only queues the runnable, so it runs after onCreate has returned and both clients
        // are installed.
        viewer.post(new ActivityRunnable(this));
    }

    /**
     * Loads the intent's data (and records it in the history), else its text or "uri" extra, else
     * the unsupported-file-type page.
     */
    public void openIncomingIntent()
    {
        Intent intent = getIntent();
        Uri data = intent.getData();
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        String uri = intent.getStringExtra("uri");
        Runnable load;
        if (data != null)
        {
            if ("file".equals(data.getScheme()))
                load = new FileUrlRunnable(this, data.getPath());
            else
                load = new ContentLoadRunnable(this, data.toString());
            // Recorded in encoded form. Loads from the extras are never recorded, so reopening an
            // entry from history leaves its order alone.
            MainActivity.addToHistory(this, data.toString());
        }
        else if (text != null)
            load = new PageLoadRunnable(this, text);
        else if (uri != null)
            load = new UrlLoadRunnable(this, uri);
        else
            load = new UnsupportedLoadRunnable(this);
        viewer.post(load);
    }
}
