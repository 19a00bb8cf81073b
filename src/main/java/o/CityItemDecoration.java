package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_personal_center.mvp.model.entity.CityDetailsInfo;

import java.util.List;

/**
 * A thin line under each city row of the city and zone picker but the last. The count the picker
 * passes is taken as given; no file tells what it changes, so it changes nothing.
 */
public class CityItemDecoration extends RecyclerView.ItemDecoration {
    private final List<CityDetailsInfo.CityItemBean> cities;
    private final Paint paint = new Paint();
    private final float lineHeight;

    public CityItemDecoration(Context context, List<CityDetailsInfo.CityItemBean> cities, int count) {
        this.cities = cities;
        this.lineHeight = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < cities.size() - 1) {
                canvas.drawRect(child.getLeft(), child.getBottom() - lineHeight, child.getRight(), child.getBottom(), paint);
            }
        }
    }
}
