/*
 * Runs as a single test, so the URIs opened and the history listing share one Robolectric
 * environment. The printed history therefore holds just the URIs opened in this run, newest first,
 * with repeats listed once.
 */
package eu.nexomedia.mhtmhtmlviewer;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start, not a test: Robolectric stands in for the device. Opens each URI of
 * -Dopen=URI[,URI...] in FileLoadActivity and prints what the viewer loaded, then starts
 * MainActivity and prints its rows. Run with: mvn -q -B test -Dtest=Launch -Dopen=URI
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
    @Test
    public void start()
    {
        for (String uri : System.getProperty("open", "").split(","))
        {
            // Skips empty pieces. An unset property gives one empty string, and "a,,b" gives an
            // empty middle piece.
            if (!uri.isEmpty())
                System.out.println("loaded: " + FileLoadActivityTest.loaded(FileLoadActivityTest.view(uri)));
        }
        ListView list = MainActivityTest.rows(Robolectric.buildActivity(MainActivity.class).setup().get());
        System.out.println("history: " + list.getCount() + " rows");
        for (int i = 0; i < list.getCount(); i++)
            System.out.println(MainActivityTest.text(list, i, R.id.file_name) + "  " + MainActivityTest.text(list, i, R.id.file_path));
    }
}
