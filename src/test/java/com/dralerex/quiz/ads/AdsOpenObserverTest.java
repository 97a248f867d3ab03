package com.dralerex.quiz.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.dralerex.quiz.QuizActivity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import p2.AdManager;
import p2.AdTimer;
import q2.AdHost;
import q2.AdLoader;
import q2.AdState;

/** App-open ads driven through the process lifecycle by starting and stopping QuizActivity. */
@RunWith(RobolectricTestRunner.class)
public class AdsOpenObserverTest {

    private ActivityController<QuizActivity> controller;

    // Earlier tests leave activities started and their apps' observers on the process lifecycle,
    // which outlives a test: this test gets a fresh one that holds only its own app's observer.
    private static void resetProcessLifecycle() throws ReflectiveOperationException {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        Object[] fields = {"mRegistry", new LifecycleRegistry(owner), "mStartedCounter", 0,
                "mResumedCounter", 0, "mPauseSent", true, "mStopSent", true};
        for (int i = 0; i < fields.length; i += 2) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField((String) fields[i]);
            field.setAccessible(true);
            field.set(owner, fields[i + 1]);
        }
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        resetProcessLifecycle();
        // The observer's and the ad classes' statics outlive a test.
        AdsOpenObserver.lastShowTime = 0;
        AdsOpenObserver.blockedUntil = 0;
        AdManager.adsDisabled = false;
        AdHost.adShowing = false;
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.dralerex.chemicals.lifecycle-process");
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AdsOpenObserver.instance);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // lets the process lifecycle stop
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(AdsOpenObserver.instance);
    }

    // Opens the app (the clock starts well inside the first five minutes) and returns its loader.
    private AdLoader launch() {
        controller = Robolectric.buildActivity(QuizActivity.class).setup();
        return controller.get().adHost.loader;
    }

    // Leaves the app for some minutes and brings it back to the foreground.
    private void awayFor(int minutes) {
        controller.pause().stop();
        ShadowLooper.idleMainLooper(minutes, TimeUnit.MINUTES);
        controller.restart().resume();
    }

    @Test
    public void foregroundShowsLoadedAdOncePerFiveMinutes() {
        AdLoader loader = launch();
        AdState first = loader.state;
        assertNotNull("the first foreground preloads an ad", first);
        assertFalse(first.shown);

        awayFor(5);
        assertTrue(first.shown);
        // Shown on coming back, not before: the clock moves on a little while the screen resumes.
        assertTrue(SystemClock.elapsedRealtime() - AdsOpenObserver.lastShowTime < 1000);
        assertEquals(AdsOpenObserver.lastShowTime + 120_000L, AdTimer.getInstance().nextAdTime);
        assertFalse(AdHost.adShowing);
        AdState next = loader.state;
        assertNotSame("the closed ad's listener loads the next", first, next);
        assertFalse(next.shown);

        long shownAt = AdsOpenObserver.lastShowTime;
        awayFor(4);
        assertSame(next, loader.state);
        assertFalse(next.shown);
        assertEquals(shownAt, AdsOpenObserver.lastShowTime);
    }

    @Test
    public void adsDisabledShowAndLoadNothing() {
        AdManager.adsDisabled = true;
        AdLoader loader = launch();
        awayFor(6);
        assertNull(loader.state);
        assertEquals(0, AdsOpenObserver.lastShowTime);
    }

    @Test
    public void adOnScreenOrBlockHoldsTheShowAndKeepsTheAd() {
        AdLoader loader = launch();
        AdState ad = loader.state;

        AdHost.adShowing = true;
        awayFor(6);
        assertSame(ad, loader.state);
        assertFalse(ad.shown);

        AdHost.adShowing = false;
        AdsOpenObserver.blockedUntil = SystemClock.elapsedRealtime() + 10 * 60_000L;
        awayFor(6);
        assertSame(ad, loader.state);
        assertFalse(ad.shown);

        // Once the block has passed, the show happens and clears it.
        awayFor(6);
        assertTrue(ad.shown);
        assertEquals(0, AdsOpenObserver.blockedUntil);
    }
}
