package unnamed;

import android.view.View;
import android.widget.AdapterView;

import co.obvevio.tv.MainActivity;

/** A channel picked in the panel: the panel closes and the channel is selected. */
public final class ChannelClickListener implements AdapterView.OnItemClickListener {

    private final MainActivity activity;

    public ChannelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.setPanelVisible(false);
        activity.selectChannel(position);
    }
}
