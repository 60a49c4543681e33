/*
 * Lets the user pick a nearby place or the "do not show position" entry, then returns the chosen
 * item to the caller. Setup waits for the location permission result. The screen then gets a fix
 * from LocationManager and reverse-geocodes those coordinates with a GeoCoder. The nearby POIs
 * come back through onGetReverseGeoCodeResult and fill the RecyclerView. Pull-to-refresh and the
 * refresh text both run requestData again. The finish button returns the adapter's current item as
 * a result; cancel closes the screen without setting one.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.net.manager.LocationManager;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.mine.adapter.POIResultAdapter;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class POIResultActivity extends BaseActivity implements SmoothRefreshLayout.OnRefreshListener, OnGetGeoCoderResultListener {
    /**
     * Used both to read the preselected item from the starting intent and to return the chosen
     * item, so the caller reads and writes the same key.
     */
    public static final String EXTRA_OBJ_CUR_ADDRESS = "address";
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    /**
     * Filled from each successful location fix; displayBackupName shows it as the only real row
     * when reverse geocoding yields no POIs.
     */
    String backupName;  //备用的地址名字
    String cityName;  //当前城市名字
    /**
     * Comes from the intent extra or defaults to a "do not show position" item, and becomes the
     * adapter's initial selection in initViews.
     */
    POIResultAdapter.POIItem curAddress;
    @BindView(R.id.ll_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_refresh)
    TextView btnRefresh;
    /**
     * Created only after the permission result arrives, so it stays null if that callback never
     * runs; onDestroy checks for this.
     */
    GeoCoder geoCoder;
    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poiresult);
        ButterKnife.bind(this);
        // Request code 101 must match the check in onRequestPermissionsResult, which is where all
        // further setup happens.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS},
                101);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Setup runs for this request code whatever the grant results are; the grantResults array
        // is not inspected here.
        if (101 == requestCode) {
            curAddress = (POIResultAdapter.POIItem) getIntent().getSerializableExtra(EXTRA_OBJ_CUR_ADDRESS);
            // Without an incoming item, the initial selection is a title-only item carrying the
            // "do not show position" text.
            if (curAddress == null) {
                curAddress = new POIResultAdapter.POIItem();
                curAddress.setTitle(getResources().getString(R.string.do_not_show_position));
            }

            // The geocoder and its listener must exist before requestData, because the location
            // success callback calls reverseGeoCode on it.
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(this);
            // initViews must run before any data arrives, since updatePOIData and
            // displayBackupName read the adapter set on rvList here.
            initViews();
            // When offline, no location is requested and the empty-data layout is shown, with the
            // refresh text offered as the way to retry.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.network_connect_fail);
                hideLoadingDialog();
                rvList.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            } else {
                showLoadingDialog();
                requestData();
            }
        }
    }

    /**
     * Registers a fresh callback on the LocationManager instance on every call, then starts
     * locating; both initial load and refresh come through here.
     */
    private void requestData() {
        LocationManager locationManager = LocationManager.getInstance(this);
        locationManager.setCallback(new LocationManager.Callback() {
            @Override
            public void onSuccess(BDLocation location) {
                // Address and city are stored before the geocode request, because updatePOIData
                // and displayBackupName read them once the geocode result arrives.
                backupName = location.getAddrStr();
                cityName = location.getCity();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // The answer arrives asynchronously in onGetReverseGeoCodeResult; the loading
                // dialog and refresh state are cleared only there.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(new LatLng(latitude, longitude)));
            }

            @Override
            public void onFailure(LocationManager.ERR_TYPE errType) {
                // A permission failure gets its own prompt; every other error type is reported as
                // a network failure.
                if (errType == LocationManager.ERR_TYPE.PERMISSIONS) {
                    ToastUtils.showShort(R.string.open_location_permission_please);
                } else {
                    ToastUtils.showShort(R.string.network_connect_fail);
                }
                rvList.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                hideLoadingDialog();
                // Ends a pull-to-refresh started from onRefreshBegin; without it the refresh
                // header would keep spinning after the failure.
                refreshLayout.refreshComplete();
            }
        });
        locationManager.start();
    }

    private void initViews() {
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layout);
        final POIResultAdapter adapter = new POIResultAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection lives in the adapter; tapping a row only marks it current, and the
                // finish button reads it back later.
                adapter.setCurItem((POIResultAdapter.POIItem) adapter.getData().get(position));
                adapter.notifyDataSetChanged();
            }
        });
        // Pre-selects the incoming or default item before any list data is set.
        adapter.setCurItem(curAddress);
        rvList.setAdapter(adapter);

        toolBar.setCustomViewToRight(getSaveButton());
        toolBar.setCustomViewToLeft(getToolbarLeftButton());

        // Pull-to-refresh calls onRefreshBegin on this activity, which reloads location and POIs.
        refreshLayout.setMode(1);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        refreshLayout.setOnRefreshListener(this);

    }
    /**
     * Builds the right toolbar button; tapping it returns the adapter's current item under
     * EXTRA_OBJ_CUR_ADDRESS with RESULT_OK.
     */
    private View getSaveButton() {
        View view = View.inflate(this, R.layout.toolbar_right_save,null);
        Button btnSave = (Button) (view.findViewById(R.id.btn_right));
        btnSave.setText(R.string.finish);
        view.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(30)));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                POIResultAdapter adapter = (POIResultAdapter)rvList.getAdapter();
                POIResultAdapter.POIItem item = adapter.getCurItem();
                Intent data = new Intent();
                data.putExtra(EXTRA_OBJ_CUR_ADDRESS, item);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        return view;
    }


    /**
     * Reuses the same button layout as the save button with cancel text; tapping it finishes the
     * activity without calling setResult.
     */
    private View getToolbarLeftButton() {
        View view = View.inflate(this, R.layout.toolbar_right_save,null);
        Button btnSave = (Button) (view.findViewById(R.id.btn_right));
        btnSave.setText(R.string.cancel);
        view.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(30)));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The geocoder is created only in the permission callback, so it may still be null here.
        if(geoCoder != null){
            geoCoder.destroy();
        }
    }

    @Override
    public void onRefreshComplete() {
    }

    @OnClick(R.id.tv_refresh)
    public void onClickRefersh() {
        // Triggers the refresh layout, which calls onRefreshBegin and therefore requestData.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        requestData();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        updatePOIData(reverseGeoCodeResult);
    }


    /**
     * Always clears loading and refresh state and shows the list, even for a failed or empty
     * result. A null or error result falls back to the backup name.
     */
    private void updatePOIData(ReverseGeoCodeResult reverseGeoCodeResult) {
        hideLoadingDialog();
        refreshLayout.refreshComplete();
        rvList.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        if (reverseGeoCodeResult == null || SearchResult.ERRORNO.NO_ERROR != reverseGeoCodeResult.error) {
            displayBackupName();
        } else {
            List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
            // With three POIs, the list becomes four rows: row 0 is "do not show position", and
            // rows 1 to 3 take each POI's name, address and the stored city.
            if (poiList != null && poiList.size() > 0) {
                int size = poiList.size();
                List<POIResultAdapter.POIItem> items = new ArrayList<>();
                POIResultAdapter.POIItem dontShow = new POIResultAdapter.POIItem();
                dontShow.setTitle(getResources().getString(R.string.do_not_show_position));
                items.add(dontShow);
                for (int i = 0; i < size; i++) {
                    POIResultAdapter.POIItem item = new POIResultAdapter.POIItem();
                    item.setTitle(poiList.get(i).name);
                    item.setDesc(poiList.get(i).address);
                    item.setCity(cityName);
                    items.add(item);
                }
                BaseRecyclerAdapter adapter = (BaseRecyclerAdapter)rvList.getAdapter();
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            } else {
                displayBackupName();
            }
        }
    }

    /**
     * Shows "do not show position" plus, when a location was obtained, the backupName address,
     * giving one or two rows.
     */
    private void displayBackupName() {
        List<POIResultAdapter.POIItem> items = new ArrayList<>();
        POIResultAdapter.POIItem dontShow = new POIResultAdapter.POIItem();
        dontShow.setTitle(getResources().getString(R.string.do_not_show_position));
        items.add(dontShow);
        if(backupName != null){
            POIResultAdapter.POIItem item = new POIResultAdapter.POIItem();
            item.setTitle(backupName);
            items.add(item);
        }
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter)rvList.getAdapter();
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }
}
