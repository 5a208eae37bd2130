// Stand-in for the vivo ad SDK: init answers later on the main thread.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    public static VivoAdManager getInstance() {
        return new VivoAdManager();
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mediaId.isEmpty()) callback.failed(new VivoAdError("empty media id"));
            else callback.suceess();
        });
    }
}
