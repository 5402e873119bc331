/*
 * Supplies the panel's rows straight from the activity's channels list, reading it afresh on each
 * call, so the count and the items follow whatever list the activity currently holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.obvevio.tv.MainActivity;

/** The panel's rows: one a channel, streams prefixed by their number as the info line does ("3  News"). */
public final class ChannelAdapter extends BaseAdapter {

    private final MainActivity activity;

    public ChannelAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.channels.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All rows share one layout, so any recycled view can be reused as it is.
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_activated_1, parent, false));
        String name = activity.channels.get(position).name;
        // channelNumbers is read at the same position and must stay in step with channels; a
        // number of 0 or less shows the bare name, e.g. "Tubo".
        int number = activity.channelNumbers[position];
        row.setText(number > 0 ? number + "  " + name : name);
        return row;
    }
}
