/*
 * Routes ads through AdMediationHelper against a local AdConfigServer and checks which stub
 * networks show. Each test serves a ratios JSON, builds a helper, runs onCreate and waits for its
 * config fetch; draws() then replaces the helper's mRandom so every routing draw is fixed by the
 * test. Each stub network logs a shown ad under the AdNetworks tag, and shown() returns those
 * messages in order. serve() keeps its server in a field so that stopServer can shut it after each
 * test.
 */
package com.quarirex.runcowrun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;

import com.applovin.sdk.AppLovinSdk;
import com.ironsource.mobilcore.MobileCore;

import gamesserver.AdConfigServer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMediationHelperTest {
    private static final String EVEN = "{\"Applovin\":0.5,\"MobileCore\":0.5,\"AppBrain\":0.5}";
    private static final String APPLOVIN = "AppLovin: loaded ad shown", ADMOB = "AdMob: interstitial shown",
            OFFER_WALL = "MobileCore: offer wall shown", APPBRAIN = "AppBrain: interstitial shown", STARTAPP = "StartApp: ad shown";

    private AdConfigServer server;
    private AdMediationHelper helper;

    @Before
    public void adsFill() {
        // The no-fill switch is static in the AppLovin stub, so it is reset here or one test's no
        // fill would carry into the next.
        AppLovinSdk.setNoFill(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String serve(String ratiosJson) throws Exception {
        server = new AdConfigServer("cowgame", ratiosJson);
        return server.getUrl();
    }

    /** A game screen's helper after onCreate and its ad-config fetch. */
    private void create(String serverUrl) throws Exception {
        System.setProperty("com.quarirex.runcowrun.adServer", serverUrl);
        helper = new AdMediationHelper(Robolectric.buildActivity(Activity.class).setup().get(), 7, "cowgame");
        helper.onCreate();
        // An empty task on AsyncTask's serial executor runs only after every task queued before
        // it, so get() returns once the fetch started by onCreate is done, or throws after 30
        // seconds.
        FutureTask<Void> fetched = new FutureTask<Void>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(fetched);
        fetched.get(30, TimeUnit.SECONDS);
    }

    /** Makes the helper's next draws these values. */
    private void draws(final float... values) {
        // Each nextFloat() call returns the next given value; a call beyond them throws
        // ArrayIndexOutOfBoundsException and fails the test.
        helper.mRandom = new Random() {
            int next;

            @Override
            public float nextFloat() {
                return values[next++];
            }
        };
    }

    private void displayAds(float... values) {
        draws(values);
        helper.displayAds();
        shadowOf(getMainLooper()).idle();
    }

    private void backPressed(float value) {
        draws(value);
        helper.onBackPressed();
    }

    private static List<String> shown() {
        return ShadowLog.getLogsForTag("AdNetworks").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void ratiosFromTheServerDecideTheRouting() throws Exception {
        create(serve("{\"Applovin\":1,\"MobileCore\":0,\"AppBrain\":1}"));
        helper.onResume();
        displayAds(0.9f);
        backPressed(0.9f);

        assertEquals("query: locale=USA&gamesPlayed=7", ShadowLog.getLogsForTag("AdConfigServer").get(0).msg);
        assertEquals(Arrays.asList(APPLOVIN, APPBRAIN), shown());
    }

    @Test
    public void displayAdsAsksAppLovinOrTheOfferWallAndFallsBack() throws Exception {
        create(serve(EVEN));
        displayAds(0.2f);
        AppLovinSdk.setNoFill(true);
        // With AppLovin at no fill, a second draw picks the fallback: 0.5 gives AdMob and 0.9 the
        // offer wall.
        displayAds(0.2f, 0.5f);
        displayAds(0.2f, 0.9f);
        displayAds(0.8f);
        MobileCore.setOfferwallReady(false);
        displayAds(0.8f);

        assertEquals(Arrays.asList(APPLOVIN, ADMOB, OFFER_WALL, OFFER_WALL, "AppLovin: interstitial shown"), shown());
    }

    @Test
    public void backPressShowsAppBrainOrAStartAppAdOnceUntilStartAppFails() throws Exception {
        create(serve(EVEN));
        backPressed(0.2f);
        // Before any onResume the test expects AppBrain even at 0.8; after one, a single StartApp
        // ad shows and the next 0.8 press falls back to AppBrain.
        backPressed(0.8f);
        helper.onResume();
        backPressed(0.8f);
        backPressed(0.8f);
        helper.onResume();
        helper.onFailedToReceiveAd(null);
        backPressed(0.8f);

        assertEquals(Arrays.asList(APPBRAIN, APPBRAIN, STARTAPP, APPBRAIN, APPBRAIN), shown());
        assertTrue(ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(log -> log.msg.equals("StartApp: onReceiveAd")));
    }

    @Test
    public void adMobLoadsTheNextInterstitialWhenOneCloses() throws Exception {
        create(serve(EVEN));
        AppLovinSdk.setNoFill(true);
        displayAds(0.2f, 0.5f);
        // The stub AdMob closes at once on show and leaves itself unloaded, so this second AdMob
        // ad needs the helper to load again on close.
        displayAds(0.2f, 0.5f);

        assertEquals(Arrays.asList(ADMOB, ADMOB), shown());
    }

    @Test
    public void unusableConfigKeepsTheRatiosAndNothingShowsBeforeOnCreate() throws Exception {
        create(serve("{\"Applovin\":1,\"AppBrain\":1}"));
        // This config lacks MobileCore, and the test expects the offer wall at 0.9 rather than the
        // AppLovin a ratio of 1 gave in the first test, so the partial config must not be applied.
        displayAds(0.9f);
        server.stop();
        create(server.getUrl());
        displayAds(0.9f);
        assertEquals(Arrays.asList(OFFER_WALL, OFFER_WALL), shown());

        // A new process: no helper has put the ratios yet.
        Field ratios = AdMediationHelper.class.getDeclaredField("sAdsRatio");
        ratios.setAccessible(true);
        ((Map<?, ?>) ratios.get(null)).clear();
        helper = new AdMediationHelper(Robolectric.buildActivity(Activity.class).setup().get(), 7, "cowgame");
        backPressed(0.1f);
        assertEquals(2, shown().size());
    }
}
