/*
 * Gets the device's coordinates and can turn them into an address. requestLocation stores a
 * callback and a single-update flag, then picks the best enabled provider. With no provider, the
 * callback gets (-1, -1); with a cached fix, it gets that fix at once; otherwise the listener
 * built in the constructor is registered for live updates. The listener reads the same callback
 * and singleUpdate fields, passing each fix as (longitude, latitude), and in single-update mode it
 * calls stopUpdates after the first fix. Coordinates always go longitude first.
 */
package app.medal;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Strings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationHelper {

    /**
     * When true, the callback is cleared after the first fix it receives.
     */
    public boolean singleUpdate;

    /**
     * Called with (longitude, latitude); while null, fixes are dropped.
     */
    public Function2<? super Double, ? super Double, Unit> callback;

    public final Context context;

    public final LocationManager locationManager;

    /**
     * Built once, so the same object is both registered and later passed to removeUpdates.
     */
    public LocationListener locationListener;

    @Nullable
    public final Address reverseGeocode(double lon, double lat) {
        Context context = this.context;
        Locale locale = Locale.getDefault();
        Geocoder geocoder = new Geocoder(context, locale);
        try {
            // Geocoder takes latitude first, so the arguments are swapped from this method's
            // lon-then-lat order; at most one result is asked for, and an empty or null list or an
            // IOException returns null.
            List addresses = geocoder.getFromLocation(lat, lon, 1);
            if (addresses != null && addresses.size() > 0) {
                return (Address) addresses.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return (null);
    }

    public final void requestLocation(boolean singleUpdate,
            @NotNull Function2<? super Double, ? super Double, Unit> callback) {
        this.singleUpdate = singleUpdate;
        this.callback = callback;
        LocationManager manager = this.locationManager;
        Criteria criteria = new Criteria();
        // Coarse accuracy (2) and low power (1) favor cheaper providers, and cost is allowed.
        criteria.setAccuracy(2);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setPowerRequirement(1);
        // Passing true limits the choice to enabled providers, and null comes back when none is
        // enabled.
        String provider = manager.getBestProvider(criteria, true);
        if (provider == null) {
            Function2<? super Double, ? super Double, Unit> current = this.callback;
            if (current != null) {
                // (-1, -1) marks that no provider is enabled; the callback is kept.
                current.invoke(-1.0D, -1.0D);
            }
        } else {
            Location lastKnown = this.locationManager.getLastKnownLocation(provider);
            if (lastKnown != null) {
                Function2<? super Double, ? super Double, Unit> current = this.callback;
                if (current != null) {
                    current.invoke(lastKnown.getLongitude(), lastKnown.getLatitude());
                }
                // In continuous mode the callback is kept, but this branch registers no updates,
                // so this request delivers nothing more after the cached fix.
                if (this.singleUpdate) {
                    this.callback = null;
                }
            } else {
                // Updates come at most once a second or per 0.1 m moved, and arrive at the
                // listener built in the constructor.
                this.locationManager.requestLocationUpdates(provider, 1000L, 0.1F, this.locationListener);
            }
        }
    }

    public final void stopUpdates() {
        // The callback is cleared as well, so a fix already on its way is not delivered.
        this.callback = null;
        this.locationManager.removeUpdates(this.locationListener);
    }

    public LocationHelper(@NotNull Context context) {
        this.context = context;
        this.locationListener = (LocationListener) (new LocationListener() {
            @Override
            public void onLocationChanged(@Nullable Location location) {
                // Null locations are ignored and do not end single-update mode.
                if (location != null) {
                    Function2<? super Double, ? super Double, Unit> callback = LocationHelper.this.callback;
                    if (callback != null) {
                        callback.invoke(location.getLongitude(), location.getLatitude());
                    }
                    // In single-update mode the first delivered fix unregisters the listener.
                    if (LocationHelper.this.singleUpdate) {
                        LocationHelper.this.stopUpdates();
                    }
                }
            }

            @Override
            public void onStatusChanged(@Nullable String provider, int status, @Nullable Bundle extras) {
            }

            @Override
            public void onProviderEnabled(@Nullable String provider) {
            }

            @Override
            public void onProviderDisabled(@Nullable String provider) {
            }
        });
        // The location service is looked up last in the constructor; requestLocation and
        // stopUpdates both need it.
        Object locationManager = this.context.getSystemService(Strings.decode(""));
        this.locationManager = (LocationManager) locationManager;
    }
}
