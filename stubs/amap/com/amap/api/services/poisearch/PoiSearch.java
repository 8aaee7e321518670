// Stand-in for the AMap search SDK (com.amap.api:search:7.9.0): its searches are HTTP calls to AMap's
// servers, which are not rebuilt (under Robolectric the served jar answers 1804, no network). There is
// no place database here: a search answers, with code 1000 on the main looper, one place at the search
// centre (the bound's centre, else the location of the renbeno.location.* system properties, see
// AMapLocationClient), titled with the keyword, or with the district for a nearby search.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public int getPageSize() { return pageSize; }
        public void setPageSize(int size) { pageSize = size; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int num) { pageNum = num; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        if (l == null) return;
        String province = System.getProperty("renbeno.location.province", "上海市");
        String city = System.getProperty("renbeno.location.city", "上海市");
        String district = System.getProperty("renbeno.location.district", "黄浦区");
        String street = System.getProperty("renbeno.location.street", "人民大道");
        LatLonPoint at = bound != null && bound.center != null ? bound.center : new LatLonPoint(
                Double.parseDouble(System.getProperty("renbeno.location.lat", "31.2304")),
                Double.parseDouble(System.getProperty("renbeno.location.lng", "121.4737")));
        String keyword = query.query == null ? "" : query.query.trim();
        final ArrayList<PoiItem> pois = new ArrayList<>();
        if (query.pageNum == 0 && query.pageSize > 0) {
            PoiItem item = new PoiItem("stand-in-" + at, at, keyword.isEmpty() ? district : keyword, street);
            item.setCityName(city);
            item.setAdName(district);
            item.setAdCode(System.getProperty("renbeno.location.adcode", "310101"));
            pois.add(item);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onPoiSearched(new PoiResult(pois), 1000);
            }
        });
    }
}
