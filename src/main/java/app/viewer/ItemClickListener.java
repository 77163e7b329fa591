package app.viewer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import eu.nexomedia.mhtmhtmlviewer.FileLoadActivity;
import eu.nexomedia.mhtmhtmlviewer.MainActivity;

/**
 * Opens the tapped history entry in FileLoadActivity.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener
{
    public final MainActivity mainActivity;

    public ItemClickListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        final Intent intent = new Intent(mainActivity, FileLoadActivity.class);
        // Position i indexes entries directly, so the list must show entries in the same order.
        final String path = mainActivity.entries.get(i).path;

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Paths starting with "file" go in EXTRA_TEXT; all others go in the "uri" extra.
        String keyword;
        if(path.matches("^file.*")) {
            intent.setAction("android.intent.action.VIEW");
            keyword = "android.intent.extra.TEXT";
        }
        else {
            intent.setAction("android.intent.action.VIEW");
            keyword = "uri";
        }
        intent.putExtra(keyword, path);

        mainActivity.startActivity(intent);
    }
}
