/*
 * Wraps LocationManager for a single fix. resolve stores a callback and registers a listener on
 * the first enabled provider, and the listener removes itself before calling back with latitude
 * and longitude. reverseGeocode turns coordinates into one Address through Geocoder, blocking the
 * calling thread.
 */
package app.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import java.util.Locale

/**
 * One location fix for the region and network-check screens: listens to the first enabled
 * provider (network, then GPS), hands the coordinates to the address callback once and stops.
 * Without the location permission or an enabled provider nothing arrives, and the callers' own
 * timeouts take over.
 */
class LocationService(private val context: Context) {

    private var addressCallback: ((Double, Double) -> Unit)? = null

    /**
     * Null when the system service is missing; every method then does nothing.
     */
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    private val listener = LocationListener { location ->
        stopListening()
        // Updates are removed before the callback, so each startListening delivers one fix.
        addressCallback?.invoke(location.latitude, location.longitude)
    }

    fun setAddressCallback(callback: ((Double, Double) -> Unit)?) {
        addressCallback = callback
    }

    @SuppressLint("MissingPermission")
    fun startListening() {
        val manager = locationManager ?: return
        // Network is tried before GPS; with neither enabled, no listener is registered.
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: return
        try {
            // Zero interval and distance ask for the first fix as soon as possible. Callbacks come
            // on the main looper, so the address callback runs on the main thread.
            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // Without the permission the exception is only printed, and no callback follows.
            e.printStackTrace()
        }
    }

    fun stopListening() {
        // Removing a listener that is not registered has no effect, so this can be called at any
        // time.
        locationManager?.removeUpdates(listener)
    }

    /** Sets the callback and starts listening for one fix. */
    fun resolve(callback: (Double, Double) -> Unit) {
        setAddressCallback(callback)
        startListening()
    }

    /** The network check's name for [reverseGeocode]. */
    fun resolveAddress(lat: Double, lng: Double): Address? = reverseGeocode(lat, lng)

    /** The address at these coordinates in the current locale, or null when none is found. */
    @Suppress("DEPRECATION")
    fun reverseGeocode(lat: Double, lng: Double): Address? = try {
        // Asks for at most one result; any exception, such as an I/O failure with no network,
        // gives null.
        Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1)?.firstOrNull()
    } catch (e: Exception) {
        null
    }
}
