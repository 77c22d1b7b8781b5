/*
 * One BroadcastReceiver whose onReceive picks a branch from kind, which is fixed at construction,
 * and casts owner to the type that branch needs. Kind 0 calls owner.g(). Kind 1 forwards non-null
 * intents. Kind 2 rebuilds the five-page start pager while keeping the current page where
 * possible. Any other kind, including the 3 set by the no-argument constructor, waits until the kv
 * owner's a() is true, calls FirebaseMessaging.b once, then unregisters itself and nulls owner.
 * register() subscribes to the connectivity-change broadcast through the FirebaseMessaging held by
 * owner.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivityPreHelpStart.GetStartActivity;

import java.util.List;

public final class ConnectivityChangeReceiver extends BroadcastReceiver {

    /**
     * Set only by the constructors: 3 with no arguments, 2 for a NetworkChangeListener, or any
     * value given with an owner.
     */
    public final int kind;
    /**
     * Its type depends on kind; the default branch sets it to null once it has unregistered.
     */
    public Object owner;

    public ConnectivityChangeReceiver() {
        this.kind = 3;
    }

    /**
     * owner must already hold a kv whose k is a FirebaseMessaging. The no-argument constructor
     * leaves owner null, so owner has to be assigned before this call, or reading k throws.
     */
    public void register() {
        // The result is discarded.
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((FirebaseMessaging)((kv)this.owner).k).b.registerReceiver(this, filter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ((f3)owner).g();
                return;
            case 1:
                if (intent != null) {
                    ((o7)owner).g(intent);
                }
                return;
            case 2:
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                boolean isConnected =  activeNetwork != null && activeNetwork.isConnected();

                GetStartActivity getStartActivity = (GetStartActivity) this.owner;

                // Read before the adapter is replaced so the same page can be selected again
                // afterwards.
                int currentPosition = GetStartActivity.viewPager.getCurrentItem();
                // Drop the fragments currently attached before rebuilding the pager adapter
                FragmentManager fm = getStartActivity.getSupportFragmentManager();
                List<Fragment> fragments = fm.getFragments();
                if (fragments != null) {
                    FragmentTransaction ft = fm.beginTransaction();
                    for (Fragment fragment : fragments) {
                        if (fragment != null) {
                            ft.remove(fragment);
                        }
                    }
                    ft.commitAllowingStateLoss();
                }
                // A fresh adapter with the same five pages in a fixed order replaces the old one.
                getStartActivity.pagerAdapter = new StartPagerAdapter(getStartActivity);
                getStartActivity.pagerAdapter.addPage(new FirstStartPage());
                getStartActivity.pagerAdapter.addPage(new SecondStartPage());
                getStartActivity.pagerAdapter.addPage(new ThirdStartPage());
                getStartActivity.pagerAdapter.addPage(new FourthStartPage());
                getStartActivity.pagerAdapter.addPage(new FifthStartPage());

                GetStartActivity.viewPager.setAdapter(getStartActivity.pagerAdapter);
                getStartActivity.pagerAdapter.notifyDataSetChanged();

                // With the five pages: position 0 jumps to page 1 and also posts PagerPostTask(1);
                // position 3 stays at 3; a position of 5 or more resets to 0.
                if (currentPosition == 0 && getStartActivity.pagerAdapter.pages.size() > 1) {
                    GetStartActivity.viewPager.setCurrentItem(1, false);
                    GetStartActivity.viewPager.post(new PagerPostTask(1));
                } else if (currentPosition < getStartActivity.pagerAdapter.pages.size()) {
                    GetStartActivity.viewPager.setCurrentItem(currentPosition, false);
                } else {
                    GetStartActivity.viewPager.setCurrentItem(0, false);
                }
                return;
            default:
                // A null owner means this receiver has already unregistered, so a repeated
                // broadcast does nothing. While a() is false, the receiver stays registered and
                // waits for the next broadcast.
                if (this.owner == null || !((kv)this.owner).a()) {
                    return;
                }
                Log.isLoggable("FirebaseMessaging", Log.DEBUG);
                ((FirebaseMessaging)((kv)this.owner).k).getClass();
                FirebaseMessaging.b((kv)this.owner, 0L);

                ((FirebaseMessaging)((kv)this.owner).k).b.unregisterReceiver(this);
                // Clearing owner makes any further delivery stop at the null check above.
                this.owner = null;
        }
    }

    public ConnectivityChangeReceiver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 2 casts owner to GetStartActivity, so the listener passed here must be that activity.
     */
    public ConnectivityChangeReceiver(NetworkChangeListener activity) {
        this.kind = 2;
        this.owner = activity;
    }
}
