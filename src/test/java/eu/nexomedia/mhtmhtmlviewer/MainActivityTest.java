/*
 * Checks the history screen. Each test opens URIs through the FileLoadActivityTest helpers, then
 * builds a fresh MainActivity and reads its rows through the adapter. Fresh preferences per test
 * mean the row counts depend only on what that test opened.
 */
package eu.nexomedia.mhtmhtmlviewer;

import static eu.nexomedia.mhtmhtmlviewer.FileLoadActivityTest.loaded;
import static eu.nexomedia.mhtmhtmlviewer.FileLoadActivityTest.open;
import static eu.nexomedia.mhtmhtmlviewer.FileLoadActivityTest.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    static ListView rows(MainActivity activity)
    {
        // MainActivity gives its ListView this id in onCreate, and this lookup depends on it.
        return activity.findViewById(android.R.id.list);
    }

    static String text(ListView list, int position, int id)
    {
        // A null recycled view makes the adapter build a new row for every call.
        TextView view = list.getAdapter().getView(position, null, list).findViewById(id);
        return view.getText().toString();
    }

    @Test
    public void emptyHistoryShowsNoRows()
    {
        assertEquals(0, rows(Robolectric.buildActivity(MainActivity.class).setup().get()).getCount());
    }

    @Test
    public void openedFilesAreListedOnceNewestFirst()
    {
        view("file:///sdcard/a%20b.mht");
        view("content://docs/doc/7");
        view("file:///sdcard/a%20b.mht");
        ListView list = rows(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Three opens of two URIs give two rows, because reopening moved a%20b.mht to the front
        // instead of adding it again.
        assertEquals(2, list.getCount());
        assertEquals("a b.mht", text(list, 0, R.id.file_name));
        assertEquals("file:///sdcard/a%20b.mht", text(list, 0, R.id.file_path));
        // The name is the URI's last segment, decoded for display: "a b.mht" above, "7" here.
        assertEquals("7", text(list, 1, R.id.file_name));
        assertEquals("content://docs/doc/7", text(list, 1, R.id.file_path));

        view("content://docs/doc/50%off");
        list = rows(Robolectric.buildActivity(MainActivity.class).setup().get());
        // A percent sign not followed by two hex digits must appear unchanged in the name.
        assertEquals("50%off", text(list, 0, R.id.file_name));
    }

    @Test
    public void tappingARowReopensItsPath()
    {
        view("file:///sdcard/a%20b.mht");
        view("content://docs/doc/7");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = rows(activity);

        // Row 0 is the newest entry, the content URI, which is reopened through the "uri" extra.
        list.performItemClick(null, 0, 0);
        Intent content = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileLoadActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("content://docs/doc/7", content.getStringExtra("uri"));
        assertEquals("content://docs/doc/7", loaded(open(content)));

        list.performItemClick(null, 1, 1);
        Intent file = shadowOf(activity).getNextStartedActivity();
        // File rows are reopened through EXTRA_TEXT, and the loaded URL keeps %20, unlike a file
        // opened through intent data.
        assertEquals("file:///sdcard/a%20b.mht", file.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("file:///sdcard/a%20b.mht", loaded(open(file)));
    }
}
