/*
 * Draws a pinned header over a RecyclerView that uses a LinearLayoutManager. On each onDrawOver it
 * finds the first visible child that the callback calls sticky, records its adapter position, and
 * binds one lazily created holder, made by the list's own adapter with the callback's view type,
 * to the header that should stay on top. The header is measured to the list width and drawn at the
 * top, shifted up by offset while the next header pushes into it. Header positions, the bound
 * position and its height carry over from frame to frame.
 */
package com.ixretor.libbase.widget.sticky;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Adapter positions of headers seen so far, in ascending order, without duplicates.
     */
    private List<Integer> stickyPositions = new ArrayList<>();
    /**
     * Position last bound into holder; -1 means none yet, so the first bindHeader always binds.
     */
    private int currentPosition = -1;

    private Paint paint;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private RecyclerView.ViewHolder holder;
    private StickyHeaderCallback callback;
    private View stickyView;
    private LinearLayoutManager layoutManager;
    /**
     * Height of the bound header; an incoming header whose top is within this distance starts
     * pushing it up.
     */
    private int headerHeight;
    /**
     * How many pixels the pinned header is drawn above the list's top edge.
     */
    private int offset;

    private boolean headerFound;


    public StickyHeaderDecoration(){

        callback = new DefaultStickyCallback();
        initPaint();
    }


    private void bindHeader(int position, int width){

        // Binding only when the position changes avoids rebinding on every frame; before a holder
        // exists, nothing happens.
        if(currentPosition != position && holder != null){
            currentPosition = position;
            adapter.onBindViewHolder(holder, position);
            measureHeader(width);
            headerHeight = (holder.itemView.getBottom() - holder.itemView.getTop());
        }

    }

    private void addStickyPosition(int position){

        // Child index plus findFirstVisibleItemPosition() gives the adapter position, e.g. child 2
        // with a first visible position of 10 gives 12.
        position = toAbsolutePosition(position);

        if(!this.stickyPositions.contains(position)){
            this.stickyPositions.add(position);
            Collections.sort(this.stickyPositions);
        }
    }

    private void drawStickyHeader(Canvas c){

        if(this.stickyView == null){
            return;
        }

        int state = c.save();

        c.translate(0, -this.offset);
        this.stickyView.draw(c);

        c.restoreToCount(state);

    }

    /**
     * Returns the second sticky child among the visible children, or null when fewer than two are
     * visible.
     */
    private View findNextHeader(RecyclerView mRecyclerView) {

        View result = null;
        int fields = 0;

        for(int i = 0, count = mRecyclerView.getChildCount(); i < count; i++){

            View child = mRecyclerView.getChildAt(i);

            if(callback.isSticky(child)){
                fields++;
                result = child;
            }

            if(fields == 2){
                break;
            }

        }

        return fields >= 2 ? result: fields == 1 ? null: null;
    }

    private void createHeader(RecyclerView mRecyclerView){

        // The holder is created only once; later calls keep the first adapter and holder.
        if(this.adapter != null){
            return;
        }

        this.adapter = mRecyclerView.getAdapter();
        this.holder = this.adapter.onCreateViewHolder(mRecyclerView, callback.getViewType());

        this.stickyView = this.holder.itemView;

    }

    private int toAbsolutePosition(int relativePosition){
        return relativePosition + this.layoutManager.findFirstVisibleItemPosition();
    }

    private void initPaint() {

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    private void measureHeader(int width) {

        // Only a view waiting for layout is measured; otherwise it keeps its previous size.
        if(this.stickyView == null || !this.stickyView.isLayoutRequested()){
            return;
        }

        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams params = this.stickyView.getLayoutParams();

        int heightSpec;

        // A height of zero or less, such as match_parent (-1) or wrap_content (-2), lets the view
        // choose its own height.
        if(params == null || params.height <= 0){
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }else{
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        }


        this.stickyView.measure(widthSpec, heightSpec);
        this.stickyView.layout(0, 0, this.stickyView.getMeasuredWidth(), this.stickyView.getMeasuredHeight());

    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (parent.getAdapter().getItemCount() <= 0) {
            return;
        }

        // The cast requires a LinearLayoutManager or a subclass of it.
        this.layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        this.headerFound = false;

        for(int i = 0, childCount = parent.getChildCount(); i < childCount; i++){

            View child = parent.getChildAt(i);

            if(callback.isSticky(child)){

                this.headerFound = true;
                createHeader(parent);
                this.addStickyPosition(i);

                // Header at or above the top edge: pin whatever item sits at
                // findFirstVisibleItemPosition().
                if(child.getTop() <= 0){
                    // Header at or above the top edge: pin whatever item sits at
                    // findFirstVisibleItemPosition().
                    this.bindHeader(this.layoutManager.findFirstVisibleItemPosition(), parent.getMeasuredWidth());

                }else if(stickyPositions.size() > 0){

                    // A header still below the top means the previous header should stay pinned;
                    // with only one recorded, that one is used.
                    if(stickyPositions.size() == 1){
                        this.bindHeader(stickyPositions.get(0), parent.getMeasuredWidth());

                    }else{
                        int absolutePos = this.toAbsolutePosition(i);
                        // For example, with stickyPositions [3, 12] and this header at 12, index 1
                        // is found and position 3 is bound.
                        int last = stickyPositions.lastIndexOf(absolutePos);

                        // If this is the first recorded header (index 0), the current binding
                        // stays as it is.
                        if(last >= 1){
                            this.bindHeader(stickyPositions.get(last - 1), parent.getMeasuredWidth());
                        }

                    }

                }

                // For example, a header height of 100 and an incoming top of 60 give offset 40,
                // sliding the pinned header up by 40 pixels.
                if(child.getTop() > 0 && child.getTop() <= this.headerHeight){
                    this.offset = this.headerHeight - child.getTop();
                }else{
                    this.offset = 0;
                    View next = this.findNextHeader(parent);

                    if(next != null && next.getTop() <= this.headerHeight){
                        this.offset = this.headerHeight - next.getTop();
                    }
                }

                this.drawStickyHeader(c);
                // Only the first sticky child in each frame is handled.
                break;
            }

        }

        // With no header on screen, the last binding stays pinned.
        if(!this.headerFound){
            this.offset = 0;

            // Only at the very end of the list is the last recorded header bound; for example,
            // first visible 40 plus 10 children equals 50 items.
            if(this.layoutManager.findFirstVisibleItemPosition() + parent.getChildCount() == parent.getAdapter().getItemCount()){
                if(stickyPositions.size() > 0){
                    this.bindHeader(stickyPositions.get(stickyPositions.size() - 1), parent.getMeasuredWidth());
                }

            }

            this.drawStickyHeader(c);
        }


    }


}
