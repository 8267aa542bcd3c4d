package com.ixretor.shop.ui.customer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a pinned header over the list. The adapter must be a CalendarList.CalendarAdapter or the
 * cast throws.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    Paint whitePaint = new Paint();
    Paint orangePaint = new Paint();
    Paint dividerPaint = new Paint();

    public StickyHeaderDecoration() {
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setStyle(Paint.Style.FILL);

        orangePaint.setColor(Color.parseColor("#ff6600"));
        orangePaint.setAntiAlias(true);

        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.parseColor("#dddddd"));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Nothing is drawn without children, since the header text comes from the first visible
        // child.
        if (parent.getChildCount() <= 0) {
            return;
        }

        float density = parent.getContext().getResources().getDisplayMetrics().density;
        // 50dp rounded to pixels, e.g. density 3 gives 150.
        int stickyHeight = (int) (50 * density + 0.5f);
        CalendarList.CalendarAdapter adapter = (CalendarList.CalendarAdapter) parent.getAdapter();

        // 检测第一个可见条目是否需要头处理.
        View child = parent.getChildAt(0);
        String sticky = adapter.items.get(parent.getChildAdapterPosition(child)).getExtra();

        // the first visible child of view type 2 may push the sticky header up
        String nextSticky = "";
        int nextTop = stickyHeight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View header = parent.getChildAt(i);
            if (2 == parent.getChildViewHolder(header).getItemViewType()) {
                nextSticky = adapter.items.get(parent.getChildAdapterPosition(header)).getExtra();
                nextTop = header.getTop();
                break;
            }
        }

        // A type-2 row with a different extra whose top is inside the header band pushes the
        // header up by the overlap. With height 150 and top 100, the header spans -50 to 100. With
        // no type-2 row visible, nextTop stays at stickyHeight and the header is not pushed up.
        int stickyPushedTopY = 0 - (!nextSticky.equals(sticky) && nextTop < stickyHeight ? stickyHeight - nextTop : 0);
        int stickyBottom = stickyPushedTopY + stickyHeight;
        c.drawRect(parent.getLeft(), stickyPushedTopY, parent.getRight(), stickyBottom, whitePaint);
        orangePaint.setTextAlign(Paint.Align.CENTER);
        orangePaint.setTextSize(density * 15.0f + 0.5f);
        // Centred horizontally, with the baseline at half of stickyBottom.
        c.drawText(sticky, parent.getRight() / 2, stickyBottom / 2, orangePaint);
    }

}
