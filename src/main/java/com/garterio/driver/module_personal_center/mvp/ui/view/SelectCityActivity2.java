/*
 * Lets the user pick a city from a list passed in as JSON and returns the pick to the caller.
 * initData decodes the list and builds the alphabetical list. Its header shows the account's
 * registered city and up to three recent picks. It also wires the letter sidebar and the search
 * box. Every selection path (list row, search row, recent city, registered city) ends in
 * finishWithResult, which sends id, name and, if asked, coordinates under result code 201, then
 * closes with an exit animation. Recent picks persist in preferences under "last_selected_city" as
 * a JSON list, newest first.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.R2;
import com.garterio.driver.module_personal_center.mvp.model.entity.CityInfo;
import com.garterio.driver.module_personal_center.mvp.ui.widget.MyLetterListView;
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.di.AppComponent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.CitySearchAdapter;
import com.lantatra.sdk.utils.KeyboardUtils;
import app.driver.PreferenceStore;
import app.driver.TransitionHelper;
import app.driver.ViewClickTracker;
import app.driver.DriverAccountService;

/**
 * Serves as the row listener for both lists and the click listener for all buttons, telling
 * sources apart by view id.
 */
public class SelectCityActivity2 extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Lives in the list header, which is inflated by hand, so it is found with findViewById rather
     * than bound by annotation.
     */
    public TextView registerCityText;
    /**
     * Letter headers and the sidebar index compare neighbouring entries, so cities sharing a first
     * letter must be adjacent to get a single header and index entry.
     */
    private List<CityInfo> cityList;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.lv_city)
    ListView mCityLit;
    @BindView(R2.id.lv_search)
    ListView mLvSearch;
    @BindView(R2.id.tv_search_empty)
    TextView mTvSearchEmpty;
    @BindView(R2.id.lv_city_letter)
    MyLetterListView mLvCityLetter;
    @BindView(R2.id.tv_letter_overlay)
    TextView mTvLetterOverlay;
    @BindView(R2.id.btn_close)
    ImageButton mBtnClose;
    @BindView(R2.id.layout_city_list)
    View mLayoutCityList;
    @BindView(R2.id.layout_search_list)
    View mLayoutSearchList;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R2.id.layout_search_click)
    View mLayoutSearchClick;
    /**
     * The handler and task below hide the letter overlay a fixed delay after the last sidebar
     * touch.
     */
    private Handler handler = new Handler();
    private HideOverlayTask hideOverlayTask = new HideOverlayTask();
    /**
     * Maps a lowercase first letter to the adapter index of the first city in that letter group;
     * CityAdapter's constructor fills it.
     */
    private HashMap<String, Integer> letterIndexMap;
    private Gson gson = new Gson();
    /**
     * The TypeToken keeps the element type so Gson builds CityInfo objects; the same type decodes
     * both the intent list and the stored recent list.
     */
    private Type cityListType = new TypeToken<List<CityInfo>>() {
    }.getType();
    private LinearLayout lastSelectLayout;

    private CitySearchAdapter searchAdapter;
    private DriverAccountService accountRepository;
    /**
     * When true, the result carries latitude and longitude as well as id and name.
     */
    private boolean needLatLon = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        accountRepository = appComponent.driverAccountRepository();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.personal_activity_selectcity2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBtnClose.setOnClickListener(this);
        mLayoutSearchClick.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                List<CityInfo> results = filterCities(input);
                updateSearchResults(input, results);
            }
        });
        mIvClear.setOnClickListener(this);

        needLatLon = getIntent().getBooleanExtra("intent_need_lat_lon", false);
        String list = getIntent().getStringExtra("intent_city_list");
        cityList = gson.fromJson(list, cityListType);
        // Without a list, the adapter, sidebar listener, header and search adapter are never set
        // up; only the search box listeners above exist.
        if (cityList == null) {
            return;
        }

        // Creating CityAdapter fills letterIndexMap, which must happen before the sidebar listener
        // below can read it.
        mCityLit.setAdapter(new CityAdapter(this, cityList));
        mCityLit.setOnItemClickListener(this);//绑定分组监听事件
        //绑定右侧边栏字母索引滑动事件
        mLvCityLetter.setOnTouchingLetterChangedListener(s -> {
            // Letters with no city are ignored; keys are lowercase, so the touched letter is
            // lowered before lookup.
            if (letterIndexMap.get(s.toLowerCase()) != null) {//不为空说明有此字母索引直接跳转过去
                int mPos = letterIndexMap.get(s.toLowerCase());
                mCityLit.setSelection(mPos);
                //在中间显示当前字母
                mTvLetterOverlay.setText(s);
                mTvLetterOverlay.setVisibility(View.VISIBLE);
                //先取消任务再重新延迟1秒部署
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1000);
            }
        });

        DriverAccountInfoResult result = accountRepository.getAccountInfo();
        // A missing account shows an empty registered-city label.
        String cityName = result != null ? result.cityName : "";
        View headerView;
        headerView = View.inflate(this, R.layout.personal_select_city_header, null);
        registerCityText = headerView.findViewById(R.id.tv_register_city);
        lastSelectLayout = headerView.findViewById(R.id.layout_last_select_city);
        registerCityText.setText(cityName);
        registerCityText.setOnClickListener(this);

        List<CityInfo> lastSelectedCityList = getLastSelectedCities();
        fillLastSelectedCities(lastSelectLayout, lastSelectedCityList);
        // The header takes list position 0, so every city row sits one position after its index in
        // cityList; onItemClick corrects for this.
        mCityLit.addHeaderView(headerView);
        // Starts with no data; updateSearchResults supplies the matches.
        searchAdapter = new CitySearchAdapter(null, this);
        mLvSearch.setAdapter(searchAdapter);
        mLvSearch.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(hideOverlayTask);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityInfo cityInfo;
        // Search rows map straight to adapter data; city-list rows are offset by the header.
        if (parent.getId() == R.id.lv_search) {
            // Ignores positions beyond the current search data.
            if (searchAdapter.getData() == null || searchAdapter.getData().size() - 1 < position) {
                return;
            }
            cityInfo = searchAdapter.getData().get(position);
        } else {
            // Position 0 is the header row, which has no city of its own.
            if (position <= 0) {
                return;
            }
            cityInfo = cityList.get(position - 1);
        }
        saveLastSelectedCity(cityInfo);
        // -1 marks missing coordinates; finishWithResult then tries a lookup in cityList.
        if (cityInfo.getLat_lon() == null) {
            finishWithResult(cityInfo.getCityId(), cityInfo.getName(), -1d, -1d);
        } else {
            finishWithResult(cityInfo.getCityId(), cityInfo.getName(), cityInfo.getLat_lon().getLat(), cityInfo.getLat_lon().getLon());
        }
    }

    /**
     * Builds the result Intent. With needLatLon set and -1 passed for either coordinate, it copies
     * coordinates from the cityList entry with the same id. Example: id "12" with -1 and an entry
     * 12 holding coordinates sends that entry's lat and lon; with no such entry, no coordinate
     * extras are sent.
     */
    private void finishWithResult(String cityId, String cityName, double lat, double lon) {
        Intent intent = new Intent();
        // parseInt throws NumberFormatException if the id is not a decimal integer.
        intent.putExtra("result_city_id", Integer.parseInt(cityId));
        intent.putExtra("result_city_name", cityName);
        if (needLatLon) {
            if (lat == -1d || lon == -1d) {
                // The loop does not stop at a match, so the last matching entry's coordinates win.
                for (CityInfo city : cityList) {
                    if (cityId.equals(city.getCityId()) && city.getLat_lon() != null) {
                        intent.putExtra("result_city_lat", city.getLat_lon().getLat());
                        intent.putExtra("result_city_lon", city.getLat_lon().getLon());
                    }
                }
            } else {
                intent.putExtra("result_city_lat", lat);
                intent.putExtra("result_city_lon", lon);
            }
        }
        KeyboardUtils.hideKeyboard(this);
        // Callers read the pick under result code 201.
        setResult(201, intent);
        finish();
        // Runs after finish so the exit animation replaces the default close transition.
        closeWithAnimation();
    }

    @Override
    public void onClick(View v) {
        // Every click is tracked before it is dispatched by id.
        ViewClickTracker.trackClick(v);
        if (v.getId() == R.id.iv_clear) {
            mEtSearch.setText("");
        } else if (v.getId() == R.id.layout_search_click) {
            // Swaps the alphabetical list for the search panel and focuses the box with the
            // keyboard open.
            mLayoutCityList.setVisibility(View.GONE);
            mLayoutSearchList.setVisibility(View.VISIBLE);
            mEtSearch.requestFocus();
            KeyboardUtils.showKeyboard(this, mEtSearch);
        } else if (v.getId() == R.id.btn_close) {
            KeyboardUtils.hideKeyboard(this);
            finish();
            closeWithAnimation();
        } else if (v.getId() == R.id.tv_register_city) {
            // Account info is read again at click time; without it the click does nothing.
            DriverAccountInfoResult result = accountRepository.getAccountInfo();
            if (result != null) {
                int cityId = result.cityId;
                String cityName = result.cityName;
                // Passing -1 makes finishWithResult look coordinates up in cityList when they are
                // needed.
                finishWithResult(String.valueOf(cityId), cityName, -1d, -1d);
            }
        } else if (v.getId() == R.id.tv_cancel) {
            mLayoutCityList.setVisibility(View.VISIBLE);
            mLayoutSearchList.setVisibility(View.GONE);
            // Clearing the text fires afterTextChanged with "", which hides results and restores
            // the letter sidebar.
            mEtSearch.setText("");
            KeyboardUtils.hideKeyboard(this);
        }
    }

    /**
     * Case-sensitive substring match on the display name. Example: "ton" matches "Boston" but not
     * "Tonga". Empty input matches every city, though updateSearchResults ignores results for it.
     */
    private List<CityInfo> filterCities(String input) {
        List<CityInfo> results = new ArrayList<>();
        if (cityList == null) {
            return results;
        }
        for (CityInfo city : cityList) {
            if (city.getName().contains(input)) {
                results.add(city);
            }
        }
        return results;
    }

    public void updateSearchResults(String input, List<CityInfo> results) {
        // Empty input restores the idle state: no clear button, no empty note, no results, sidebar
        // visible.
        if ("".equals(input)) {
            mIvClear.setVisibility(View.INVISIBLE);
            mTvSearchEmpty.setVisibility(View.GONE);
            mLvSearch.setVisibility(View.GONE);
            mLvCityLetter.setVisibility(View.VISIBLE);
            return;
        }
        mIvClear.setVisibility(View.VISIBLE);
        mLvCityLetter.setVisibility(View.GONE);
        // With no match, the empty note appears and the list adapter is left unchanged.
        if (results.size() == 0) {
            mTvSearchEmpty.setVisibility(View.VISIBLE);
            return;
        }

        mTvSearchEmpty.setVisibility(View.GONE);
        mLvSearch.setVisibility(View.VISIBLE);
        searchAdapter.setData(results);
        // Setting the adapter again makes the list redraw with the new data.
        mLvSearch.setAdapter(searchAdapter);
    }

    /**
     * Keeps the recent list newest first, without repeated names and at most three long. Example:
     * stored [B, C, D]; picking C gives [C, B, D]; picking E gives [E, B, C, D], and the fourth
     * entry D is dropped.
     */
    public void saveLastSelectedCity(CityInfo cityInfo) {
        String lastSelectedCity = PreferenceStore.getString(this, "last_selected_city", "");
        List<CityInfo> cityList = new ArrayList<CityInfo>();
        if (TextUtils.isEmpty(lastSelectedCity)) {
            cityList.add(cityInfo);
            PreferenceStore.putString(this, "last_selected_city", gson.toJson(cityList));
            return;
        }

        cityList = gson.fromJson(lastSelectedCity, cityListType);
        for (int i = 0; i < cityList.size(); i++) {
            // Duplicates are matched by name, not id, and only the first match is removed.
            if (cityList.get(i).getName().equals(cityInfo.getName())) {
                cityList.remove(i);
                break;
            }
        }
        cityList.add(0, cityInfo);
        if (cityList.size() == 4) {
            cityList.remove(cityList.size() - 1);
        }

        PreferenceStore.putString(this, "last_selected_city", gson.toJson(cityList));
    }

    /**
     * 填充本地记住的城市
     */
    public void fillLastSelectedCities(LinearLayout layout, List<CityInfo> cities) {
        // With no recent cities, the whole recent section (the parent of the row layout) is
        // hidden.
        if (cities == null || cities.size() == 0) {
            ((View) lastSelectLayout.getParent()).setVisibility(View.GONE);
        } else {
            // Fills at most three rows, using the layout's first children as TextViews, so the
            // layout must hold at least as many TextView children as cities shown.
            for (int i = 0; i < cities.size() && i < 3; i++) {
                CityInfo city = cities.get(i);
                TextView tv = (TextView) layout.getChildAt(i);
                tv.setText(city.getName());
                tv.setTag(city);
                tv.setVisibility(View.VISIBLE);

                // Each row's listener captures its own city, so the click needs no lookup by tag
                // or position.
                tv.setOnClickListener(v -> onCityViewClick(city, v));
            }
        }
    }

    /**
     * Moves the city to the front of the recent list, then returns it with -1 coordinates so a
     * cityList lookup can supply them.
     */
    private void onLastCityClicked(CityInfo city, View view) {
        saveLastSelectedCity(city);
        finishWithResult(city.getCityId(), city.getName(), -1d, -1d);
    }

    /**
     * 获取本地记住的城市
     */
    public List<CityInfo> getLastSelectedCities() {
        // Returns an empty list, not null, when nothing is stored.
        String lastSelectedCity = PreferenceStore.getString(this, "last_selected_city", "");
        List<CityInfo> cityList = new ArrayList<CityInfo>();
        if (TextUtils.isEmpty(lastSelectedCity)) {
            return cityList;
        }
        cityList = gson.fromJson(lastSelectedCity, cityListType);
        //最多显示3条，固定显示3条
        if (cityList.size() > 3) {
            cityList.remove(2);
        }
        return cityList;
    }

    private void closeWithAnimation() {
        // Slides the screen out with the module's exit animation and no enter animation.
        TransitionHelper.overrideTransition(this, true,
                0, R.anim.personal_bottomview_anim_exit);
    }

    private void onCityViewClick(CityInfo city, View view) {
        ViewClickTracker.trackItemClick(view);
        onLastCityClicked(city, view);
    }

    /**
     * Shows cityList rows with a letter header at the start of each group and a divider between
     * rows of the same group. Its constructor also rebuilds the shared letterIndexMap.
     */
    class CityAdapter extends BaseAdapter {
        private List<CityInfo> cities;
        private LayoutInflater inflater;

        public CityAdapter(Context context, List<CityInfo> cities) {
            inflater = LayoutInflater.from(context);
            this.cities = cities;
            letterIndexMap = new HashMap<String, Integer>();
            // Example: names "Aba", "Acton", "Bath" give a→0 and b→2, since "Aba" already starts
            // with "A" when "Acton" is checked.
            for (int i = 0; i < cities.size(); i++) {
                String letter = cities.get(i).getName_en().substring(0, 1);
                String lastLetter;
                if (i - 1 >= 0) {
                    lastLetter = cities.get(i - 1).getName_en();
                } else {
                    lastLetter = " ";
                }

                // The check is case-sensitive, and index 0 always gets an entry unless its name
                // starts with a space.
                if (!lastLetter.startsWith(letter)) {
                    letterIndexMap.put(cities.get(i).getName_en().substring(0, 1).toLowerCase(), i);
                }
            }
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled; the holder keeps child lookups to the first inflation.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.personal_public_city_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.letterText = convertView.findViewById(R.id.tv_letter);
                viewHolder.cityName = convertView.findViewById(R.id.tv_city_name);
                viewHolder.divider = convertView.findViewById(R.id.line);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.cityName.setText(cities.get(position).getName());
            String c = cities.get(position).getName_en().substring(0, 1);
            String lastLetter;
            if (position - 1 >= 0) {
                lastLetter = cities.get(position - 1).getName_en();
            } else {
                lastLetter = " ";
            }
            String nextLetter;
            // The last row compares against "", so it never shows a divider.
            if (position + 1 > cities.size() - 1) {
                nextLetter = "";
            } else {
                nextLetter = cities.get(position + 1).getName_en();
            }

            // A header appears when the previous row's name does not start with the same letter;
            // the first row compares with " ".
            if (!lastLetter.startsWith(c)) {
                viewHolder.letterText.setVisibility(View.VISIBLE);
                viewHolder.letterText.setText(c.toUpperCase());
            } else {
                viewHolder.letterText.setVisibility(View.GONE);
            }

            // The divider checks the next name against the uppercase letter, so it shows only when
            // the next row continues the same group.
            if (nextLetter.startsWith(c.toUpperCase())) {
                viewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.divider.setVisibility(View.GONE);
            }

            return convertView;
        }

        class ViewHolder {
            TextView letterText;
            TextView cityName;
            View divider;
        }
    }

    /**
     * Hides the overlay; the null check covers a run after the views are unbound.
     */
    class HideOverlayTask implements Runnable {
        @Override
        public void run() {
            if (mTvLetterOverlay != null) {
                mTvLetterOverlay.setVisibility(View.GONE);
            }
        }
    }
}
