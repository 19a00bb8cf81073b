package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_personal_center.mvp.model.entity.CityDetailsInfo;

import java.util.List;

/**
 * The zone column of the city and zone picker: one row a zone name of the selected city; a tap
 * hands the row's position to the listener. The picker refills the list it hands in here.
 */
public class ZoneAdapter extends RecyclerView.Adapter<ZoneAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<CityDetailsInfo.CityItemBean.ZoneItemBean> zones;
    private OnItemClickListener listener;

    public ZoneAdapter(Context context, List<CityDetailsInfo.CityItemBean.ZoneItemBean> zones) {
        this.inflater = LayoutInflater.from(context);
        this.zones = zones;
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
        holder.name.setText(zones.get(position).getName());
        holder.name.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return zones.size();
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
