/*
 * Runs continuous location updates through the AMap location client and hands each successful fix
 * to a registered callback, as a joined address string plus coordinates. A caller sets the
 * callback with setLocationCallBack and then calls startLocate; the client calls onLocationChanged
 * on every fix. stopLocation ends the updates, and the first failed fix also calls it.
 * getMarkerOption separately builds a map marker for a given address and position.
 */
package com.renbeno.wireless.patient.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.renbeno.wireless.patient.R;

public class LocationUtil implements AMapLocationListener {

    /**
     * Holds the client created by the latest startLocate call; stopLocation acts only on this one.
     */
    private AMapLocationClient aMapLocationClient;
    /**
     * Must be set before the first successful fix arrives, because onLocationChanged calls it
     * without a null check.
     */
    private ILocationCallBack callBack;

    public void startLocate(Context context) {
        // Each call creates a new client and replaces the field, so a client started earlier can
        // no longer be reached by stopLocation.
        aMapLocationClient = new AMapLocationClient(context);
        aMapLocationClient.setLocationListener(this);
        //初始化定位参数
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        //设置定位模式为Battery_Saving低功耗模式
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否返回地址信息
        aMapLocationClientOption.setNeedAddress(true);
        //设置是否优先返回GPS定位结果
        aMapLocationClientOption.setGpsFirst(true);
        //设置网络请求超时时间
        aMapLocationClientOption.setHttpTimeOut(30000);
        //持续定位
        aMapLocationClientOption.setOnceLocation(false);
        // Together with the 3000 ms interval, continuous mode keeps onLocationChanged firing until
        // updates are stopped.
        aMapLocationClientOption.setOnceLocationLatest(false);
        aMapLocationClientOption.setWifiScan(true);
        //设置是否开启缓存
        aMapLocationClientOption.setLocationCacheEnable(true);
        //设置是否允许模拟位置
        aMapLocationClientOption.setMockEnable(false);
        //设置定位返回的语言类型
        aMapLocationClientOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        //设置定位间隔时间3秒
        aMapLocationClientOption.setInterval(3000);
        //给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        //启动定位
        aMapLocationClient.startLocation();
    }

    public void stopLocation() {
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored and updates continue.
        if (aMapLocation != null) {
            //定位成功
            if (aMapLocation.getErrorCode() == 0) {
                //获取国家
                String country = aMapLocation.getCountry();
                //获取省份
                String province = aMapLocation.getProvince();
                //获取城市
                String city = aMapLocation.getCity();
                //获取城区
                String district = aMapLocation.getDistrict();
                //获取街道信息
                String street = aMapLocation.getStreet();
                // The parts are joined with no separators, with country, province, city, district
                // and street run together in that order.
                String address = country + province + city + district + street;
                //获取经纬度
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                callBack.callBack(address, latitude, longitude, aMapLocation);
            } else {
                // Any non-zero error code stops updates; they resume only after another
                // startLocate call.
                stopLocation();
            }
        }
    }

    /**
     * Builds the marker from its arguments alone and uses neither the client nor the latest fix;
     * the snippet shows latitude and longitude as text.
     */
    public MarkerOptions getMarkerOption(String address, double latitude, double longitude) {
        MarkerOptions markerOptions = new MarkerOptions();
        //设置Marker覆盖物的图标
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_moments_location));
        //设置Marker覆盖物的坐标
        markerOptions.position(new LatLng(latitude, longitude));
        //设置Marker覆盖物的标题
        markerOptions.title(address);
        //设置Marker覆盖物的内容
        markerOptions.snippet("纬度:" + latitude + "   " + "经度:" + longitude);
        //设置Marker覆盖物图标的动画周期
        markerOptions.period(100);
        return markerOptions;
    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the joined address, the coordinates and the raw location, so callers can read
     * fields not extracted here.
     */
    public interface ILocationCallBack {
        /**
         * @param latitude    纬度
         * @param longitude   经度
         */
        void callBack(String address, double latitude, double longitude, AMapLocation aMapLocation);
    }
}
