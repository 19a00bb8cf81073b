/*
 * Two-list city picker. The left list shows the cities in the static cityList, and the right list
 * shows the zones of the selected city, starting with the first city. Picking a zone, or a city
 * that has no zones, puts zoneName, cityName, cityId and zoneId into an intent, sets it as the
 * result with code 101, and finishes. initData runs setupViews and then initialize, which creates
 * the lists, fills the zones, builds both adapters and wires the back button.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvp.model.entity.CityDetailsInfo;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.di.AppComponent;

import java.util.ArrayList;
import java.util.List;

import o.CityItemDecoration;
import o.CityNameAdapter;
import app.driver.ViewClickTracker;
import o.ZoneAdapter;

public class ChangeCitySelectActivity extends BaseActivity {
    @BindView(6560)
    Button btnBack;
    private CityNameAdapter cityNameAdapter;
    private List<CityDetailsInfo.CityItemBean> cityNames;
    @BindView(7048)
    RecyclerView mCityNameList;
    @BindView(7049)
    RecyclerView mCityZoneList;

    @BindView(7333)
    TextView tvTitle;
    private ZoneAdapter zoneAdapter;
    /**
     * Static, so every instance shares it; when it is null or empty, loadZoneList leaves the zone
     * list empty.
     */
    private static List<CityDetailsInfo.CityItemBean> cityList;
    /**
     * Index into cityList of the city whose zones are on screen. It starts at 0 to match the zones
     * that loadZoneList loads from the first city.
     */
    private int selectedCityIndex = 0;
    private boolean showAll;
    private List<CityDetailsInfo.CityItemBean.ZoneItemBean> zoneList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle bundle) {
        // The theme is set before the layout id is returned, so it is in place ahead of inflating
        // that layout.
        setTheme(R.style.personal_set_city_picker_theme);
        return R.layout.personal_fragment_change_city_select_layout;
    }

    protected void setupViews() {
        this.tvTitle.setText(getResources().getString(R.string.personal_belong_city));
        // Both lists scroll vertically (orientation 1) and are not reversed.
        this.mCityNameList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.mCityNameList.setHasFixedSize(true);
        this.mCityZoneList.setLayoutManager(new LinearLayoutManager(this, 1, false));
    }

    protected void reloadData() {
        initialize();
    }

    @Override
    public void initData(Bundle bundle) {
        setupViews();
        reloadData();
    }

    private void initialize() {
        // Fresh lists are created before the adapters are built, because ZoneAdapter keeps this
        // zoneList instance, which the city click handler later clears and refills in place.
        zoneList = new ArrayList<>();
        cityNames = new ArrayList<>();
        loadZoneList();
        setupCityAdapter();
        setupZoneAdapter();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickTracker.recordClick(view);
                ChangeCitySelectActivity.this.finish();
            }
        });
    }

    private void loadZoneList() {
        List<CityDetailsInfo.CityItemBean> list = cityList;
        if (list == null || list.size() <= 0) {
            return;
        }
        this.zoneList.addAll(cityList.get(0).getZone_item());
    }

    private void setupCityAdapter() {
        CityNameAdapter cityNameAdapter = new CityNameAdapter(this, cityList, this.showAll);
        this.cityNameAdapter = cityNameAdapter;
        this.mCityNameList.addItemDecoration(new CityItemDecoration(this, cityList, this.cityNames.size()), 0);
        this.mCityNameList.setAdapter(this.cityNameAdapter);
        this.cityNameAdapter.setSelectedPosition(0);
        // The handler uses zoneAdapter, which is assigned later in setupZoneAdapter, so
        // zoneAdapter is set by the time a click is handled after setup.
        this.cityNameAdapter.setOnItemClickListener(i -> {
            this.cityNameAdapter.setSelectedPosition(i);
            this.cityNameAdapter.notifyDataSetChanged();
            this.selectedCityIndex = i;
            // A city with zones shows them; a city without zones is returned directly
            if (cityList.get(i).getZone_item().size() > 0) {
                // Example: tapping a city whose zone list has three entries replaces the right
                // list with those three zones and keeps the picker open.
                this.zoneList.clear();
                this.zoneList.addAll(cityList.get(i).getZone_item());
                this.zoneAdapter.notifyDataSetChanged();
                return;
            }
            // For a city with no zones, the result carries an empty zone name and zone id 0, along
            // with that city's name and id.
            Intent intent = new Intent();
            intent.putExtra("zoneName", "");
            intent.putExtra("cityName", cityList.get(this.selectedCityIndex).getName());
            intent.putExtra("cityId", cityList.get(this.selectedCityIndex).getCity_id());
            intent.putExtra("zoneId", 0);
            setResult(101, intent);
            finish();
        });
    }

    private void setupZoneAdapter() {
        ZoneAdapter zoneAdapter = new ZoneAdapter(this, this.zoneList);
        this.zoneAdapter = zoneAdapter;
        this.mCityZoneList.setAdapter(zoneAdapter);
        this.zoneAdapter.setOnItemClickListener(i -> {
            Intent intent = new Intent();
            intent.putExtra("zoneName", this.zoneList.get(i).getName());
            intent.putExtra("cityName", cityList.get(this.selectedCityIndex).getName());
            intent.putExtra("cityId", cityList.get(this.selectedCityIndex).getCity_id());
            // The zone id comes from the selected city's own zone list at the same index i. This
            // matches zoneList because zoneList was filled from that city; for example, after
            // tapping city 2, tapping zone 1 returns city 2's name and id with its second zone.
            intent.putExtra("zoneId", cityList.get(this.selectedCityIndex).getZone_item().get(i).getZone_id());
            setResult(101, intent);
            finish();
        });
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
