/*
 * Base holder that builds its item view once, tags the view with itself, and on each bind stores
 * the data and position, then calls onDataChanged so the subclass redraws.
 */
package app.driver;

import android.content.Context;
import android.view.View;

/**
 * Hold a view and its data, update view when data changed.
 */
public abstract class BindableViewHolder<T> {

    private View itemView;
    private int position;
    private T data;

    public BindableViewHolder(Context context) {
        // Runs inside this constructor, before any subclass field initializers.
        this.itemView = createItemView(context);
        this.itemView.setTag(this);
    }

    public View getItemView() {
        return itemView;
    }

    public T getData() {
        return data;
    }

    public void bind(T data, int position) {
        this.data = data;
        this.position = position;
        onDataChanged();
    }

    protected abstract void onDataChanged();

    protected abstract View createItemView(Context context);
}
