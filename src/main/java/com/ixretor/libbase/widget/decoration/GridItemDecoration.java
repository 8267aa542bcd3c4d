/*
 * Spaces the items of a GridLayoutManager list by 8 dp, dividing each column's horizontal gap so
 * that every column keeps the same width. Items are located by adapter position, shifted down by
 * one when a header sits at position 0; other layout managers get no offsets.
 */
package com.ixretor.libbase.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距: 各列间距相等; hasHeader时第0项(头部)不加间距; includeEdge时左右外侧也留间距
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean hasHeader;
    private final boolean includeEdge;

    public GridItemDecoration(Context context, boolean hasHeader) {
        this(context, hasHeader, true);
    }

    public GridItemDecoration(Context context, boolean hasHeader, boolean includeEdge) {
        // Converts 8 dp to px and truncates; at density 2.75 this gives 22 px.
        this.spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        this.hasHeader = hasHeader;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasHeader) {
            if (position == 0) {
                return;
            }
            position--;
        }
        // A view being removed has position -1 and gets no spacing.
        if (position < 0 || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // The column is position % spanCount, which matches the layout only when every item takes
        // one span.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spacing 24 and 3 columns: lefts are 24, 16, 8 and rights are 8, 16, 24.
            // Each item loses 32 px, the gaps between columns are 24, and the outer edges get 24.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // With the same values: lefts are 0, 8, 16 and rights are 16, 8, 0. The edges get
            // nothing, the inner gaps stay 24, and each item loses 16.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        // Only the first row gets top spacing, and it gets it even without includeEdge; every row
        // gets bottom spacing.
        outRect.top = position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
