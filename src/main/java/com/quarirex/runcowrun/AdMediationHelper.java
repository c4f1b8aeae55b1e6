/*
 * Picks which ad network shows an ad by drawing a random number against per-network ratios kept in
 * a static map. onCreate must run first: it seeds each ratio at 0.5, starts a background fetch
 * that may replace them with server values, and sets up each SDK plus the AppLovin load listener
 * and the AdMob interstitial. displayAds chooses between AppLovin and the MobileCore offer wall,
 * falling back to AdMob or the offer wall when AppLovin fails, while onBackPressed chooses between
 * AppBrain and StartApp. Callbacks on this object track StartApp failures and reload AdMob after
 * each close.
 */
package com.quarirex.runcowrun;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.appbrain.AppBrain;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.andengine.util.debug.Debug;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Registered as the AdMob interstitial's listener and as the StartApp load listener, so both SDKs
 * report back through the callbacks at the end of this class.
 */
public class AdMediationHelper extends AdListener implements AdEventListener {
    public static final String TAG = "Photaf";
    /**
     * Static and shared by every instance, written by the background task and read on the UI
     * thread.
     */
    private static Map<String, Float> sAdsRatio = new ConcurrentHashMap<String, Float>();
    /**
     * These keys are both the map keys and the JSON field names read from the server reply, so
     * renaming one breaks the config parsing.
     */
    static final String ADS_APPBRAIN = "AppBrain";
    static final String ADS_APPLOVIN = "Applovin";
    static final String ADS_MOBILE_CORE = "MobileCore";
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this helper, so
     * displayAds runs its ad calls on that thread; build the helper on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * nextFloat is uniform in [0, 1), so the test r < ratio succeeds with probability equal to the
     * ratio: 0.5 gives even odds, 0 never picks that network and 1 always does.
     */
    public Random mRandom = new Random();
    /**
     * An instance field, so each new helper sets the defaults again and
     * refetches the config.
     */
    private boolean mInitialized;
    private AppLovinAdLoadListener mLoadCallback;
    private AppLovinAdView interstitialView;
    private Activity mActivity;
    private AppLovinSdk mApplovinSDK;
    private InterstitialAd interstitial;
    static final String MY_INTERSTITIAL_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    /**
     * Created lazily in onResume and set back to null once onBackPressed hands it a back press, so
     * the next resume loads a fresh ad.
     */
    private StartAppAd startAppAd = null;
    private boolean mFailedToReceiveStartAppAd = false;
    /**
     * Sent to the config server as the gamesPlayed query parameter.
     */
    private int mGamesPlayed;
    boolean mIsOldAndroid = false;
    private String mWebDirName;    


    public AdMediationHelper(Activity activity, int gamesPlayed, String webDirName) {
        // FROYO is API level 8, so devices at level 8 or lower count as old and skip every
        // MobileCore call below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            mIsOldAndroid = true;
        }

