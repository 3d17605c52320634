/*
 * Main screen with the navigation list. Its lifecycle callbacks tell MainApplication whether an
 * instance exists and whether it is in the foreground, and creating it sends one analytics hit.
 */
package com.fenribex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.fenribex.analytics.AnalyticsManager;
import com.superdm.R;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((ListView) findViewById(R.id.navigation)).setAdapter(new NavigationMenuListAdapter(this));
        MainApplication.setActivityAlive(true);
        new AnalyticsManager(this).track();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Visible spans onResume to onPause, a narrower window than alive, which spans onCreate to
        // onDestroy.
        MainApplication.setActivityVisible(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApplication.setActivityVisible(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainApplication.setActivityAlive(false);
    }
}
