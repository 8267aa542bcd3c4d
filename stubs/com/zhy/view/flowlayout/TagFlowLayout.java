/*
 * Stand-in for hongyang's TagFlowLayout (com.zhy.view.flowlayout.TagFlowLayout), which no
 * registry serves: a FlowLayout filled from a TagAdapter whose tags can be checked and clicked.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            TagView container = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            if (tagParams instanceof MarginLayoutParams) {
                container.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) tagParams));
            } else {
                // No margins are set here, while hongyang's TagFlowLayout gives a tag view that
                // has no layout params a margin of 5dp on each side.
                container.setLayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            container.addView(tagView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.setChecked(mTagAdapter.getPreCheckedList().contains(i));
            final int position = i;
            // Every click toggles the tag with no limit here, while hongyang's TagFlowLayout
            // honours max_select and reports the new selection to an OnSelectListener; neither
            // exists in this stub.
            container.setOnClickListener(v -> {
                container.toggle();
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                }
            });
            addView(container);
        }
    }

    /** The checkable frame around each tag; its checked state reaches the tag's own view. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (isChecked != checked) {
                isChecked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
