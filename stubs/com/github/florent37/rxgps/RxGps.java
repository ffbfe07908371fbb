// Stand-in for com.github.florent37.rxgps.RxGps (RxGps, not served), on RxJava 2: locations come
// from android.location.LocationManager (the last known fix, then updates every interval) and
// addresses from android.location.Geocoder, instead of Play Services.
package com.github.florent37.rxgps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public class RxGps {
    private final Context context;
    private long interval = 10000L;

    public RxGps(Activity activity) {
        context = activity.getApplicationContext();
    }

    public void setInterval(long intervalMillis) {
        interval = intervalMillis;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Fixes from the network provider (or, when it is off, gps, then passive), until disposed. */
    @SuppressWarnings("MissingPermission")
    public Observable<Location> locationLowPower() {
        return Observable.create(emitter -> {
            if (!granted(Manifest.permission.ACCESS_COARSE_LOCATION) && !granted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                emitter.onError(new PermissionException("Location permission not granted"));
                return;
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            String provider = null;
            for (String p : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                if (provider == null && manager.isProviderEnabled(p)) provider = p;
            }
            if (provider == null) return;
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) emitter.onNext(last);
            LocationListener listener = new LocationListener() {
                @Override public void onLocationChanged(Location location) { emitter.onNext(location); }
                @Override public void onStatusChanged(String p, int status, Bundle extras) { }
                @Override public void onProviderEnabled(String p) { }
                @Override public void onProviderDisabled(String p) { }
            };
            manager.requestLocationUpdates(provider, interval, 0f, listener, Looper.getMainLooper());
            emitter.setCancellable(() -> manager.removeUpdates(listener));
        });
    }

    /** The first address the Geocoder finds at the location; empty when it finds none. */
    public Maybe<Address> geocoding(Location location) {
        return Maybe.fromCallable(() -> {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        });
    }

    public static class PermissionException extends Exception {
        public PermissionException(String message) {
            super(message);
        }
    }

    /** Never raised here: locations do not come from Play Services. */
    public static class PlayServicesNotAvailableException extends Exception {
    }
}
