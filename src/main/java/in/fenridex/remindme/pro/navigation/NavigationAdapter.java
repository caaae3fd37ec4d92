/*
 * Supplies the drawer's rows from a list of NavigationItem entries and tracks which row is
 * selected. Every row uses the same layout and an ItemViewHolder. Selection arrives through
 * setSelectedPosition, which ItemViewHolder clicks and NavigationDrawer.selectItem both call.
 */
package in.fenridex.remindme.pro.navigation;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.fenridex.remindme.pro.R;

import java.util.ArrayList;

public class NavigationAdapter extends RecyclerView.Adapter {

    /**
     * The list is untyped, and onBindViewHolder casts each element to NavigationItem, so every
     * entry must be one.
     */
    ArrayList items;
    Context context;

    private final int viewTypeMain = 0;
    private final int viewTypeOther = 1;

    /**
     * It starts at 0, so the first row is highlighted until another is chosen.
     */
    int selectedPosition;

    public NavigationAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type is returned, so onCreateViewHolder never looks at viewType.
        return viewTypeMain;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        ItemViewHolder holder;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_drawer_item, parent, false);
        holder = new ItemViewHolder(this, view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder viewHolderMain;

        viewHolderMain = (ItemViewHolder) holder;

        // For example, with selectedPosition 1, row 1 gets icon alpha 0.9 and dark text, and rows
        // 0 and 2 get alpha 0.5 and grey text.
        if(position==selectedPosition){
            viewHolderMain.iconView.setAlpha(0.9f);
            viewHolderMain.titleView.setTextColor(Color.parseColor("#3c3c3c"));
            viewHolderMain.titleView.setText(((NavigationItem) items.get(position)).title);
        }
        else{
            viewHolderMain.iconView.setAlpha(0.5f);
            viewHolderMain.titleView.setTextColor(Color.parseColor("#858585"));
            viewHolderMain.titleView.setText(((NavigationItem) items.get(position)).title);
        }
        viewHolderMain.iconView.setImageResource(((NavigationItem) items.get(position)).iconResId);
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // It rebinds every row, so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }
}
