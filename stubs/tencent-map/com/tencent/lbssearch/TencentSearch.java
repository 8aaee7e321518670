// Stand-in for the Tencent web-service search (com.tencent.lbssearch.TencentSearch, inside
// tencent-map-vector-sdk:4.3.9.9, whose map part cannot load here): its lookups are HTTP calls to
// Tencent's servers, which are not rebuilt. With no district data here, a district's centre is the
// place of the renbeno.location.lat/lng system properties (default 31.2304, 121.4737), answered with
// status 0 on the main looper.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DistrictSearchParam;
import com.tencent.lbssearch.object.result.DistrictResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentSearch {
    public TencentSearch(Context context) {
    }

    public void getDistrictSearch(DistrictSearchParam param, final HttpResponseListener<DistrictResultObject> listener) {
        DistrictResultObject.DistrictResult district = new DistrictResultObject.DistrictResult();
        district.id = param.getId();
        district.fullname = System.getProperty("renbeno.location.city", "上海市");
        district.latLng = new LatLng(Double.parseDouble(System.getProperty("renbeno.location.lat", "31.2304")),
                Double.parseDouble(System.getProperty("renbeno.location.lng", "121.4737")));
        final DistrictResultObject result = new DistrictResultObject();
        result.message = "query ok";
        List<List<DistrictResultObject.DistrictResult>> groups = new ArrayList<>();
        groups.add(new ArrayList<>(Collections.singletonList(district)));
        result.result = groups;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(0, result);
            }
        });
    }
}
