package o;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_personal_center.mvp.model.entity.CityDetailsInfo;

import java.util.List;

/**
 * The city column of the city and zone picker: one row a city name, the selected city marked; a
 * tap hands the row's position to the listener. The list may be null, then it shows no rows.
 * showAll is taken as the picker passes it; no file tells what it changes, so it changes nothing.
 */
public class CityNameAdapter extends RecyclerView.Adapter<CityNameAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<CityDetailsInfo.CityItemBean> cities;
    private int selectedPosition;
    private OnItemClickListener listener;

    public CityNameAdapter(Context context, List<CityDetailsInfo.CityItemBean> cities, boolean showAll) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(cities.get(position).getName());
        holder.name.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        holder.name.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
