/*
 * Holds one navigation row's title and icon views and turns a tap into a selection. It marks the
 * row selected in the shared adapter, then asks the hosting MainActivity to show that page.
 */
package in.fenridex.remindme.pro.navigation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.main.MainActivity;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    TextView titleView;
    ImageView iconView;
    final NavigationAdapter adapter;

    public ItemViewHolder(NavigationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = (TextView) view.findViewById(R.id.navigation_item_title);
        iconView = (ImageView) view.findViewById(R.id.navigation_item_icon);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The selection is stored first, so showPage reads the updated selectedPosition.
        // adapter.context must be a MainActivity, or the cast throws.
        adapter.setSelectedPosition(getAdapterPosition());
        ((MainActivity) adapter.context).showPage(adapter.selectedPosition);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so releasing it does not also fire onClick.
        return true;
    }
}
