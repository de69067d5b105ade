/*
 * Keeps a static handle to itself and to the Dagger root component, both set in onCreate and so
 * null before the application starts. It also finds the freshest last known location across every
 * location provider.
 */
package com.obvono.learningtools;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The application: holds the Dagger component that the screens inject from.
 */
public class LearningToolsApplication extends Application {
    private static LearningToolsApplication instance;

    private AppComponent appComponent;

    public static LearningToolsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.create();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** The newest last known location of the location providers, or null. */
    @SuppressWarnings("MissingPermission")
    public Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            // The later fix wins: a gps fix stamped at 1000 ms and a network fix at 2000 ms give
            // the network one. Providers with no fix are skipped, so with no fix anywhere the
            // result is null.
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
