/*
 * Shows a splash ad at launch and then moves on to LoadSoActivity. onCreate initialises the two
 * SDKs, then fetchSplashAd builds the ad parameters and loadAd creates and loads the ad, whose
 * listener decides when to leave. The canJump flag is shared by the listener and the pause and
 * resume callbacks so that the switch happens only while the activity is in the foreground. If the
 * ad is dismissed while the activity is paused, the switch waits for the next resume; if no ad is
 * returned, it happens at once.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * 开屏广告的Activity
 */
public class SplashActivity extends Activity {
    private final static String TAG = "zzz";
    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    /**
     * True while the activity is resumed, or after a dismissal that arrived while it was paused.
     */
    public boolean canJump = false;
    private int mStartedCount = 0;
    /**
     * Time in milliseconds taken right after loadAd, used to log how long the ad took to appear.
     */
    long start;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDKs are initialised before fetching, because fetchSplashAd builds and loads the ad
        // immediately.
        initSdks();

        // 开屏广告获取
        doInit();
    }

    protected void doInit() {
        fetchSplashAd(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    public void initSdks() {
        VivoUnionSDK.initSdk(this,"YOUR_VIVO_APP_ID",false);
        Log.e("TAG", "初始化成功: " );
        VivoAdManager.getInstance().init(getApplication(), "YOUR_VIVO_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
            }
        });
        VOpenLog.setEnableLog(true);
    }
    protected void fetchSplashAd(Activity activity) {
        //1.设置开屏广告参数
        builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        //设置广告拉取超时时间
        builder.setFetchTimeout(4000);
        builder.setAppTitle("");
        builder.setAppDesc("娱乐休闲首选游戏");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(2);
        //加载广告
        loadAd(this, mSplashAdListener);
    }
    //加载并展示开屏广告
    protected void loadAd(Activity activity, SplashAdListener listener) {
        // builder must already be set by fetchSplashAd, or this line fails.
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
        start=System.currentTimeMillis();
    }
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            VOpenLog.d(TAG, "onNoAD:" + adError.getErrorMsg());
            Log.e(TAG, "onNoAD: 没有广告：" + adError.getErrorMsg());
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            // Skips the canJump check, so a missing ad never waits for a resume.
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
            Log.e(TAG, "onADPresent: 广告展示成功");
            Log.e("adkakdkad",""+(System.currentTimeMillis()-start));

        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
        }
    };
    private void next() {
        // Example: the user taps the ad, onPause sets canJump to false, the dismissal here only
        // sets it to true, and the following onResume calls next() again, which now starts the
        // next activity.
        if (canJump) {
            toNextActivity();
        } else{
            canJump = true;
        }
    }

    private void toNextActivity() {
        startActivity(new Intent(this, LoadSoActivity.class));
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This is true here only if a dismissal came in while the activity was paused.
        if (canJump) {
            next();
        }
        // Marks the activity as visible, so a later dismissal leaves at once.
        canJump = true;
    }

    // 屏蔽返回键和Home键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so Back does not close the splash while the ad
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
