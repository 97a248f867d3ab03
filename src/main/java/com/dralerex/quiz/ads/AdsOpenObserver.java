/*
 * Decides, each time the whole app comes to the foreground, whether to show an app-open ad in the
 * most recent OpenAdActivity. Activity callbacks point currentActivity at the last started or
 * resumed OpenAdActivity and clear it when one is destroyed. onStart then checks that ads are
 * enabled, that a host exists, blockedUntil and a five-minute gap since lastShowTime. When showing
 * is not allowed or fails, it asks the loader for another ad instead. The timing fields are
 * static, so the cooldown is shared.
 */
package com.dralerex.quiz.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.eb;

import settings.AppSettings;

import p2.AdManager;
import p2.AdTimer;

import q2.AdHost;
import q2.AdLoader;
import q2.AdState;
import q2.OnShowAdCompleteListener;
import q2.OpenAdActivity;

import q5.ObjectWrapper;

import logging.Logger;

/**
 * Tracks the latest OpenAdActivity and, on the process onStart, shows an app-open ad once the
 * cooldown has passed.
 */
public class AdsOpenObserver implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * elapsedRealtime of the last successful show; at 0, the first show is allowed once the device
     * has been up five minutes.
     */
    public static long lastShowTime = 0;
    /**
     * No show is allowed before this elapsedRealtime; a successful show resets it to 0.
     */
    public static long blockedUntil = 0;
    public static AdsOpenObserver instance;
    public OpenAdActivity currentActivity;

    public AdsOpenObserver(Application application) {
        // Register lifecycle observers
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    // Process lifecycle event on which the app-open ad may be shown
    @Override
    public final void onStart(LifecycleOwner owner) {
        OpenAdActivity activity = currentActivity;
        if (activity == null) return;

        // The tracked activity must also be an AdManager, or this cast throws ClassCastException.
        AdManager manager = (AdManager) activity;
        AdHost host = AdManager.adsDisabled ? null : manager.adHost;
        if (host == null) return;

        // elapsedRealtime counts from boot and is unaffected by wall-clock changes, so the
        // cooldown cannot be skipped by changing the time.
        long now = SystemClock.elapsedRealtime();
        boolean canShow = false;
        if (now >= blockedUntil) {
            long sinceLastShow = now - lastShowTime;
            AppSettings.getInstance();
            canShow = sinceLastShow >= 300_000L; // cooldown (5 min)
        }

        AdLoader loader = host.loader;

        // When not allowed to show, a new ad is requested only if none is held or the held one was
        // already shown, so a fresh ad waits for the next foreground.
        if (!canShow) {
            loader.refresh(false);
            AdState state = loader.state;
            boolean needLoad = state == null || (state.ad == null || state.shown);
            if (needLoad) loader.load();
            return;
        }

        boolean shown = false;
        // While another ad is showing, this block is skipped and only load() runs.
        if (!AdHost.adShowing) {
            AdHost loaderHost = loader.host;
            Activity hostActivity = loaderHost.activity;
            loader.refresh(false);
            AdState state = loader.state;
            boolean isReady = state != null && (state.ad != null && !state.shown);
            if (hostActivity != null && isReady) {
                try {
                    OnShowAdCompleteListener showAdCompleteListener = new OnShowAdCompleteListener(loader);
                    // The banner is hidden before the full-screen ad is presented.
                    if (loaderHost.adView != null) loaderHost.adView.setVisibility(View.INVISIBLE);
                    {
                        AdState current = loader.state;
                        db ad = current.ad;
                        if (ad != null) {
                            final eb showState = ad.b;
                            if (!current.shown) {
                                showState.j = showAdCompleteListener;
                                try {
                                    ad.a.L2(new ObjectWrapper(hostActivity), showState);
                                    shown = true;
                                } catch (RemoteException e) {
                                    Logger.error("#007 Could not call remote method.", e);
                                }
                                // Marked shown even when the call threw, so the same ad is never
                                // presented twice; onShowFailed below handles that case.
                                current.shown = true;
                            }
                        }
                    }
                    if (!shown) {
                        loaderHost.onShowFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AdHost.log("AppOpen Ad did not load");
            }
            if (shown) {
                // A successful show restarts the cooldown, pushes the shared AdTimer's next ad
                // time forward, and returns without loading.
                lastShowTime = SystemClock.elapsedRealtime();
                blockedUntil = 0;
                AdTimer timer = AdTimer.getInstance();
                AppSettings.getInstance();
                // Two minutes from now
                timer.nextAdTime = SystemClock.elapsedRealtime() + 120_000L;
                return;
            }
        }
        // Reached when an ad is already showing, none was ready, or showing failed.
        loader.load();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Start and resume both record the activity, so the one in front when the process starts
        // is the one used.
        if (activity instanceof OpenAdActivity) {
            currentActivity = (OpenAdActivity) activity;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any OpenAdActivity being destroyed clears the reference, even if a different one was
        // recorded.
        if (activity instanceof OpenAdActivity) {
            currentActivity = null;
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Do nothing
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Do nothing
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // Do nothing
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Do nothing
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Do nothing
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (activity instanceof OpenAdActivity) {
            currentActivity = (OpenAdActivity) activity;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Do nothing
    }
}
