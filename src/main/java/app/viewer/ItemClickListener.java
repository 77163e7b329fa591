/*
 * Opens the history entry tapped in MainActivity's list by starting FileLoadActivity with a view
 * intent. The entry's path is sent as an extra whose key marks which kind of path it is. The
 * intent carries read, write and persistable URI grants for the started activity.
 */
package app.viewer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import eu.nexomedia.mhtmhtmlviewer.FileLoadActivity;
import eu.nexomedia.mhtmhtmlviewer.MainActivity;

public class ItemClickListener implements AdapterView.OnItemClickListener
{
    public final MainActivity mainActivity;

    public ItemClickListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        final Intent intent = new Intent(mainActivity, FileLoadActivity.class);
        // The position indexes entries directly, so the list must show entries in the same order.
        final String path = mainActivity.entries.get(position).path;

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        String extraName;
        if(path.matches("^file.*")) {
            extraName = Intent.EXTRA_TEXT;
        }
        else {
            extraName = "uri";
        }
        intent.putExtra(extraName, path);

        mainActivity.startActivity(intent);
    }
}
