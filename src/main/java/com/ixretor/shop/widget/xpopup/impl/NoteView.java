/*
 * Centered popup with a single text field and confirm and cancel buttons. Confirm passes whatever
 * the field holds to the OnTextListener and closes; cancel only closes. initViews looks up the
 * three views before bindListeners runs, since the click handlers use them.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.widget.TextView;

import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.ixretor.shop.widget.dialog.callback.OnTextListener;
import com.ixretor.shop.widget.xpopup.core.CenterPopupView;

public class NoteView extends CenterPopupView {
    private EditTextWithDel noteInput;
    private TextView confirmView, cancelView;
    OnTextListener listener;

    public NoteView(Context context) {
        super(context);
    }

    private void bindListeners() {
        confirmView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // There is no validation: an empty field reaches the listener as an empty string.
                String note = noteInput.getText().toString();
                listener.onText(note);
                // Dismiss runs after the callback, so the listener still sees the popup open.
                dismiss();
            }
        });

        cancelView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismiss();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        confirmView = findViewById(R.id.okView);
        noteInput = findViewById(R.id.noteInput);
        cancelView = findViewById(R.id.cancelView);
        bindListeners();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_note;
    }
}
