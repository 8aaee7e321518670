// Stand-in for AMap location (com.amap.api:location): the served 6.5.1 jar throws from the client's
// constructor unless privacy calls the app never makes came first, declares "throws Exception" there
// (LocationUtil.java does not compile against it) and needs AMap's servers. A fix with address fields.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String country;
    String province;
    String city;
    String district;
    String street;
    String adCode;
    String cityCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getAdCode() { return adCode; }
    public String getCityCode() { return cityCode; }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", lat=" + getLatitude() + ", lng=" + getLongitude()
                + ", " + province + city + district + street + ", adCode=" + adCode + "}";
    }
}
