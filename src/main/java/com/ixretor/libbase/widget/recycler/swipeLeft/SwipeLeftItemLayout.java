/*
 * Lays out the content at full width with the menu just beyond the right edge, then reveals the
 * menu by scrolling the layout's own content horizontally. scrollX 0 means closed and scrollX
 * equal to the menu width means fully open. The nested OnSwipeItemTouchListener, attached to the
 * RecyclerView, chooses the item to drag and feeds scrollByClamped while the finger moves, then
 * snaps the item open or closed on release. The listener remembers at most one open item.
 */
package com.ixretor.libbase.widget.recycler.swipeLeft;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 左滑显示菜单的列表项: 第一个子View为内容(与本布局同宽), 第二个子View为菜单, 放在内容右侧,
 * 左滑露出. 列表需添加 OnSwipeItemTouchListener 才能滑动.
 */
public class SwipeLeftItemLayout extends ViewGroup {

    public SwipeLeftItemLayout(Context context) {
        super(context);
    }

    public SwipeLeftItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout's width is always the size from the spec, whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildAt(0);
        if (content != null) {
            // The content is forced to the full width, and its measured height becomes the row's
            // height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        View menu = getMenu();
        if (menu != null) {
            // The menu gets no limit on width and has the content's height as an exact bound.
            measureChild(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The menu's width is not included, so the menu lies outside the measured bounds and is
        // seen only by scrolling.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        if (content != null) {
            // Padding is not applied; both children start at the top edge.
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        View menu = getMenu();
        if (menu != null) {
            // The menu starts at the layout's right edge and stays hidden until scrollX brings it
            // into view.
            int left = getMeasuredWidth();
            menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    private View getMenu() {
        // The menu is the second child; with fewer than two children getMenuWidth returns 0 and
        // the item cannot open.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public int getMenuWidth() {
        View menu = getMenu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    public boolean isOpen() {
        // A partly scrolled item also counts as open.
        return getScrollX() > 0;
    }

    public void open() {
        // Jumps straight to the fully open position, without animation.
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    /** 按偏移滑动, 限制在[0, 菜单宽度] */
    void scrollByClamped(int dx) {
        // Example with a 180-px menu at scrollX 150: dx 50 gives 200, clamped to 180; dx -200
        // gives -50, clamped to 0.
        int x = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
        scrollTo(x, 0);
    }

    /**
     * 列表的触摸监听: 横向滑动时拖动按下的项, 抬起时按滑过一半菜单宽度决定打开或关闭;
     * 有项打开时按下其他位置先关闭该项.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The smallest horizontal travel, in px, before a move counts as a swipe.
         */
        private final int touchSlop;
        /**
         * The item under the last down event; null when that down missed a swipe item or was used
         * to close another item.
         */
        private SwipeLeftItemLayout touchedItem;
        /**
         * The item last snapped open, so that the next down elsewhere closes it.
         */
        private SwipeLeftItemLayout openItem;
        private float downX;
        private float downY;
        /**
         * The x of the last handled event; the change between events drives the drag.
         */
        private float lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touchedItem = child instanceof SwipeLeftItemLayout ? (SwipeLeftItemLayout) child : null;
                    // A down outside the open item closes that item and takes the whole gesture,
                    // so this tap neither scrolls the list nor clicks anything.
                    if (openItem != null && openItem != touchedItem) {
                        openItem.close();
                        openItem = null;
                        touchedItem = null;
                        return true;
                    }
                    // A down on the open item itself is not intercepted, so its menu buttons can
                    // still be clicked.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Example with a slop of 24: a move of 30 px across and 10 down starts a drag,
                    // while 30 across and 40 down is left to the list.
                    if (touchedItem != null && Math.abs(e.getX() - downX) > touchSlop
                            && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Resetting lastX here means the travel before the drag started is not
                        // applied to the item.
                        lastX = e.getX();
                        // Stops views above the RecyclerView from intercepting the rest of this
                        // gesture.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // A gesture intercepted on down to close an item has dragging false, so its remaining
            // events are swallowed here.
            if (!dragging || touchedItem == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left makes lastX - x positive, which opens the item
                    // further.
                    touchedItem.scrollByClamped((int) (lastX - e.getX()));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The item snaps at the halfway mark, and CANCEL is handled like UP. With a
                    // 180-px menu, a release at scrollX 91 opens it, and 90 or less closes it.
                    if (touchedItem.getScrollX() > touchedItem.getMenuWidth() / 2) {
                        touchedItem.open();
                        openItem = touchedItem;
                    } else {
                        touchedItem.close();
                        openItem = null;
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * Disallow requests from children are ignored; interception depends only on the listener's
         * own state.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
