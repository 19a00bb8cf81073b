package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garterio.driver.module_personal_center.mvp.model.entity.CityInfo;

import java.util.List;

/**
 * The city picker's search results: one row a city, showing its name. The picker filters the
 * cities itself and hands the matches in through setData.
 */
public class CitySearchAdapter extends BaseAdapter {
    private List<CityInfo> data;
    private final LayoutInflater inflater;

    public CitySearchAdapter(List<CityInfo> data, Context context) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    public List<CityInfo> getData() {
        return data;
    }

    public void setData(List<CityInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(data.get(position).getName());
        return convertView;
    }
}
