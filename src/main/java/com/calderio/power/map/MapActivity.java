/*
 * Shows a walking route on a Tencent map, from the device's current position to a destination
 * passed in the intent extras. onCreate reads the extras, centres the map on the destination and
 * marks it there. onResume starts location updates and onStop stops them. The first good fix
 * places a location marker and asks for a route once, and later fixes only move that marker and
 * the accuracy circle.
 */
package com.calderio.power.map;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.param.WalkingParam;
import com.tencent.lbssearch.object.result.WalkingResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.List;

@Route(path = "/map/tencent")
public class MapActivity extends AppCompatActivity implements TencentLocationListener {
    /**
     * Filled from the extras "endLat" and "endLon". A value of exactly 0 in either one counts as
     * missing.
     */
    public double endLatitude = 0;//腾讯地图纬度
    public double endLongitude = 0;//腾讯地图经度
    public String endStudioName = null;
    private MapView mapView;
    private TencentMap mTencentMap;
    private Circle mAccuracyCircle;
    private Marker mLocationMarker;
    private TencentLocationManager mLocationManager;
    /**
     * Stores the latest good fix and is only ever written.
     */
    private TencentLocation mLocation;

    /**
     * 绘制路线
     */
    private void drawSolidLine(List<LatLng> polyline) {
        // Every call adds another polyline, and any line drawn earlier stays on the map.
        mTencentMap.addPolyline(new PolylineOptions().addAll(polyline).color(0xFF2200FF));
    }

    /**
     * 路线规划
     */
    private void fetchRoute(double startLatitude, double startLongitude) {
        // Index 0 is the current fix and index 1 is the destination, used as from and to below.
        LatLng[] points = new LatLng[]{
                new LatLng(startLatitude, startLongitude),
                new LatLng(endLatitude, endLongitude)
        };
        TencentSearch tencentSearch = new TencentSearch(this);
        RoutePlanningParam routePlanningParam = new WalkingParam();
        routePlanningParam.from(points[0]);
        routePlanningParam.to(points[1]);
        tencentSearch.getRoutePlan(routePlanningParam, new HttpResponseListener<WalkingResultObject>() {
            @Override
            public void onSuccess(int i, WalkingResultObject walkingResultObject) {
                // A null result or an empty route list shows a toast. Otherwise only the first
                // route is drawn.
                if (walkingResultObject == null || walkingResultObject.result.routes.isEmpty()) {
                    Toast.makeText(MapActivity.this, "未查询到可用路线", Toast.LENGTH_SHORT).show();
                    return;
                }
                drawSolidLine(walkingResultObject.result.routes.get(0).polyline);
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // Shows the message that the SDK sent with the failure.
                Toast.makeText(MapActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化腾讯地图数据
     */
    private void initMapView() {
        mTencentMap = mapView.getMap();
        mTencentMap.setTrafficEnabled(false);
        // Centres the camera on the destination at zoom 12, with tilt and rotation both 0.
        mTencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(endLatitude, endLongitude), 12f, 0f, 0f)));
        mTencentMap.getUiSettings().setZoomGesturesEnabled(true);
    }

    /**
     * 设置终点
     */
    private void setEndMasked() {
        // Anchored at its centre and draggable. Dragging it does not change endLatitude or
        // endLongitude.
        Marker marker = mTencentMap.addMarker(new MarkerOptions().position(new LatLng(endLatitude, endLongitude))
                .anchor(0.5f, 0.5f)
                .draggable(true));
        //显示infoWindow
        marker.showInfoWindow();
        marker.showInfoWindow();
    }

    /*************************************************定位******************************************************************/

    private void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // Asks for a fix every 5000 ms, and each one arrives in onLocationChanged.
        request.setInterval(5000);
        mLocationManager.requestLocationUpdates(request, this);
    }

    private void stopLocation() {
        // Called from onStop, paired with startLocation in onResume.
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity_tencent_route);

        endLatitude = this.getIntent().getDoubleExtra("endLat", 0);
        endLongitude = this.getIntent().getDoubleExtra("endLon", 0);
        endStudioName = this.getIntent().getStringExtra("endName");
        // Example: if endLat is missing it defaults to 0, so a toast appears and finish() is
        // called. finish() does not return from onCreate, so the views and map below are still set
        // up.
        if (endLatitude == 0 || endLongitude == 0) {
            Toast.makeText(this, "目的地经纬度错误，退出导航", Toast.LENGTH_SHORT).show();
            this.finish();
        }

        TextView title = this.findViewById(R.id.tv_title);
        // When there is no name, the title keeps the text from the layout.
        if (endStudioName != null) {
            title.setText(endStudioName);
        }
        View bt_back = this.findViewById(R.id.bt_navBack);
        mapView = this.findViewById(R.id.mapView);
        mLocationManager = TencentLocationManager.getInstance(this);

        bt_back.setOnClickListener((view) -> MapActivity.this.finish());

        //初始化腾讯地图数据
        initMapView();

        //设置终点
        setEndMasked();
    }

    @Override
    public void onLocationChanged(TencentLocation location, int code, String reason) {
        // Fixes whose code is not ERROR_OK are ignored completely.
        if (code == TencentLocation.ERROR_OK) {
            mLocation = location;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The marker outlives pause and resume, so the route is asked for only once, from the
            // first good fix. Later fixes just move the marker.
            if (mLocationMarker == null) {
                mLocationMarker = mTencentMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_mark_location)));
                fetchRoute(location.getLatitude(), location.getLongitude());
            } else {
                mLocationMarker.setPosition(latLng);
            }
            // The circle is created once, and after that its centre and radius follow each fix's
            // accuracy value.
            if (mAccuracyCircle == null) {
                mAccuracyCircle = mTencentMap.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(location.getAccuracy())
                        .fillColor(0x884433FF)
                        .strokeColor(0xAA1122EE)
                        .strokeWidth(1));
            } else {
                mAccuracyCircle.setCenter(latLng);
                mAccuracyCircle.setRadius(location.getAccuracy());
            }
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onDestroy() {
        // Each lifecycle event is passed on to the MapView before the superclass handles it.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // Location updates restart on every resume and stop again in onStop.
        startLocation();
        super.onResume();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        stopLocation();
        super.onStop();
    }
}
