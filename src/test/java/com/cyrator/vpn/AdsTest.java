/*
 * Checks that every ad manager always calls back, whatever the ad answer. Loads pass through three
 * gates in order: install source, showAd, then failure count. The tests also cover the splash
 * going on to Main despite no fill, and a held app-open ad shown on the foremost activity. The
 * managers are singletons that outlive each test, so config clears their failCount and edits the
 * AdInfo they hold before each run. calls counts callbacks and starts at zero because JUnit makes
 * a new instance for every test.
 */
package com.cyrator.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.ads.BannerAdManager;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.ads.SplashAdManager;
import app.config.AdInfo;

import com.cyrator.vpn.app.AppContext;
import com.cyrator.vpn.ui.activity.MainActivity;
import com.cyrator.vpn.ui.activity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Ads: every ad load answers "no fill" here; each manager must still call back so the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {
    private int calls;

    @Test
    public void storeInstallWithNoFillStillOpensMain() throws Exception {
        // A share above 0 makes the splash wait for the native ad's callback.
        Path config = Files.writeString(STUB_DIR.resolve("ads-share.json"), "{\"show_ad\":1,\"proportion\":100}");
        // Marks the install as from the store first; without that, the managers answer at once and
        // never load, so the splash would not wait on a real no-fill.
        storeInstall();
        // Clears the native manager's failure count, so failed loads from earlier tests cannot
        // make it skip the load the splash waits on.
        config(NativeAdManager.Companion.getInstance(), 1);
        StubServer server = startServer();
        server.setAdConfig(config);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Polls on the wall clock because the config fetch and the ad answer come from other
            // threads; Main only starts after the native ad's callback.
            idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        } finally {
            // Stopped in finally even when an assertion fails, so the next test can bind the same
            // ports again.
            server.stop();
        }
    }

    @Test
    public void bannerNeedsNonzeroShowAd() throws Exception {
        BannerAdManager m = BannerAdManager.Companion.getInstance();
        // Open 2 and shut 0: any nonzero showAd lets the banner load.
        gates(m, 2, 0, () -> m.loadBanner(this::count), true);
    }

    @Test
    public void nativeNeedsNonzeroShowAd() throws Exception {
        NativeAdManager m = NativeAdManager.Companion.getInstance();
        gates(m, 2, 0, () -> m.loadNativeAd(this::count), true);
    }

    @Test
    public void interstitialNeedsShowAdOne() throws Exception {
        InterstitialAdManager m = InterstitialAdManager.Companion.getInstance();
        // Here 1 opens and 2 shuts, so only showAd 1 lets the interstitial load.
        gates(m, 1, 2, () -> m.loadInterstitial(ok -> count()), true);
    }

    @Test
    public void appOpenNeedsShowAdOtherThanOne() throws Exception {
        SplashAdManager m = SplashAdManager.Companion.getInstance();
        // Open 0 and shut 1 are the reverse of the interstitial's values; failLimit is false
        // because app-open loads keep trying after failures.
        gates(m, 0, 1, () -> m.loadAppOpenAd(this::count), false);
        // gates leaves calls at 5; with no ad held, the show adds one synchronously, giving 6.
        m.showAppOpenAd(this::count);
        assertEquals(6, calls); // no ad held: the show calls back at once
    }

    @Test
    public void interstitialLoadsStartedTogetherEachCallBack() throws Exception {
        InterstitialAdManager m = InterstitialAdManager.Companion.getInstance();
        config(m, 1);
        storeInstall();
        // Both loads start before the looper runs, so the second begins while the first is still
        // pending; each must still get its own callback.
        m.loadInterstitial(ok -> count());
        m.loadInterstitial(ok -> count());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, calls);
    }

    /** A held app-open ad shows on the activity in front; every show calls back, and a failed ad is dropped. */
    @Test
    public void heldAppOpenAdShowsInFrontAndAlwaysCallsBack() {
        SplashAdManager m = SplashAdManager.Companion.getInstance();
        List<Activity> shownOn = new ArrayList<>();
        // An AppOpenAd that records every activity it is shown on and then reports a failed show
        // through the callback the manager set, driving the manager's failure path.
        AppOpenAd ad = new AppOpenAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback = c;
            }

            @Override
            public void show(Activity activity) {
                shownOn.add(activity);
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "failed"));
            }
        };
        // Two live activities; destroying the older one leaves the newer one in front.
        ActivityController<Activity> older = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> newer = Robolectric.buildActivity(Activity.class).setup();
        older.destroy();
        // Sets the held ad directly by field name, so no real load is needed.
        ReflectionHelpers.setField(m, "appOpenAd", ad);
        m.showAppOpenAd(this::count);
        assertEquals(Arrays.asList(newer.get()), shownOn);
        assertEquals(1, calls);
        assertFalse(m.hasAppOpenAd());

        // With no activity left, the held ad is not shown at all, yet the show must still call
        // back.
        newer.destroy();
        ReflectionHelpers.setField(m, "appOpenAd", ad);
        m.showAppOpenAd(this::count);
        assertEquals(1, shownOn.size());
        assertEquals(2, calls);
        ReflectionHelpers.setField(m, "appOpenAd", null); // kept for a later show; the manager outlives this test
    }

    /**
     * Not a store install, or the ad config shuts the gate: the callback at once and no load.
     * Otherwise a load whose "no fill" calls back; after two failures no more loads (app-open has
     * no limit).
     */
    private void gates(Object manager, int open, int shut, Runnable load, boolean failLimit) throws Exception {
        // Opens the gate on the manager's own AdInfo and clears its failure count before any step.
        AdInfo config = config(manager, open);
        // Not yet a store install: the callback runs inside load, so calls is 1 at once and still
        // 1 after idling.
        step(load, 1, 1);
        storeInstall();
        // A store install with the gate shut again calls back at once: 2 and 2.
        config.setShowAd(shut);
        step(load, 2, 2);
        config.setShowAd(open);
        // Gate open: nothing at once (still 2), then the no-fill answer arrives while idling (3);
        // that is failure one.
        step(load, 2, 3);
        // Failure two: 3 at once, 4 after idling.
        step(load, 3, 4);
        // With the limit, the third load calls back at once (5) and loads nothing. App-open loads
        // again instead, and its failure brings 5 only after idling.
        step(load, failLimit ? 5 : 4, 5);
    }

    /**
     * Reads the count right after load and again after running the main looper, which tells a
     * synchronous callback apart from one delivered later.
     */
    private void step(Runnable load, int now, int later) {
        load.run();
        assertEquals("at once", now, calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("after the load", later, calls);
    }

    /**
     * Returns Unit so the method reference fits the Kotlin function types the managers accept.
     */
    private Unit count() {
        calls++;
        return Unit.INSTANCE;
    }

    /**
     * The installer package is set before checkInstallSource runs, so the check sees the store.
     */
    private static void storeInstall() {
        AppContext app = AppContext.instance;
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        app.checkInstallSource();
    }

    /**
     * The managers are made once per class loader and keep the config of that time: clears their
     * failure count and sets showAd on the config they read.
     */
    private static AdInfo config(Object manager, int showAd) throws Exception {
        // Defaults to the app's current config, used when the manager declares no adConfig field.
        AdInfo config = AppContext.instance.getConfig();
        // Looks only at fields the manager's class declares itself; setAccessible opens private
        // ones.
        for (Field f : manager.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            // setInt needs failCount to be an int field.
            if (f.getName().equals("failCount")) f.setInt(manager, 0);
            if (f.getName().equals("adConfig")) config = (AdInfo) f.get(manager);
        }
        config.setShowAd(showAd);
        return config;
    }
}
