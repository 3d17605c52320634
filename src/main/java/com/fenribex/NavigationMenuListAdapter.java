/*
 * Feeds a fixed menu of seven navigation rows to a list view, each with an icon, a title and an
 * optional counter badge. The constructor builds the items once in display order, and each item's
 * id is its position. getView recycles row views through a ViewHolder kept in the view tag. For
 * the downloads and torrents rows it re-reads the active count from DownloadFacade on every bind,
 * so those badges show current numbers whenever the list redraws.
 */
package com.fenribex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenribex.download.DownloadFacade;
import com.superdm.R;

public class NavigationMenuListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Order here is display order; getItem and getItemId index straight into it, so a position
     * past six throws ArrayIndexOutOfBoundsException.
     */
    private Item items[];

    public NavigationMenuListAdapter(Context context) {
        this.context = context;
        items = new Item[]{
                new Item(R.drawable.ic_nav_browser, context.getString(R.string.title_section_start_page)),
                new Item(R.drawable.ic_nav_favorites, context.getString(R.string.title_section_favorites_list)),
                new Item(R.drawable.ic_nav_downloads_explorer, context.getString(R.string.title_section_downloads_explorer)),
                new Item(R.drawable.ic_nav_downloads, context.getString(R.string.title_section_active_downloads)),
                new Item(R.drawable.ic_nav_torrents, context.getString(R.string.title_section_torrents)),
                new Item(R.drawable.ic_nav_files, context.getString(R.string.title_section_files_list)),
                new Item(R.drawable.ic_nav_settings, context.getString(R.string.title_section_settings)),
        };
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Item getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Item item = getItem(position);

        ViewHolder holder;

        // A new row inflates the layout and caches its child views in a holder stored as the tag;
        // a recycled row reuses that holder instead of searching again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.navigation_item, parent, false);
            holder.icon = convertView.findViewById(R.id.icon);
            holder.title = convertView.findViewById(R.id.title);
            holder.counter = convertView.findViewById(R.id.counter);
            convertView.setBackgroundResource(R.drawable.list_bg_color);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each child view is null-checked so a layout lacking one of the ids still binds the rest.
        if (holder.icon != null) {
            // An icon value of 0 hides the icon entirely rather than showing an empty image.
            if (item.iconRes != 0) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(item.iconRes);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
        }

        if (holder.title != null) {
            holder.title.setText(item.title);
        }

        if (holder.counter != null) {
            // Rows are matched by icon, not position, and the fetched count is written back onto
            // the Item, so it stays there until the next bind.
            if (item.iconRes == R.drawable.ic_nav_downloads) {
                holder.counter.setBackgroundResource(R.drawable.badge_downloads);
                item.count = DownloadFacade.getFilesArray().getActiveCount();
            }

            if (item.iconRes == R.drawable.ic_nav_torrents) {
                holder.counter.setBackgroundResource(R.drawable.badge_torrents);
                item.count = DownloadFacade.getTorrentsArray().getActiveCount();
            }

            // A count of zero is still shown as a badge; only negative counts hide it. Other rows
            // keep the constructor's -1, so a recycled view that still carries a badge background
            // from a counter row has its counter hidden.
            if (item.count >= 0) {
                holder.counter.setVisibility(View.VISIBLE);
                holder.counter.setText(String.valueOf(item.count));
            } else {
                holder.counter.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Data type used to represent various items within the ListView.
     */
    public class Item {

        public final int iconRes;
        public final String title;
        /**
         * -1 means no counter; getView overwrites it only for the downloads and torrents rows.
         */
        public int count;

        Item(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
            this.count = -1;
        }
    }

    /**
     * ViewHolder allows us to only call findViewById() once for each View and store the result in instance variable.
     * This can be a performance improvement.
     */
    protected class ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView counter;

    }
}
