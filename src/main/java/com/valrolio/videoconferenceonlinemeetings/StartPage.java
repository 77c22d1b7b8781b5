/*
 * Builds one get-started page from a layout, fills its title and text from resource ids, and shows
 * a native ad when one is stored for the page. The static load fetches a page's ad ahead of time
 * and stores it in AdsConfig, where ad(page) finds it once the view is created; the ad shows only
 * if the load finished before onCreateView ran. The next button moves the hosting
 * GetStartActivity's pager one page on, or ends the pages at the last position.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivityPreHelpStart.GetStartActivity;

/**
 * A page of the get-started pages: a title, a text, the page's native ad when one was preloaded
 * (pages 0, 2 and 3 keep theirs in AdsConfig's firstPageNativeAd, thirdPageNativeAd and
 * fourthPageNativeAd) and a button on to the next page; on the last page it finishes the pages.
 */
public abstract class StartPage extends Fragment {
    public final int page;
    public final int title;
    public final int text;

    protected StartPage(int page, int title, int text) {
        this.page = page;
        this.title = title;
        this.text = text;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.iof_start_page, container, false);
        ((TextView) view.findViewById(R.id.start_title)).setText(title);
        ((TextView) view.findViewById(R.id.start_text)).setText(text);
        FrameLayout adFrame = view.findViewById(R.id.start_ad);
        NativeAd ad = ad(page);
        // Pages with no stored ad, either because they have no slot or because the load has not
        // finished, collapse the frame so it takes no space.
        if (ad == null) {
            adFrame.setVisibility(View.GONE);
        } else {
            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.iof_load_vid_small_google_native, adFrame, false);
            ((TextView) adView.findViewById(R.id.appinstall_headline1)).setText(ad.getHeadline());
            ((TextView) adView.findViewById(R.id.appinstall_body)).setText(ad.getBody());
            ((TextView) adView.findViewById(R.id.appinstall_call_to_action)).setText(ad.getCallToAction());
            // The text views are filled from the ad first, then setNativeAd binds the ad to the
            // view.
            adView.setNativeAd(ad);
            adFrame.addView(adView);
        }
        Button next = view.findViewById(R.id.start_next);
        // The label goes by page index, but the click below goes by pager position, so the two
        // agree only while pages are added in index order.
        next.setText(page == 4 ? R.string.start_get_started : R.string.start_next);
        next.setOnClickListener(v -> {
            GetStartActivity activity = (GetStartActivity) requireActivity();
            int current = GetStartActivity.viewPager.getCurrentItem();
            // With five pages, positions 0 to 3 move on; at position 4, current + 1 equals the
            // item count of 5, so the pages finish instead.
            if (current + 1 < activity.pagerAdapter.getItemCount()) {
                GetStartActivity.viewPager.setCurrentItem(current + 1);
            } else {
                activity.finishPages();
            }
        });
        return view;
    }

    /**
     * Only indexes 0, 2 and 3 have a slot; any other index gives null.
     */
    static NativeAd ad(int page) {
        return page == 0 ? AdsConfig.firstPageNativeAd : page == 2 ? AdsConfig.thirdPageNativeAd
                : page == 3 ? AdsConfig.fourthPageNativeAd : null;
    }

    /**
     * Preloads a page's native ad while the user is still on the language screen.
     */
    static void load(Activity activity, String adUnitId, int page) {
        // An ad already stored for this page stops a second request.
        if (ad(page) != null) return;
        Bundle extras = new Bundle();
        // The content rating from AdsConfig reaches the AdMob adapter as a network extra on the
        // request.
        extras.putString("max_ad_content_rating", AdsConfig.maxAdContentRating);
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        new AdLoader.Builder(activity, adUnitId).forNativeAd(ad -> {
            // Pages 0 and 2 have their own slots; every other page goes into the fourth-page slot,
            // and the matching ready flag is set with the ad.
            if (page == 0) {
                AdsConfig.firstPageNativeAd = ad;
                AdsConfig.isFirstPageAdReady = true;
            } else if (page == 2) {
                AdsConfig.thirdPageNativeAd = ad;
                AdsConfig.isThirdPageAdReady = true;
            } else {
                AdsConfig.fourthPageNativeAd = ad;
                AdsConfig.isFourthPageAdReady = true;
            }
        }).withAdListener(new AdListener() {
        }).build().loadAd(request);
    }
}
