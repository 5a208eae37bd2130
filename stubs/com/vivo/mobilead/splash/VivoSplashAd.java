// Stand-in for the vivo ad SDK: an "Ad" placeholder for 3 s, or no ad offline.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private TextView view;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Unlike the SDK, which fetches a real ad, this stub only checks for a network and shows a
     * fixed Ad view for three seconds.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null) {
                listener.onNoAD(new AdError("no network"));
                return;
            }
            view = new TextView(activity);
            view.setText("Ad");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.BLUE);
            view.setOnClickListener(v -> listener.onADClicked());
            activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
            listener.onADPresent();
            view.postDelayed(() -> {
                if (view == null) return;
                close();
                listener.onADDismissed();
            }, 3000);
        });
    }

    public void close() {
        if (view != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
