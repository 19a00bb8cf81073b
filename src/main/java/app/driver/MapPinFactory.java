package app.driver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.BitmapDescriptorFactory;
import com.garterio.app_common.R;
import com.garterio.global.driver.common.entity.OrderInfo;

import java.util.ArrayList;

/**
 * The stop pins of an order's route on the map (DriveRouteSDKActivity, RecordMapLayout,
 * MapOrderController): the pick-up is stop 1, every later stop gets a pin with its number, and the
 * last stop the order's destination pin.
 */
public class MapPinFactory {

    /** The destination pin at the end of the order's route. */
    public int getPinDrawableRes(OrderInfo orderInfo) {
        return R.drawable.maps_locationpin_destination;
    }

    /**
     * Adds the pin of the stop at address index {@code index} (1 = the first stop after the
     * pick-up) and hands the list back.
     */
    public ArrayList<BitmapDescriptor> appendPinMarker(ArrayList<BitmapDescriptor> markers, OrderInfo orderInfo,
                                                       Context context, int index) {
        int last = orderInfo.getAddrInfo().size() - 1;
        if (index >= last) {
            markers.add(BitmapDescriptorFactory.fromResource(getPinDrawableRes(orderInfo)));
        } else {
            markers.add(createPinBitmap(context, index + 1));
        }
        return markers;
    }

    /** A mid-stop pin with the stop's number drawn at its centre. */
    public BitmapDescriptor createPinBitmap(Context context, int number) {
        Bitmap pin = BitmapFactory.decodeResource(context.getResources(), R.drawable.maps_midstop_outline_thick)
                .copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(pin);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(pin.getHeight() / 2f);
        float baseline = pin.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(String.valueOf(number), pin.getWidth() / 2f, baseline, paint);
        return BitmapDescriptorFactory.fromBitmap(pin);
    }
}
