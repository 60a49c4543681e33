/*
 * Offers four tappable rows, take photo, album, record and close, and turns each tap into one
 * PhotoSource value sent to a single listener. The record row can be shown or hidden with
 * setEnableReocrd, and isRecordEnabled reports the last value set there. Inflation and binding
 * happen in every constructor.
 */
package com.elrenor.xxdd.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.constant.PhotoSource;

public class SelectPhotoOrRecordView extends LinearLayout {

    /**
     * May be null; all four handlers then do nothing.
     */
    private OnPhotoSourceSelectedListener listener;

    public SelectPhotoOrRecordView(Context context) {
        super(context);
        initView();
    }

    public SelectPhotoOrRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectPhotoOrRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnSelectPhotoListener(OnPhotoSourceSelectedListener listener){
        this.listener = listener;
    }

    private void initView(){
        setOrientation(LinearLayout.VERTICAL);
        View view = View.inflate(getContext(), R.layout.layout_select_photo_record, null);
        addView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.txt_take)
    public void onClickTakePhoto(View v){
        if (listener != null)
            listener.onPhotoSourceSelected(PhotoSource.TakePhoto);
    }

    @OnClick(R.id.txt_album)
    public void onClickAlbum(View v){
        if (listener != null)
            listener.onPhotoSourceSelected(PhotoSource.Album);
    }

    @OnClick(R.id.txt_close)
    public void onClickClose(View v){
        if (listener != null)
            listener.onPhotoSourceSelected(PhotoSource.Close);
    }

    @OnClick(R.id.txt_record)
    public void onClickRecord(View v){
        // recordEnabled is not checked here; the only gate is that a GONE row cannot be tapped.
        if (listener != null)
            listener.onPhotoSourceSelected(PhotoSource.RecordView);
    }

    public boolean isRecordEnabled() {
        return recordEnabled;
    }
    /**
     * Starts true. It records the last setEnableReocrd call rather than reading the row's
     * visibility, so it does not reflect visibility changed by other means.
     */
    private boolean recordEnabled = true;

    /**
     * Looks the row up by id on each call instead of through a bound field, which works because
     * the constructor has already inflated the layout. Passing false uses GONE, so the row also
     * gives up its space in the vertical layout.
     */
    public void setEnableReocrd(boolean recordEnabled) {
        this.recordEnabled = recordEnabled;
        if (recordEnabled){
            findViewById(R.id.txt_record).setVisibility(VISIBLE);
        }else {
            findViewById(R.id.txt_record).setVisibility(GONE);
        }
    }

    public interface OnPhotoSourceSelectedListener {
        void onPhotoSourceSelected(PhotoSource source);
    }
}
