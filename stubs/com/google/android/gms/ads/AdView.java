// Stand-in for the Google Mobile Ads AdView, which no registry here serves; the ad service is not
// rebuilt. It is a plain View so that the layout inflates; loadAd fetches no ad and only logs the
// request's test device ids under the tag "AdView".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * This is a plain View here, whereas the library's AdView is a ViewGroup.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "Ad request for test devices " + request.testDevices);
    }
}
