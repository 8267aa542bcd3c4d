package expandable.recycler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import expandable.recycler.model.ProductGroup;
import recycler.adapter.holder.BaseViewHolder;

/**
 * Stand-in for the expandable-recycler module's adapter (not in the tree, not served). It shows
 * each group as a row followed, while the group is expanded, by one row per child; tapping a
 * group row with children expands or collapses it when isExpandable() is true.
 */
public abstract class ExpandableRecyclerAdapter<G, C, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    protected Context mContext;
    private List<ProductGroup> data;

    public ExpandableRecyclerAdapter(Context context, List<ProductGroup> data) {
        this.mContext = context;
        this.data = data == null ? new ArrayList<ProductGroup>() : data;
    }

    public void setData(List<ProductGroup> data) {
        this.data = data == null ? new ArrayList<ProductGroup>() : data;
        notifyDataSetChanged();
    }

    public abstract boolean isExpandable();

    public abstract View createGroupView(ViewGroup parent);

    public abstract View createChildView(ViewGroup parent);

    public abstract VH createViewHolder(Context context, View view, int viewType);

    public abstract void bindGroupView(VH holder, int groupPosition, int childPosition, G group);

    public abstract void bindChildView(VH holder, int groupPosition, int childPosition, int flatPosition, C child);

    /** {group, child} of a flat row; child is -1 for a group row. */
    private int[] locate(int flatPosition) {
        int row = 0;
        for (int g = 0; g < data.size(); g++) {
            if (row == flatPosition) {
                return new int[]{g, -1};
            }
            row++;
            int children = shownChildren(data.get(g));
            if (flatPosition < row + children) {
                return new int[]{g, flatPosition - row};
            }
            row += children;
        }
        throw new IndexOutOfBoundsException("position " + flatPosition);
    }

    private int shownChildren(ProductGroup group) {
        List children = group.getChildren();
        return group.isExpanded() && children != null ? children.size() : 0;
    }

    @Override
    public int getItemCount() {
        int count = data.size();
        for (ProductGroup group : data) {
            count += shownChildren(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_GROUP ? createGroupView(parent) : createChildView(parent);
        return createViewHolder(mContext, view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int[] at = locate(position);
        final ProductGroup group = data.get(at[0]);
        if (at[1] < 0) {
            bindGroupView(holder, at[0], -1, (G) group.getGroup());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List children = group.getChildren();
                    if (isExpandable() && children != null && !children.isEmpty()) {
                        group.setExpanded(!group.isExpanded());
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            bindChildView(holder, at[0], at[1], position, (C) group.getChildren().get(at[1]));
        }
    }
}
