// Stand-in for the AMap location SDK (device): an Android fix plus the address fields the Geocoder gave.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    private String address = "";
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private String adCode = "";
    private String poiName = "";
    private int errorCode;
    private String errorInfo = "success";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(Address a) {
        address = text(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
        country = text(a.getCountryName());
        province = text(a.getAdminArea());
        city = text(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
        district = text(a.getSubLocality());
        street = text(a.getThoroughfare());
        streetNum = text(a.getSubThoroughfare());
        // the Geocoder has no administrative or city code: the postal code is the nearest it has
        adCode = text(a.getPostalCode());
        poiName = text(a.getFeatureName());
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** The Geocoder gives no city (telephone) code. */
    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    /** 1 for a satellite fix, 6 for any other provider (AMap's GPS / cell types). */
    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 6;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
