// Stand-in for the Tencent web-service search (com.tencent.lbssearch), see TencentSearch. Districts
// found, in groups.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class DistrictResultObject {
    public int status;
    public String message;
    public List<List<DistrictResult>> result;

    public static class DistrictResult {
        public String id;
        public String fullname;
        public LatLng latLng;

        @Override
        public String toString() {
            return "DistrictResult{id=" + id + ", fullname=" + fullname + ", latLng=" + latLng + "}";
        }
    }

    @Override
    public String toString() {
        return "DistrictResultObject{status=" + status + ", result=" + result + "}";
    }
}
