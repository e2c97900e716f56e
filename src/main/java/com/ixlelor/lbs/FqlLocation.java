/*
 * Holds one location: coordinates tagged with their coordinate system, plus optional address
 * fields. A location is valid only with a coordinate type and non-zero longitude and latitude, so
 * 0.0 on either axis (NO_LNG_LAT) means no fix. convertToBd09llFromServerOrLocal produces a BD09LL
 * copy. It converts GCJ02 locally with CoordinateTransform and sends every other type to
 * CoordinateHttpClient.
 */
package com.ixlelor.lbs;

import com.ixlelor.base.Logger2;

public class FqlLocation {
    public static final double NO_LNG_LAT = 0.0D;
    private String mCity;
    private MyCoordinateType mCoordinateType;
    private String mCountry;
    private String mDistrict;
    private double mLatitude = 0.0D;
    private double mLongitude = 0.0D;
    private String mProvince;
    private String mStreet;
    private String mStreetNumber;

    private FqlLocation() {
    }

    public FqlLocation(MyCoordinateType type) {
        this.mCoordinateType = type;
    }

    /**
     * Returns null for an invalid location or a failed server conversion, and this same object
     * when it is already BD09LL. Otherwise it returns a new BD09LL location with the same address
     * fields. For example, a WGS84 point takes the server branch with from=1 and to=5 and is
     * subject to the 5 s connect and read timeouts.
     */
    public FqlLocation convertToBd09llFromServerOrLocal() {
        if (!isValid()) {
            Logger2.error("FqlPaySDK-LBS", "invalid location: " + toString());
            return null;
        }
        MyCoordinateType type = this.mCoordinateType;
        MyCoordinateType BD09LL = MyCoordinateType.BD09LL;
        if (type == BD09LL) {
            return this;
        }
        FqlLocation location = new FqlLocation(BD09LL);
        location.setCountry(this.mCountry);
        location.setProvince(this.mProvince);
        location.setCity(this.mCity);
        location.setDistrict(this.mDistrict);
        location.setStreet(this.mStreet);
        location.setStreetNumber(this.mStreetNumber);
        // Only GCJ02 is converted locally. GCJ02_M and every other non-BD09LL type, WGS84
        // included, go to the server.
        if (this.mCoordinateType == MyCoordinateType.GCJ02) {
            Logger2.debug("FqlPaySDK-LBS", "local convert gcj02ToBd09");
            double[] coords = CoordinateTransform.gcj02ToBd09(this.mLongitude, this.mLatitude);
            location.setLongitude(coords[0]);
            location.setLatitude(coords[1]);
        } else {
            Logger2.debug("FqlPaySDK-LBS", "server convert from " + this.mCoordinateType);
            double[] coords = CoordinateHttpClient.requestConvert(this.mCoordinateType.getId(),
                    MyCoordinateType.BD09LL.getId(), this.mLongitude, this.mLatitude);
            // requestConvert returns null on any failure. A null result here means no location at
            // all, not unconverted coordinates.
            if ((coords == null) || (coords.length != 2)) {
                return null;
            }
            location.setLongitude(coords[0]);
            location.setLatitude(coords[1]);
        }
        return location;
    }

    public String getCity() {
        return this.mCity;
    }

    public MyCoordinateType getCoordinateType() {
        return this.mCoordinateType;
    }

    public String getCountry() {
        return this.mCountry;
    }

    public String getDistrict() {
        return this.mDistrict;
    }

    public double getLatitude() {
        return this.mLatitude;
    }

    public double getLongitude() {
        return this.mLongitude;
    }

    public String getProvince() {
        return this.mProvince;
    }

    public String getStreet() {
        return this.mStreet;
    }

    public String getStreetNumber() {
        return this.mStreetNumber;
    }

    /**
     * Zero on either axis counts as missing, so a point with latitude or longitude of exactly 0.0
     * fails this check just like an unset location.
     */
    public boolean isValid() {
        return (this.mCoordinateType != null) && (this.mLongitude != 0.0D) && (this.mLatitude != 0.0D);
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public void setDistrict(String district) {
        this.mDistrict = district;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public void setProvince(String province) {
        this.mProvince = province;
    }

    public void setStreet(String street) {
        this.mStreet = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.mStreetNumber = streetNumber;
    }

    public String toString() {
        return "FqlLocation{mCoordinateType=" + this.mCoordinateType + ", mLongitude=" + this.mLongitude + ", mLatitude=" + this.mLatitude + ", mCountry='" + this.mCountry + '\'' + ", mProvince='" + this.mProvince + '\'' + ", mCity='" + this.mCity + '\'' + ", mDistrict='" + this.mDistrict + '\'' + ", mStreet='" + this.mStreet + '\'' + ", mStreetNumber='" + this.mStreetNumber + '\'' + '}';
    }
}
