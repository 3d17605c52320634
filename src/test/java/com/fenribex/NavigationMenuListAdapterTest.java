/*
 * Checks the rows of MainActivity's navigation list. Each row is its title, followed by the
 * counter in brackets when the counter is visible. The counters must equal the running entries in
 * the file and torrent lists.
 */
package com.fenribex;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenribex.download.DownloadFacade;
import com.fenribex.download.core.Download;
import com.superdm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationMenuListAdapterTest {

    @Before
    public void setUp() {
        // The lists are static and live as long as the process, so they are emptied before each
        // test to keep entries from leaking between tests.
        DownloadFacade.getFilesArray().clear();
        DownloadFacade.getTorrentsArray().clear();
    }

    private static String rows() {
        ListView list = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.navigation);
        StringBuilder sb = new StringBuilder();
        // Builds each row through the adapter instead of the ListView's children, so every row is
        // checked even if the list has not laid it out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView counter = row.findViewById(R.id.counter);
            sb.append(((TextView) row.findViewById(R.id.title)).getText());
            sb.append(counter.getVisibility() == View.VISIBLE ? "(" + counter.getText() + ")" : "").append(";");
        }
        return sb.toString();
    }

    @Test
    public void countersShowTheRunningDownloadsAndTorrents() {
        // Three files with two running, plus one running torrent, give Active downloads 2 and
        // Torrents 1.
        DownloadFacade.getFilesArray().add(new Download(true));
        DownloadFacade.getFilesArray().add(new Download(false));
        DownloadFacade.getFilesArray().add(new Download(true));
        DownloadFacade.getTorrentsArray().add(new Download(true));
        assertEquals("Start page;Favorites;Downloads explorer;Active downloads(2);Torrents(1);Files;Settings;", rows());
    }

    @Test
    public void aCounterWithNothingRunningShowsZero() {
        // A stopped download alone still leaves both counters visible, showing 0.
        DownloadFacade.getFilesArray().add(new Download(false));
        assertEquals("Start page;Favorites;Downloads explorer;Active downloads(0);Torrents(0);Files;Settings;", rows());
    }
}
