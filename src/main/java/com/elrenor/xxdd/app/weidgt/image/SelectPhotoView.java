/*
 * Inflates a photo-source menu into a vertical LinearLayout and turns taps on its four text
 * entries into one onSelect call. Each call carries a Constant.SelectPhoto value: TakePhoto,
 * Album, Close or Save. init binds both the click handlers and the txtSave and divSave fields with
 * ButterKnife. setSaveEnable shows or hides the save entry together with its divider.
 */
package com.elrenor.xxdd.app.weidgt.image;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.constant.Constant;

public class SelectPhotoView extends LinearLayout {

    /**
     * While null, taps on the menu entries do nothing.
     */
    private onSelectPhotoListener onSelectPhotoListener;

    public SelectPhotoView(Context context) {
        super(context);
        init();
    }

    public SelectPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectPhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnSelectPhotoListener(SelectPhotoView.onSelectPhotoListener onSelectPhotoListener) {
        this.onSelectPhotoListener = onSelectPhotoListener;
    }

    public interface onSelectPhotoListener {
        /**
         * 选择
         */
        void onSelect(Constant.SelectPhoto selectPhoto);
    }

    private void init() {
        setOrientation(VERTICAL);
        View view = View.inflate(getContext(), R.layout.layout_select_photo, null);
        addView(view);
        // Binding runs inside every constructor, so txtSave and divSave are set before any caller
        // can reach setSaveEnable.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.txt_take_photo)
    public void onClickTakePhoto(View view){
        // The listener is checked at tap time, so it may be set or replaced after construction.
        if(onSelectPhotoListener != null){
            onSelectPhotoListener.onSelect(Constant.SelectPhoto.TakePhoto);
        }
    }

    @OnClick(R.id.txt_album)
    public void onClickAlbum(View view){
        if(onSelectPhotoListener != null){
            onSelectPhotoListener.onSelect(Constant.SelectPhoto.Album);
        }
    }

    @OnClick(R.id.txt_close)
    public void onClickClose(View view){
        if(onSelectPhotoListener != null){
            onSelectPhotoListener.onSelect(Constant.SelectPhoto.Close);
        }
    }

    @OnClick(R.id.txt_save)
    public void onClickSave(View view){
        if(onSelectPhotoListener != null){
            onSelectPhotoListener.onSelect(Constant.SelectPhoto.Save);
        }
    }

    public void setSaveEnable(boolean flag){
        // GONE removes the entry's space, so the remaining entries close up rather than leaving a
        // gap.
        txtSave.setVisibility(flag ? VISIBLE : GONE);
        divSave.setVisibility(flag ? VISIBLE : GONE);
    }

    @BindView(R.id.txt_save)
    TextView txtSave;

    @BindView(R.id.div_save)
    View divSave;
}
