/*
 * Gets a single GPS fix from the platform LocationManager and reports it to one listener,
 * converted to BD09LL. locate checks the cache, the context and the fine location permission, then
 * requests one update on the main looper. The callback moves to a worker thread, stops updates,
 * reverse-geocodes the address and converts the coordinates. It then stores them in
 * DeviceIdManager and caches the result in a static field shared by all instances. The listener is
 * cleared after its first notification.
 */
package com.ixlelor.lbs;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.ixlelor.base.DeviceIdManager;
import com.ixlelor.base.Logger2;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.report.ErrorReporter;
import com.ixlelor.tools.NumberUtil;
import com.ixlelor.tools.PermissionUtils2;

import java.util.List;
import java.util.Locale;

public class LocationFetcher {
    /**
     * Last successful result across all instances; locate(true) returns it directly.
     */
    private static FqlLocation lastLocation;
    private Context context;
    private LocationManager locationManager;
    private FqlLbsListener listener;

    public LocationFetcher(Context context) {
        this.context = context;
    }

    public LocationFetcher setListener(FqlLbsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * With useCached true and a cached result, reports it at once without checking permission.
     * Every early exit reports failure. An exception while requesting is logged and sent to
     * ErrorReporter, but the listener is not notified.
     */
    public void locate(boolean useCached) {
        if (useCached && (lastLocation != null)) {
            notifyListener(true, lastLocation);
            return;
        }
        if (this.context == null) {
            notifyListener(false, null);
            return;
        }
        this.context = this.context.getApplicationContext();
        if (!PermissionUtils2.hasFineLocationPermission(this.context)) {
            notifyListener(false, null);
            return;
        }
        try {
            // Prepares a looper for a calling thread that has none; the update itself is delivered
            // on the main looper passed below.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
        } catch (Throwable ignored) {
            // a failed Looper preparation does not stop the location request
        }
        try {
            this.locationManager = ((LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE));
            if ((this.locationManager != null) && (this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                // Only the GPS provider is used. With GPS disabled or no LocationManager, the
                // listener gets failure at once.
                this.locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, createLocationListener(), Looper.getMainLooper());
                Logger2.debug("FqlPaySDK-LBS", "requestLocationUpdates...");
            } else {
                Logger2.debug("FqlPaySDK-LBS", "GPS provider is not enabled");
                notifyListener(false, null);
            }
        } catch (Throwable throwable) {
            Logger2.error("FqlPaySDK-LBS", "startLoc failed !", throwable);
            ErrorReporter.report(90000007, throwable, 0);
        }
    }

    private LocationListener createLocationListener() {
        return new LocationListener() {
            public void onLocationChanged(final Location location) {
                // Drops the fix when the SDK has no context; the listener is then never notified.
                if (FqlPaySDK.getContext() == null) {
                    return;
                }
                Logger2.debug("FqlPaySDK-LBS", "onLocationChanged: " + location);
                LocationListener self = this;
                Runnable runnable = new Runnable() {
                    public void run() {
                        LocationFetcher.this.handleLocation(location, self);
                    }
                };
                // The fix arrives on the main looper, so handling normally moves to a new thread,
                // because geocoding and conversion can block on I/O.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    new Thread(runnable).start();
                } else {
                    runnable.run();
                }
            }

            public void onProviderDisabled(String provider) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };
    }

    /**
     * A null fix reports failure. Otherwise the fix is tagged WGS84 and filled from the first
     * geocoded address, if there is one. It is then converted to BD09LL, which for WGS84 means a
     * server request, and a failed conversion reports failure.
     */
    private void handleLocation(Location location, LocationListener locationListener) {
        if (location == null) {
            notifyListener(false, null);
            return;
        }
        if ((this.locationManager != null) && (locationListener != null)) {
            this.locationManager.removeUpdates(locationListener);
        }
        FqlLocation sourceLocation = new FqlLocation(MyCoordinateType.WGS84);
        sourceLocation.setLongitude(location.getLongitude());
        sourceLocation.setLatitude(location.getLatitude());
        List addresses = geocode(location, 1);
        if ((addresses != null) && (addresses.size() > 0)) {
            Address address = (Address) addresses.get(0);
            if (address != null) {
                sourceLocation.setCountry(address.getCountryName());
                sourceLocation.setProvince(address.getAdminArea());
                // Sub-admin area becomes the city, locality the district, thoroughfare the street,
                // and the postal code goes into the street-number field.
                sourceLocation.setCity(address.getSubAdminArea());
                sourceLocation.setDistrict(address.getLocality());
                sourceLocation.setStreet(address.getThoroughfare());
                sourceLocation.setStreetNumber(address.getPostalCode());
            }
        }
        Logger2.debug("FqlPaySDK-LBS", "sourceLocation: " + sourceLocation);
        FqlLocation resultLocation = sourceLocation.convertToBd09llFromServerOrLocal();
        if (resultLocation == null) {
            notifyListener(false, null);
            return;
        }
        // With no SDK context, the result is neither stored nor reported.
        if (FqlPaySDK.getContext() == null) {
            return;
        }
        DeviceIdManager manager = DeviceIdManager.getInstance();
        manager.setCityLongitude(NumberUtil.format(resultLocation.getLongitude(), 6));
        manager.setCityLatitude(NumberUtil.format(resultLocation.getLatitude(), 6));
        manager.setChooseCityName(resultLocation.getCity());
        manager.setLbsUpdateTime(System.currentTimeMillis());
        // The listener is notified before lastLocation is updated, so a locate(true) made inside
        // the callback still sees the previous value.
        notifyListener(true, resultLocation);
        lastLocation = resultLocation;
        Logger2.debug("FqlPaySDK-LBS", "resultLocation: " + resultLocation);
    }

    /**
     * A success with a null location is reported as failure. The listener is dropped afterwards,
     * so later calls do nothing.
     */
    private void notifyListener(boolean success, FqlLocation location) {
        if (this.listener != null) {
            if ((success) && (location != null)) {
                this.listener.onReceiveLocation(true, location);
            } else {
                this.listener.onReceiveLocation(false, null);
            }
            this.listener = null;
        }
    }

    /**
     * Returns null when there is no fix or the Geocoder throws; the caller treats null and an
     * empty list alike.
     */
    private List<Address> geocode(Location location, int maxResults) {
        List addresses = null;
        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(this.context, Locale.getDefault());
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), maxResults);
            } catch (Throwable t) {
                Logger2.error("FqlPaySDK-LBS", "Geocoder", t);
            }
        }
        return addresses;
    }
}
