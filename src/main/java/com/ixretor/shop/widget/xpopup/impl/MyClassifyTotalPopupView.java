/*
 * Partial-shadow popup that lays out a list of strings as tappable tags in a flow layout. setTags
 * supplies the strings and setListener the callback, both before the popup is shown. initViews
 * binds a TagAdapter over the tag list that is current when it runs. A tag tap passes the tag text
 * and its index to the listener and then closes the popup.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixretor.shop.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类标签选择弹窗
 */
public class MyClassifyTotalPopupView extends PartShadowPopupView {
    TagFlowLayout tagLayout;

    List<String> tags= new ArrayList<>();
    private MyClassifyTotalPopupView.OnTagClickListener listener;

    public MyClassifyTotalPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tagLayout = findViewById(R.id.tagLayout);
        // The inflater comes from the flow layout's context, so the tag views use the same theme
        // as the popup.
        LayoutInflater inflater = LayoutInflater.from(tagLayout.getContext());
        tagLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tagTxt) {
                // attachToRoot is false because the flow layout adds each returned view itself.
                TextView view = (TextView) inflater.inflate(R.layout.tag_item_item, tagLayout, false);
                view.setText(tagTxt);
                return view;
            }
        });
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning true below marks the tap as handled; the popup is dismissed after the
                // listener has run.
                String tag=tags.get(position);
                listener.onTagSelected(tag,position);
                dismiss();
                return true;
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sheet_classify_total_shadow;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * When called after initViews, this also tells the bound adapter to redraw the tags.
     */
    public void setTags(String title,List<String> tags){
        this.tags=tags;
        if(tagLayout!=null){
            tagLayout.getAdapter().notifyDataChanged();
        }
    }


    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen tag's text and its zero-based position in the list.
     */
    public interface OnTagClickListener {
        void onTagSelected(String tag, int position);
    }
}
