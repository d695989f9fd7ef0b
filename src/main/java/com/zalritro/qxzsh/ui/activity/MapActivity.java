/*
 * Lets the user pick an address on an AMap map and returns it, with coordinates, to the calling
 * screen. Location fixes from AMapLocationClient redraw a marker pinned to the view center and
 * move the camera once. Pressing Enter geocodes the typed address and moves the camera there.
 * Whenever the camera settles, its center is reverse-geocoded, and if the field is not empty the
 * field text and the stored coordinates are replaced. The confirm button returns address, latitude
 * and longitude as string extras with RESULT_OK, and lifecycle calls are forwarded to the MapView.
 */
package com.zalritro.qxzsh.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalritro.qxzsh.R;
import com.ty.baselibrary.Listener.OnSingleClickListener;
import com.ty.baselibrary.utils.KeyboardUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import com.amap.api.services.core.AMapException;

/**
 * 高德地图
 */

public class MapActivity extends AppCompatActivity implements
        LocationSource,
        AMapLocationListener,
        AMap.OnMapClickListener,
        AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener {

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    //声明mListener对象，定位监听器
    private OnLocationChangedListener mListener = null;
    //标识，用于判断是否只显示一次定位信息和用户重新定位
    private boolean isFirstLoc = true;
    /**
     * Only one marker from setMarket exists at a time, because setMarket removes the previous one
     * before adding a new one.
     */
    private Marker mGPSMarker;
    /**
     * Shared by forward and reverse lookups; their answers come back to onGeocodeSearched and
     * onRegeocodeSearched.
     */
    GeocodeSearch geocodeSearch;
    /**
     * Kept as decimal strings set by either lookup and sent back by the confirm button; both stay
     * null until a lookup succeeds.
     */
    private String latitude;
    private String longitude;
    private Toolbar mToolbar;
    private TextView mTitleTv;
    private TextView mRightTv;
    private EditText mSearchAddressEt;

    /**
     * ThreadLocal.get returns the view only on the thread that called set in onCreate, so every
     * access must stay on that thread.
     */
    private final ThreadLocal<MapView> mMapView = new ThreadLocal<>();
    private AMap mAMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_with_map);
        mMapView.set(findViewById(R.id.mMapView));
        mSearchAddressEt = findViewById(R.id.mSearchAddressEt);
        // A missing extra leaves the field empty, and while the field is empty onRegeocodeSearched
        // does not fill it from map moves.
        String address = getIntent().getStringExtra("address");
        mSearchAddressEt.setText(address);
        mToolbar = findViewById(R.id.tool_bar);
        mTitleTv = findViewById(R.id.tv_tool_bar_title);
        mRightTv = findViewById(R.id.tv_tool_bar_right);
        mTitleTv.setText("选择定位");
        mToolbar.setNavigationOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });

        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("确定");
        mRightTv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the text is checked; latitude and longitude are returned as they are,
                // possibly null.
                if (TextUtils.isEmpty(mSearchAddressEt.getText().toString())) {
                    ToastUtils.show("请输入实际经营地址");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("address", mSearchAddressEt.getText().toString());
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.get().onCreate(savedInstanceState);

        mAMap = mMapView.get().getMap();
        UiSettings uiSettings = mAMap.getUiSettings();
        // activate and deactivate only store or clear the listener; fixes reach the map through
        // onLocationChanged and setMarket.
        mAMap.setLocationSource(this);//设置了定位的监听
        mAMap.setOnCameraChangeListener(this);
        // The built-in location layer stays off, so the position on screen comes from the marker
        // drawn by setMarket.
        mAMap.setMyLocationEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);// 是否显示默认的定位按钮
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.radiusFillColor(android.R.color.transparent);//定位精度范围圆圈颜色为透明
        myLocationStyle.strokeColor(android.R.color.transparent);//定位精度范围圆圈边框颜色为透明
        mAMap.setMyLocationStyle(null);
        initLoc();//定位
        mSearchAddressEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed in both branches and always starts a lookup; with empty text
                // the prompt is shown and an empty query still goes out.
                if (KeyEvent.KEYCODE_ENTER == keyCode) {
                    if (TextUtils.isEmpty(mSearchAddressEt.getText().toString())) {
                        ToastUtils.show("请输入地址");
                        getLatlng(mSearchAddressEt.getText().toString());
                    } else {
                        getLatlng(mSearchAddressEt.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        // An empty query is sent at start, and its answer arrives in onGeocodeSearched like any
        // typed address.
        getLatlng("");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    /**
     * 初始化定位
     */
    private void initLoc() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        // Continuous mode with the 2000 ms interval below makes onLocationChanged fire about every
        // 2 seconds while the screen is alive.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        // Fixes from mock location providers are not accepted.
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a successful fix; any other code is logged with its
            // description.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                String locationType = "定位类型：" + aMapLocation.getLocationType();
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                String time = df.format(date);
                String address = aMapLocation.getAddress();
                String country = "国家：" + aMapLocation.getCountry();
                String province = "省：" + aMapLocation.getProvince();
                String city = "市：" + aMapLocation.getCity();
                String district = "区：" + aMapLocation.getDistrict();
                String street = "街道：" + aMapLocation.getStreet();
                String streetNum = "街道门牌号：" + aMapLocation.getStreetNum();
                String cityCode = "城市编码：" + aMapLocation.getCityCode();
                String adCode = "地区编码：" + aMapLocation.getAdCode();
                // Runs on every successful fix, not only the first, so the marker is rebuilt each
                // time.
                setMarket(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), "", "");
                //如果不设置标志位，此时再拖动地图时，它会不断将地图移动到当前的位置
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng p = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    //移动地图
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(p, 18));

                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                // The toast is skipped while the activity is finishing, so a failed fix that
                // arrives after finish shows nothing.
                if (!MapActivity.this.isFinishing()) {
                    Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void getLatlng(String add) {
        // trim strips outer spaces, so " Main St " is queried as "Main St". The request is
        // asynchronous, and its answer arrives in onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(add.trim(), "29");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.get().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.get().onPause();
        // Hides the soft keyboard when the screen loses focus, for example after an address was
        // typed.
        KeyboardUtil.closeInputKeyboard(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves map state into the bundle that onCreate later passes back to the MapView.
        mMapView.get().onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates before destroying the client, so no further fixes reach this activity.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.get().onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // clear removes every overlay, including the marker from setMarket, until the next
        // location fix draws a new one.
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        mAMap.clear();
    }

    /**
     * Builds options with an icon from the asset BLUE2d.png at the given point.
     */
    private MarkerOptions getMarkOptions(LatLng mLatLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromAsset("BLUE2d.png"));
        markerOptions.position(mLatLng);
        markerOptions.period(60);
        return markerOptions;
    }

    private void getAddressByLatlng(LatLng latlng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
        // Searches within 100 meters of the point, with coordinates in AMap's own system; the
        // answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A failed lookup leaves the field and the coordinates as they were.
        if (result == null || result.getRegeocodeAddress() == null) return;
        String address = result.getRegeocodeAddress().getFormatAddress();
        // Updates happen only while the field holds text: after the user clears it, moving the map
        // changes neither the field nor the stored coordinates.
        if (!TextUtils.isEmpty(mSearchAddressEt.getText().toString())) {
            // Coordinates come from the queried point, which is the camera center, and not from
            // the matched address; a center at latitude 30.5 is stored as "30.5".
            latitude = String.format("%s", result.getRegeocodeQuery().getPoint().getLatitude());
            longitude = String.format("%s", result.getRegeocodeQuery().getPoint().getLongitude());
            mSearchAddressEt.setText(address);

        }
    }

    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Any code other than success is ignored, with no message shown.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used when several come back.
                GeocodeAddress geocodeAddress = result.getGeocodeAddressList().get(0);
                double latitude = geocodeAddress.getLatLonPoint().getLatitude();
                double longitude = geocodeAddress.getLatLonPoint().getLongitude();
                String lng = geocodeAddress.getAdcode();
                Log.e("地理编码", lng + "");
                Log.e("纬度latitude", latitude + "");
                Log.e("经度longititude", longitude + "");
                this.latitude = latitude + "";
                this.longitude = longitude + "";
                // The point built here becomes the camera target, which onCameraChangeFinish
                // passes to the reverse lookup once the camera settles.
                LatLng m = new LatLng(latitude, longitude);
                //移动地图
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(m));
                setMarket(m, "", "");
            } else {
                // Clearing the field also stops onRegeocodeSearched from filling it until the user
                // types again.
                ToastUtils.show("地址名出错");
                mSearchAddressEt.setText("");
            }
        }
    }

    /**
     * s and s1 become the title and snippet; every caller here passes empty strings, so the info
     * window stays hidden.
     */
    private void setMarket(LatLng m, String s, String s1) {
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }

        getWindowManager();
        // Half the view size gives the center pixel, so a 1080 by 1600 view gives (540, 800); both
        // values are 0 before layout.
        int centerX = mMapView.get().getWidth() / 2;
        int centerY = mMapView.get().getHeight() / 2;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.location_marker)))
                .anchor(0.5f, 0.7f);
        mGPSMarker = mAMap.addMarker(markerOptions);
        mGPSMarker.setPosition(m);
        mGPSMarker.setTitle(s);
        mGPSMarker.setSnippet(s1);
        mGPSMarker.setPeriod(60);
        // Pins the marker to that screen pixel, so it stays at the view center while the map moves
        // under it, rather than staying at m.
        mGPSMarker.setPositionByPixels(centerX, centerY);
        if (!TextUtils.isEmpty(s1))
            mGPSMarker.showInfoWindow();
    }


    /**
     * Intermediate positions are ignored; lookups wait for the movement to end.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs each time the camera stops moving, turning the center point into an address through
        // onRegeocodeSearched.
        getAddressByLatlng(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
    }
}
