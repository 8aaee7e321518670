// Stand-in for the Tencent web-service search (com.tencent.lbssearch), see TencentSearch. A district
// lookup by its code.
package com.tencent.lbssearch.object.param;

public class DistrictSearchParam {
    private final String id;

    public DistrictSearchParam(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
