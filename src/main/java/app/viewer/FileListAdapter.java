/*
 * Fills each list row with one MainActivity.HistoryEntry: one line shows the full stored path and
 * the other a readable file name. A row is inflated from the row layout only when no recycled view
 * is offered. Its two text views are then cached in a ViewHolder stored as the view's tag, so
 * reused rows skip the lookups. The file name is the text after the path's last slash,
 * percent-decoded as UTF-8.
 */
package app.viewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import eu.nexomedia.mhtmhtmlviewer.MainActivity;
import eu.nexomedia.mhtmhtmlviewer.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class FileListAdapter extends ArrayAdapter<MainActivity.HistoryEntry>
{
    public FileListAdapter(Context context, int textViewResourceId, ArrayList<MainActivity.HistoryEntry> items)
    {
        super(context, textViewResourceId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        View view;
        // A null convertView means there is no recycled row, so a new one is inflated. It gets
        // parent's layout params but is not attached, since the list adds it itself.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.row, parent, false);
            viewHolder.fileNameView = view.findViewById(R.id.file_name);
            viewHolder.filePathView = view.findViewById(R.id.file_path);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        MainActivity.HistoryEntry historyEntry = getItem(position);
        String filePath = historyEntry.path;

        viewHolder.filePathView.setText(filePath);

        // Example: "/sdcard/Download/a%20b.mht" gives "a%20b.mht". A path with no slash has
        // lastIndexOf -1 and keeps the whole string, and a path ending in a slash gives an empty
        // name.
        String name = filePath.substring(filePath.lastIndexOf("/") + 1);
        try
        {
            // Percent escapes are decoded, e.g. "a%20b.mht" becomes "a b.mht"; "+" also becomes a
            // space. A "%" without two hex digits after it leaves the name as it is.
            name = URLDecoder.decode(name, "UTF-8");
        }
        catch (UnsupportedEncodingException | IllegalArgumentException e)
        {
            name = name.substring(name.lastIndexOf("/") + 1);
        }
        viewHolder.fileNameView.setText(name);

        return view;
    }

    public static class ViewHolder
    {
        public TextView fileNameView;
        public TextView filePathView;
    }
}
