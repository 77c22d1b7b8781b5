/*
 * Hosts the five get-started pages in a ViewPager2. On the last page's button it records
 * completion in the default shared preferences and opens the main screen. Pages reach the pager
 * through the static viewPager and this activity's pagerAdapter, so both must be set in onCreate
 * before any page button is pressed. The connectivity receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.valrolio.videoconferenceonlinemeetings.VidcalActivityPreHelpStart;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.viewpager2.widget.ViewPager2;

import com.valrolio.videoconferenceonlinemeetings.FirstStartPage;
import com.valrolio.videoconferenceonlinemeetings.BaseActivity;
import com.valrolio.videoconferenceonlinemeetings.ConnectivityChangeReceiver;
import com.valrolio.videoconferenceonlinemeetings.FifthStartPage;
import com.valrolio.videoconferenceonlinemeetings.ThirdStartPage;
import com.valrolio.videoconferenceonlinemeetings.FourthStartPage;
import com.valrolio.videoconferenceonlinemeetings.NetworkChangeListener;
import com.valrolio.videoconferenceonlinemeetings.R;
import com.valrolio.videoconferenceonlinemeetings.SecondStartPage;
import com.valrolio.videoconferenceonlinemeetings.StartPagerAdapter;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;

/**
 * The get-started pages, shown after the language screen until they have been walked to the end
 * ("GetStart_Verify"). A connectivity change rebuilds the pages and keeps the position
 * (ConnectivityChangeReceiver).
 */
public class GetStartActivity extends BaseActivity implements NetworkChangeListener {
    /**
     * Static so that StartPage can read the current item; each onCreate replaces it with the
     * newest activity's pager.
     */
    public static ViewPager2 viewPager;
    public StartPagerAdapter pagerAdapter;
    public ConnectivityChangeReceiver connectivityReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iof_get_start);
        viewPager = findViewById(R.id.start_pager);
        pagerAdapter = new StartPagerAdapter(this);
        // The order of addition fixes the pager positions; ThirdStartPage, built with index 2,
        // lands at position 2, as StartPage's ad lookup expects.
        pagerAdapter.addPage(new FirstStartPage());
        pagerAdapter.addPage(new SecondStartPage());
        pagerAdapter.addPage(new ThirdStartPage());
        pagerAdapter.addPage(new FourthStartPage());
        pagerAdapter.addPage(new FifthStartPage());
        viewPager.setAdapter(pagerAdapter);
        connectivityReceiver = new ConnectivityChangeReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate; skipping it would leak the receiver along
        // with the destroyed activity.
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * The last page's button: the pages are done for good and the main screen opens.
     */
    public void finishPages() {
        // apply updates the preference in memory at once and writes it to disk in the background,
        // so the flag can be read before the main screen starts.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("GetStart_Verify", true).apply();
        startActivity(new Intent(this, Meet_CalAllMain_Activity.class));
        // finish takes this screen off the back stack, so Back does not return to the pages.
        finish();
    }
}
