package recycler.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the holder base of the small expandable-recycler module that is not in the tree
 * and that no registry serves. Each row layout names its check box and right view by id.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(Context context, View itemView, int viewType) {
        super(itemView);
    }

    public abstract int getCheckBoxId();

    public abstract int getRightViewId();
}
