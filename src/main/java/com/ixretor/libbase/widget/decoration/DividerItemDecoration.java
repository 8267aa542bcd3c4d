/*
 * Draws a divider after every item of a linear RecyclerView: getItemOffsets reserves size pixels
 * below or to the right of each child, and onDraw paints the divider into that gap. Orientation
 * decides both the side of the gap and the draw bounds; any value other than VERTICAL is treated
 * as horizontal. Every child gets the gap, including the last one.
 */
package com.ixretor.libbase.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线: 纵向列表画在每项下方, 横向列表画在每项右侧
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Drawable divider;
    /**
     * Thickness in pixels, used both for the reserved gap and for the drawn bounds.
     */
    private final int size;

    /**
     * @param orientation LinearLayoutManager.VERTICAL(1) 或 HORIZONTAL(0)
     * @param height      分割线高度(px)
     * @param color       分割线颜色
     */
    public DividerItemDecoration(Context context, int orientation, int height, int color) {
        this.orientation = orientation;
        // A ColorDrawable fills whatever bounds it receives, so height alone sets the thickness.
        this.divider = new ColorDrawable(color);
        this.size = height;
    }

    /** 用drawable资源作分割线, 高度取drawable的高度 */
    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        // Uses the drawable's size across the list direction: its height for a vertical list and
        // its width for a horizontal one.
        int intrinsic = orientation == LinearLayoutManager.VERTICAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // A drawable with no intrinsic size, such as a solid color, reports -1, so size falls back
        // to 1 px.
        this.size = intrinsic > 0 ? intrinsic : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the attached children are visited, so items that are off screen are not drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the bottom margin places the divider at the start of the gap from
                // getItemOffsets, which lies outside the margin; it spans the parent's width
                // between its paddings.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                // The horizontal counterpart: the divider starts past the right margin and spans
                // the parent's height between its paddings.
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
