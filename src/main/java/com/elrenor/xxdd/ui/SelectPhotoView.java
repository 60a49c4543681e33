/*
 * A chooser with take photo, album, save and close rows, where each tap becomes a PhotoSource
 * value passed to one listener. The save row and its divider are bound fields, so setSaveEnable
 * can toggle them without a lookup. All constructors inflate and bind the same layout.
 */
package com.elrenor.xxdd.ui;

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
import com.elrenor.xxdd.app.constant.PhotoSource;

public class SelectPhotoView extends LinearLayout {

    /**
     * May be null; the handlers then ignore taps.
     */
    private OnPhotoSelectedListener listener;
    /**
     * Filled by ButterKnife during initView and cleared again when the binding is undone.
     */
    @BindView(R.id.txt_save)
    TextView txtSave;
    @BindView(R.id.div_save)
    View divSave;

    public SelectPhotoView(Context context) {
        super(context);
        initView();
    }

    public SelectPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectPhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnSelectPhotoListener(OnPhotoSelectedListener listener){
        this.listener = listener;
    }

    private void initView(){
        setOrientation(LinearLayout.VERTICAL);
        View view = View.inflate(getContext(), R.layout.layout_select_photo, null);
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

    @OnClick(R.id.txt_save)
    public void onClickSave(View v){
        if (listener != null)
            listener.onPhotoSourceSelected(PhotoSource.Save);
    }

    /**
     * The row and its divider switch together, so hiding save leaves no stray line. For example,
     * setSaveEnable(false) sets both to GONE, which also removes their space, and true shows both.
     */
    public void setSaveEnable(boolean saveEnable) {
        txtSave.setVisibility(saveEnable ? VISIBLE : GONE);
        divSave.setVisibility(saveEnable ? VISIBLE : GONE);
    }

    public interface OnPhotoSelectedListener {
        void onPhotoSourceSelected(PhotoSource source);
    }
}
