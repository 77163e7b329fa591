/*
 * Keeps a newest-first list of opened URIs in private shared preferences and shows it as a list.
 * readHistory and addToHistory are static and take a Context, so FileLoadActivity and the tests
 * call them without a MainActivity. onResume reads the stored string again on every return, so a
 * file opened in the meantime shows up.
 */
package eu.nexomedia.mhtmhtmlviewer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import app.viewer.FileListAdapter;
import app.viewer.ItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the opened files, newest first; a tap opens the entry again.
 */
public class MainActivity extends Activity
{
    // The history is one string, one path a line, newest first.
    private static final String HISTORY = "history";

    /**
     * The adapter holds this same list. It is therefore cleared and refilled in place, never
     * replaced.
     */
    public final ArrayList<HistoryEntry> entries = new ArrayList<>();
    private FileListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new FileListAdapter(this, R.layout.row, entries);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ItemClickListener(this));
        setContentView(list);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        entries.clear();
        for (String path : readHistory(this))
            entries.add(new HistoryEntry(path));
        adapter.notifyDataSetChanged();
    }

    public static ArrayList<String> readHistory(Context context)
    {
        String history = preferences(context).getString(HISTORY, "");
        ArrayList<String> paths = new ArrayList<>();
        // "".split("\n") yields one empty string, so without this check an empty history would
        // give a single blank entry.
        if (!history.isEmpty())
            paths.addAll(Arrays.asList(history.split("\n")));
        return paths;
    }

    /** Puts the path in front of the history and drops its earlier line. */
    public static void addToHistory(Context context, String path)
    {
        ArrayList<String> paths = readHistory(context);
        // Example: with stored "b\na", adding "a" turns [b, a] into [b], then [a, b], stored as
        // "a\nb". Each path is kept at most once.
        paths.remove(path);
        paths.add(0, path);
        preferences(context).edit().putString(HISTORY, TextUtils.join("\n", paths)).apply();
    }

    private static SharedPreferences preferences(Context context)
    {
        // The preferences file and the key inside it share the name "history".
        return context.getSharedPreferences(HISTORY, Context.MODE_PRIVATE);
    }

    public static class HistoryEntry
    {
        public final String path;

        public HistoryEntry(String path)
        {
            this.path = path;
        }
    }
}