        mActivity = activity;
        mGamesPlayed = gamesPlayed;
        mWebDirName = webDirName;
    }
    
    /**
     * Draws r once: below the AppBrain ratio it shows an AppBrain interstitial, otherwise the
     * StartApp ad gets the back press if one exists and has not failed, else AppBrain again. With
     * a ratio of 0.3 and r = 0.6, StartApp gets the press.
     */
    public void onBackPressed() {
        try {            
            Float appBrainRatio = sAdsRatio.get(ADS_APPBRAIN);
            float r = mRandom.nextFloat();
            if (r < appBrainRatio) {
                AppBrain.getAds().showInterstitial(mActivity);
            } else {
                if (startAppAd != null && !mFailedToReceiveStartAppAd) {
                    startAppAd.onBackPressed();
                    startAppAd = null;
                } else {
                    AppBrain.getAds().showInterstitial(mActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void onStart() {        
    }

    public void onPause() {                
        try {
            if (startAppAd != null) {
                startAppAd.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume() {                
        try {
            if (startAppAd == null) {
                startAppAd = new StartAppAd(mActivity);
                startAppAd.loadAd(this);
            }                        
            startAppAd.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    public void onCreate() {

        // mInitialized is per instance but the map is static, so every new helper resets all
        // ratios to 0.5 and refetches, overwriting stored server values until the new reply
        // arrives.
        if (!mInitialized) {            
            mInitialized = true;

            sAdsRatio.put(ADS_APPLOVIN, 0.5f);
            sAdsRatio.put(ADS_MOBILE_CORE, 0.5f);
            sAdsRatio.put(ADS_APPBRAIN, 0.5f);

            // The fetch runs off the UI thread, so ads shown right after onCreate use the 0.5
            // defaults.
            loadAdsRatioAsynch();
        }
        
        try {
            AppBrain.init(mActivity);            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            if (!mIsOldAndroid) {
                // Each later MobileCore call repeats this mIsOldAndroid check.
                MobileCore.init(mActivity, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.ALL_UNITS);                
            }            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Applovin 
        try {
            // Initialize appLovin
            AppLovinSdk.initializeSdk(mActivity);
            
            // Save a reference to SDK
            mApplovinSDK = AppLovinSdk.getInstance(mActivity);
            
            mLoadCallback = new AppLovinAdLoadListener() {

                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    Log.d(TAG, "Received ad");

                    // A loaded ad shows in AppLovin's interstitial dialog, as a view needs a layout.
                    AppLovinInterstitialAd.create(mApplovinSDK, mActivity).showAndRender(appLovinAd);
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    Log.e(TAG, "Failed to receive ad with error code " + errorCode);
                    // On failure, 75% of draws try the AdMob interstitial and use the offer wall
                    // only if none is loaded; the other 25% go straight to the offer wall, so r =
                    // 0.9 skips AdMob.
                    final float ADMOB_PROB = 0.75f;                     
                    
                    if (mRandom.nextFloat() < ADMOB_PROB ) {                        
                        if (!showAdmobAd()) {
                            // if all else fails, present Mobile-CORE ads
                            if (!mIsOldAndroid) {                           
                                MobileCore.showOfferWall(mActivity, null);
                            }                            
                        }                        
                    } else {
                        if (!mIsOldAndroid) {                        
                            MobileCore.showOfferWall(mActivity, null);
                        }                        
                    }
                }
            };
            
            interstitialView = new AppLovinAdView(AppLovinAdSize.BANNER, mActivity);    
            
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        // Admob
        try {
            interstitial = new InterstitialAd(mActivity);
            interstitial.setAdUnitId(MY_INTERSTITIAL_UNIT_ID);
            interstitial.setAdListener(this);
            loadAdmobAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // StartApp
        try {
            StartAppSDK.init(mActivity, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }

    private void loadAdmobAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();        
        }
    }

    /**
     * Returns true only when an ad was already loaded and show did not throw; false tells the
     * AppLovin failure path to use the offer wall.
     */
    private boolean showAdmobAd() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return false;
    }

    /**
     * A draw below the AppLovin ratio requests an AppLovin interstitial whose result goes to
     * mLoadCallback; otherwise the MobileCore offer wall shows if ready on a newer device, else
     * AppLovin's own interstitial. With an AppLovin ratio of 0.3, r = 0.6 takes the MobileCore
     * branch.
     */
    public void displayAds() {
        mHandler.post(new Runnable() {

            public void run() {
                try {
                    // Index 0 is AppLovin and 1 is MobileCore; the 0.5 defaults cover a map
                    // without those keys.
                    float [] ratio = new float[] {0.5f, 0.5f};

                    if (sAdsRatio.containsKey(ADS_APPLOVIN)) {
                        ratio[0] = sAdsRatio.get(ADS_APPLOVIN);
                    }

                    if (sAdsRatio.containsKey(ADS_MOBILE_CORE)) {
                        ratio[1] = sAdsRatio.get(ADS_MOBILE_CORE);
                    }

                    float r = mRandom.nextFloat();
                    
                    if (r < ratio[0]) {
                        mApplovinSDK.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, mLoadCallback);
                    } else {
                        if (!mIsOldAndroid && MobileCore.isOfferwallReady()) {                            
                            MobileCore.showOfferWall(mActivity, null);
                        } else {
                            AppLovinInterstitialAd.show(mActivity);                        
                        }                        
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    


    private void loadAdsRatioAsynch() {
        new LoadAdsInfoTask().execute();
    }


    /**
     * The constructor runs on the calling thread and captures the locale; doInBackground fetches
     * the ad config and writes the ratios into the static map, which is the task's only effect.
     */
    class LoadAdsInfoTask extends AsyncTask<Object, Integer, Object> {
        String locale;        

        LoadAdsInfoTask() {                        
            try {
                // getISO3Country returns a three-letter country code or an empty string; if this
                // throws, locale stays null and the URL gets the text null.
                locale = mActivity.getResources().getConfiguration().locale.getISO3Country();                            
                if (locale == null) {
                    locale = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        protected Object doInBackground(Object... params) {
            HttpClient client = null;
            try {
                // The base comes from a system property when set, else the built-in default,
                // followed by the directory name, locale and games played.
                String url = System.getProperty("com.quarirex.runcowrun.adServer", "http://www.games-server.example/") + mWebDirName + "/ad_config.php?locale=" + locale + "&gamesPlayed=" + mGamesPlayed;

                HttpParams httpParameters = new BasicHttpParams();
                // 5 s to connect and 15 s between reads; on timeout execute throws, the catch logs
                // it and the ratios keep their current values.
                int timeoutConnection = 5000;
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                int timeoutSocket = 15000;
                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);                

                client = new DefaultHttpClient(httpParameters);
                HttpGet request = new HttpGet(url);
                HttpResponse response = client.execute(request);

                HttpEntity resEntity = response.getEntity();
                if(resEntity != null){

                    String body = EntityUtils.toString(resEntity);
                    Log.v(TAG, "RESPONSE: " + body);


                    try {
                        // getDouble throws if any of the three keys is missing or not numeric, and
                        // every read happens before any put, so a bad reply changes no ratio.
                        JSONObject jobject = new JSONObject(body);

                        float applovinRatio = (float)jobject.getDouble(ADS_APPLOVIN);
                        float mobileCoreRatio = (float)jobject.getDouble(ADS_MOBILE_CORE);
                        float appBrainRatio = (float)jobject.getDouble(ADS_APPBRAIN);

                        sAdsRatio.put(ADS_APPLOVIN, applovinRatio);
                        sAdsRatio.put(ADS_MOBILE_CORE, mobileCoreRatio);
                        sAdsRatio.put(ADS_APPBRAIN, appBrainRatio);
                       
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reached even when parsing failed, because the inner catch swallows JSON
                    // errors.
                    resEntity.consumeContent();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (client != null) {
                    client.getConnectionManager().shutdown();
                }
            }

            return null;
        }
    }
    
    @Override
    public void onFailedToReceiveAd(Ad ad) {
        try {
            Debug.d("StartApp: onFailedToReceiveAd");
            mFailedToReceiveStartAppAd = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveAd(Ad ad) {
        Debug.d("StartApp: onReceiveAd");        
    }    
    
    @Override
    public void onAdClosed() {
       super.onAdClosed();
       
      loadAdmobAd();
    }
}
