/*
 * Displays a tall image by decoding it into horizontal strips, each no taller than ImageUtils'
 * limit, and stacking them down the view's height. load() opens the stream with a region decoder
 * and resizes the view to screen width at the image's aspect ratio. It then decodes every strip in
 * RGB_565 into bmps and reports the outcome through the callback passed to it. onDraw scales each
 * strip into an equal share of the view height, and onDetachedFromWindow recycles them. load edits
 * getLayoutParams(), so the view must already have layout params.
 */
package com.elrenor.xxdd.app.weidgt.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES10;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;

import java.io.InputStream;
import java.util.ArrayList;

public class BigImageView extends View {

    // 屏幕宽度
    private int windowWidth;


    private Paint paint;

    private Rect src;

    private Rect dst;

    /**
     * Source region reused for each strip that load decodes.
     */
    private Rect bsrc;

    /**
     * Strips in top-to-bottom order, filled by load and drawn by onDraw.
     */
    private ArrayList<Bitmap> bmps;


    public BigImageView(Context context) {
        super(context);
        init();
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        windowWidth = getResources().getDisplayMetrics().widthPixels;
        bmps = new ArrayList<>();

        src = new Rect();
        dst = new Rect();
        bsrc = new Rect();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }


    /**
     * Recycles every decoded strip when the view leaves the window and empties the list.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bmps != null) {
            int size = bmps.size();
            for (int i = 0; i < size; i++) {
                Bitmap bmp = bmps.get(i);
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle(); // 回收图片
                }
            }
            bmps.clear();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {


        int size = bmps.size();
        for (int i = 0; i < size; i++) {
            Bitmap bitmap = bmps.get(i);
            // A null entry is skipped, so its slot stays blank.
            if(bitmap != null){

                src.left = 0;
                src.top = 0;
                src.right = bitmap.getWidth();
                src.bottom = bitmap.getHeight();

                dst.left = 0;
                // Strip i fills rows from getHeight()*i/size for getHeight()/size rows. For
                // example, a height of 3000 with 3 strips gives tops 0, 1000 and 2000, each 1000
                // tall.
                dst.top = getHeight() * i / size;
                dst.right = getWidth();
                dst.bottom = dst.top + getHeight() / size;

                canvas.drawBitmap(bitmap, src, dst, paint);
            }
        }

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
    }

    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void load(InputStream inputStream, Callback callback) {
        BitmapRegionDecoder decoder = null;
        // The list is emptied before decoding, so a failed load leaves nothing to draw.
        bmps.clear();
        try {

            decoder = BitmapRegionDecoder.newInstance(inputStream, false); //开启部分解码


            int imageWidth = decoder.getWidth();
            int imageHeight = decoder.getHeight();

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = windowWidth;
            // A 1000×5000 image on a 1080 px screen gives 1080 × 5.0 = 5400 px.
            layoutParams.height = (int) (windowWidth * ((float)imageHeight / imageWidth)); // 按屏宽等比例缩放后的高度
            setLayoutParams(layoutParams);

            int screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            int screenHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();

            // step1: 算多少块
            int per = (imageHeight + ImageUtils.getMaxHeight() - 1) / ImageUtils.getMaxHeight();
            for (int i = 0; i < per; i++) {

                // step2 : 算每块top bottom
                bsrc.left = 0;
                // Strips are equal slices. With 5000 rows and 2 strips the tops are 0 and 2500,
                // each slice 2500 rows.
                bsrc.top = i * imageHeight / per;
                bsrc.right = imageWidth;
                bsrc.bottom = bsrc.top + imageHeight / per;


                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.outWidth = screenWidth;
                options.outHeight = (imageWidth * screenHeight) / screenWidth;
                // RGB_565 stores 2 bytes per pixel and has no alpha channel.
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                Bitmap bitmap = decoder.decodeRegion(bsrc, options);
                bmps.add(bitmap);
            }
            // Called only after every strip has decoded. Any exception instead skips the remaining
            // strips and calls error().
            callback.success();
        } catch (Exception e) {
            e.printStackTrace();
            callback.error();
        } finally {
            // The decoder is released after success or failure; the strips already added to bmps
            // are kept.
            if (decoder != null) {
                decoder.recycle();
            }
        }


    }

    public interface Callback {
        void success();

        void error();
    }

    /**
     * Works out the strip height limit once, in a static initializer, from the GL maximum texture
     * size. The value never falls below 2048, so if the query leaves the array at 0, 2048 is used.
     */
    public static class ImageUtils{
        private static int maxHeight;
        private static final int DEFAULT_MAX_BITMAP_DIMENSION = 2048;
        static {
            int[] maxTextureSize = new int[1];
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
            maxHeight = Math.max(maxTextureSize[0], DEFAULT_MAX_BITMAP_DIMENSION);
        }

        public static int getMaxHeight() {
            return maxHeight;
        }
    }

}
