package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * The answer of the Baidu geocoder for an address: status 0 = found.
 */
public class LatLngEntity implements Serializable {
    public int status;
    public ResultBean result;

    public static class ResultBean implements Serializable {
        public LocationBean location;
        public int precise;
        public int confidence;
        public String level;
    }

    public static class LocationBean implements Serializable {
        public double lng;
        public double lat;
    }
}
