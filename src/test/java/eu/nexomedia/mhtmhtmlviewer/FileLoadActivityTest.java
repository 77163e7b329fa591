/*
 * Drives FileLoadActivity under Robolectric with real intents and checks the URL its WebView last
 * loaded. open, view and loaded are static helpers that MainActivityTest and Launch reuse. Each
 * test starts with fresh preferences, so the history holds only what that test opened.
 */
package eu.nexomedia.mhtmhtmlviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileLoadActivityTest
{
    /**
     * Built from the default locale's three-letter code, such as "eng" for English, so the
     * expected URL follows the JVM's locale.
     */
    static final String UNSUPPORTED = "file:///android_asset/filetype_not_supported.html?language="
            + Locale.getDefault().getISO3Language();

    static FileLoadActivity open(Intent intent)
    {
        FileLoadActivity activity = Robolectric.buildActivity(FileLoadActivity.class, intent).setup().get();
        // Runs the runnables queued during start-up, the load included; without this call nothing
        // would be loaded yet.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static FileLoadActivity view(String uri)
    {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    static String loaded(FileLoadActivity activity)
    {
        return shadowOf(activity.viewer).getLastLoadedUrl();
    }

    @Test
    public void viewIntentsLoadFileAndContentUrisAndRecordThem()
    {
        // The file path is decoded before loading, while the history below keeps the encoded %20
        // form.
        assertEquals("file:///sdcard/a b.mht", loaded(view("file:///sdcard/a%20b.mht")));
        FileLoadActivity activity = view("content://docs/doc/7");
        assertEquals("content://docs/doc/7", loaded(activity));
        // Newest first: the content URI, opened second, heads the list.
        assertEquals(Arrays.asList("content://docs/doc/7", "file:///sdcard/a%20b.mht"), MainActivity.readHistory(activity));
    }

    @Test
    public void nothingToOpenShowsTheUnsupportedPage()
    {
        // An empty intent has no data, no text and no uri extra, so the last branch runs.
        assertEquals(UNSUPPORTED, loaded(open(new Intent())));
    }

    @Test
    public void onlyMalformedConsoleMessagesShowTheUnsupportedPage()
    {
        FileLoadActivity activity = view("file:///sdcard/x.mht");
        WebChromeClient client = activity.viewer.getWebChromeClient();
        // An ordinary script error leaves the page in place; only the malformed-archive message
        // replaces it.
        client.onConsoleMessage(new ConsoleMessage("Uncaught TypeError", "x.mht", 1, ConsoleMessage.MessageLevel.ERROR));
        assertEquals("file:///sdcard/x.mht", loaded(activity));
        client.onConsoleMessage(new ConsoleMessage("Malformed multipart archive", "x.mht", 1, ConsoleMessage.MessageLevel.ERROR));
        assertEquals(UNSUPPORTED, loaded(activity));
    }

    @Test
    public void progressBarShowsWhileAPageLoads()
    {
        FileLoadActivity activity = view("file:///sdcard/x.mht");
        View bar = activity.findViewById(R.id.progress);
        WebChromeClient chrome = activity.viewer.getWebChromeClient();
        // Order matters here: progress 100 hides the bar, a later 50 shows it again, and
        // onPageFinished hides it whatever the progress.
        chrome.onProgressChanged(activity.viewer, 100);
        assertEquals(View.GONE, bar.getVisibility());
        chrome.onProgressChanged(activity.viewer, 50);
        assertEquals(View.VISIBLE, bar.getVisibility());
        activity.viewer.getWebViewClient().onPageFinished(activity.viewer, "file:///sdcard/x.mht");
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void mailtoLinksGoToAnotherAppAndOthersStay()
    {
        FileLoadActivity activity = view("file:///sdcard/x.mht");
        WebViewClient client = activity.viewer.getWebViewClient();
        // true means the WebView does not load the mailto link itself; a VIEW intent for it is
        // started instead.
        assertTrue(client.shouldOverrideUrlLoading(activity.viewer, "mailto:a@b.example"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals(Uri.parse("mailto:a@b.example"), mail.getData());
        assertFalse(client.shouldOverrideUrlLoading(activity.viewer, "http://b.example/"));
        // getNextStartedActivity removes what it returns, so null proves the http link started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
