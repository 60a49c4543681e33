/*
 * A vertical compound panel offering take-photo, album and close items, with each tap reported as
 * a Constant.SelectPhoto value to one listener. Binding through
 * SelectPhotoOrRecordView_ViewBinding routes each item to its handler, which forwards to the
 * current listener. Taps made before a listener is set, or after it is cleared with null, have no
 * effect.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.constant.Constant;

public class SelectPhotoOrRecordView extends LinearLayout {

    /**
     * Set at any time by setOnSelectPhotoListener. Each handler reads it at click time, so a
     * replacement takes effect on the next tap.
     */
    private OnSelectPhotoOrRecordListener onSelectPhotoListener;

    public void setOnSelectPhotoListener(OnSelectPhotoOrRecordListener onSelectPhotoListener) {
        this.onSelectPhotoListener = onSelectPhotoListener;
    }

    public SelectPhotoOrRecordView(Context context) {
        super(context);
        init();
    }

    public SelectPhotoOrRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectPhotoOrRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated without a parent, so the layout root's own layout params are not
     * applied. addView gives it full width and content height under the vertical orientation.
     * Binding then attaches click listeners to txt_take, txt_album and txt_close.
     */
    private void init() {
        this.setOrientation(VERTICAL);
        View root = View.inflate(getContext(), R.layout.layout_select_photo_record, null);
        addView(root);
        ButterKnife.bind(this, root);
    }

    @OnClick(R.id.txt_take)
    public void onClickTakePhoto(View view) {
        if (onSelectPhotoListener != null) {
            onSelectPhotoListener.onSelect(Constant.SelectPhoto.TakePhoto);
        }
    }

    @OnClick(R.id.txt_album)
    public void onClickAlbum(View view) {
        if (onSelectPhotoListener != null) {
            onSelectPhotoListener.onSelect(Constant.SelectPhoto.Album);
        }
    }

    /**
     * Close is reported through the same onSelect call as the two picks. Only
     * Constant.SelectPhoto.Close tells them apart.
     */
    @OnClick(R.id.txt_close)
    public void onClickClose(View view) {
        if (onSelectPhotoListener != null) {
            onSelectPhotoListener.onSelect(Constant.SelectPhoto.Close);
        }
    }

    public interface OnSelectPhotoOrRecordListener {
        void onSelect(Constant.SelectPhoto photo);
    }
}
