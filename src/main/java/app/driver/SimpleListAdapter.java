/*
 * Base for BaseAdapter lists whose rows are drawn by BindableViewHolder objects: subclasses supply
 * createHolder, and getView binds the item at each position to a new or recycled holder and
 * returns its view. The list reference is stored as given and may be null, which getCount treats
 * as empty.
 */
package app.driver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleListAdapter<T> extends BaseAdapter {

  private List<T> items;

  public SimpleListAdapter(List<T> items) {
    setList(items);
  }

  public void setList(List<T> items) {
    this.items = items;
  }

  public List<T> getList() {
    return items;
  }

  @Override
  public int getCount() {
    return items == null || items.size() == 0 ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    // Positions at or past the end give null instead of an exception.
    if (position >= items.size()) {
      return null;
    }
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    BindableViewHolder<T> holder;
    if (convertView == null) {
      holder = createHolder();
    } else {
      // A recycled row's holder is read back from the view's tag, so the view returned by
      // getItemView must carry its holder as that tag.
      holder = (BindableViewHolder<T>) convertView.getTag();
    }
    holder.bind(items.get(position), position);
    return holder.getItemView();
  }

  /**
   * Appends into the list already held, so a list passed earlier to setList or the constructor is
   * itself changed; with no current list the given one is adopted. notifyDataSetChanged runs even
   * when list is null.
   */
  public void addList(List list) {
    if (null != list) {
      if (null != items) {
        items.addAll(list);
      } else {
        setList(list);
      }
    }
    notifyDataSetChanged();
  }

  public abstract BindableViewHolder<T> createHolder();
}
