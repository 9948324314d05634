/*
 * Backs a list view with a list of items plus an optional trailing footer row that shows paging
 * status. Subclasses draw data rows through getItemView, while this class works out the row count,
 * the view type and the footer's look from the shared PagingState. Type 0 marks data rows and type
 * 1 the footer; only data rows are enabled and have an item and an id. The list and state are held
 * by reference and read anew on every call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.guangzhouguahaopingtai2015092300003.R;

import java.util.List;

public abstract class LoadMoreListAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;

    private List<T> items;
    private PagingState state;

    public LoadMoreListAdapter(Context context, List<T> items, PagingState state) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.state = state;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // The footer is disabled so taps on it do nothing; areAllItemsEnabled returning false
        // makes the list ask row by row.
        return getItemViewType(position) == 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getCount() {

        if (this.items == null) {
            return 0;
        }

        // Without a state there is never a footer.
        if (this.state == null) {
            return this.items.size();
        }

        // An empty list shows no rows at all, not even a loading row.
        if (this.items.size() == 0) {
            return 0;
        }

        // one extra footer row while more can be loaded or loading has ended
        return this.items.size() + (this.state.hasMore() || this.state.isComplete() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data is the footer, e.g. position 10 when there are 10 items.
        return position >= this.items.size() ? 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemViewType(position) == 0 ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so equal items share an id; the footer gets -1.
        return getItemViewType(position) == 0 ? this.items.get(position).hashCode() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            if (convertView == null) {
                // Views are recycled by type, so a reused convertView here already has the status
                // layout.
                convertView = inflater.inflate(R.layout.list_item_stream_status, parent, false);
            }
            // A finished list keeps the footer row but blanks it by hiding the spinner and
            // clearing the text; otherwise the spinner and the loading text show.
            if (this.state.isComplete()) {
                convertView.findViewById(android.R.id.progress).setVisibility(View.GONE);
                ((TextView) convertView.findViewById(android.R.id.text1)).setText("");
            } else {
                convertView.findViewById(android.R.id.progress).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(android.R.id.text1)).setText("正在加载更多");
            }
            return convertView;
        } else {
            return getItemView(position, convertView, parent);
        }
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    public List<T> getItems() {
        return this.items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
