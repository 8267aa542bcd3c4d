/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter),
 * which no registry serves: a RecyclerView adapter over one item layout, with header, footer and
 * empty views, item and child clicks and load-more, holding only the members this app calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    private static final int LOAD_DEFAULT = 1;
    private static final int LOAD_LOADING = 2;
    private static final int LOAD_END = 3;
    private static final int LOAD_FAIL = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mNextLoadEnable = false;
    private boolean mLoading = false;
    private int mLoadMoreStatus = LOAD_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one item to its row. */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoading = false;
            mLoadMoreStatus = LOAD_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        }
    }

    // ---------------------------------------------------------------- header, footer, empty

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        detach(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        detach(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    /** The view shown in place of the list while it has no items. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 || isEmptyShown() ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 || isEmptyShown() ? 0 : 1;
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    // ---------------------------------------------------------------- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        this.mNextLoadEnable = true;
        this.mLoading = false;
        this.mLoadMoreStatus = LOAD_DEFAULT;
    }

    /** Attaches this adapter to the list that it serves. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // A second bind is accepted silently here, whereas BaseQuickAdapter throws when it is
        // bound to a list twice.
        this.mRecyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || mData.isEmpty()) {
            return 0;
        }
        return mNextLoadEnable || mLoadMoreStatus == LOAD_END ? 1 : 0;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    /** The page that was asked for has arrived; more may follow. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** No more pages: the list stops asking and shows that it has reached its end. */
    public void loadMoreEnd() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreStatus = LOAD_END;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** The page that was asked for failed; tapping the footer asks again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreStatus = LOAD_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private void autoLoadMore() {
        if (mLoadMoreStatus != LOAD_DEFAULT || mLoading || !mNextLoadEnable) {
            return;
        }
        mLoadMoreStatus = LOAD_LOADING;
        mLoading = true;
        if (mRecyclerView != null) {
            mRecyclerView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
        } else {
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    // ---------------------------------------------------------------- clicks

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return super.getItemViewType(index);
        }
        index -= mData.size();
        if (index < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    private static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = mHeaderLayout;
                break;
            case FOOTER_VIEW:
                view = mFooterLayout;
                break;
            case EMPTY_VIEW:
                view = mEmptyLayout;
                break;
            case LOADING_VIEW:
                // The load-more row is a plain padded TextView with fixed texts. It is not the
                // library's replaceable LoadMoreView layout with its progress bar, and no
                // setLoadMoreView exists here to swap it.
                TextView loading = new TextView(mContext);
                loading.setGravity(Gravity.CENTER);
                int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                loading.setPadding(pad, pad, pad, pad);
                loading.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                loading.setOnClickListener(v -> {
                    if (mLoadMoreStatus == LOAD_FAIL) {
                        mLoadMoreStatus = LOAD_DEFAULT;
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                });
                view = loading;
                break;
            default:
                view = mLayoutInflater.inflate(mLayoutResId, parent, false);
                break;
        }
        detach(view);
        // A plain BaseViewHolder is always built and cast to K. The library instead creates an
        // instance of the holder subclass that K names, so a subclass holder type breaks at the
        // point where it is used as that subclass.
        K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        if (!isFixedViewType(viewType)) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(mLoadMoreStatus == LOAD_END ? "没有更多数据了"
                    : mLoadMoreStatus == LOAD_FAIL ? "加载失败，请点我重试" : "正在加载...");
            // Loading starts only when the load-more row itself is bound. The library's
            // setPreLoadNumber, which starts the request some rows earlier, does not exist in this
            // stub.
            autoLoadMore();
        } else if (!isFixedViewType(viewType)) {
            holder.setAdapter(this);
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup itemLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) {
                        return grid.getSpanCount();
                    }
                    // For data rows this asks the lookup the grid had before, with the position
                    // shifted past the header row. The library instead gives each data row one
                    // span unless a span lookup was set on the adapter itself.
                    return itemLookup.getSpanSize(position - getHeaderLayoutCount());
                }
            });
        }
    }

    // ---------------------------------------------------------------- listeners

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
