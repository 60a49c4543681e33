/*
 * Like the plain circle crop, draws a centered square of the source into a circle, then strokes a
 * ring on top. The ring uses a color resource, and its width is given in dp and converted to
 * pixels at construction. The color is resolved through the application context on each transform
 * call. The key includes the color id and the pixel width, so different settings get separate
 * cache entries.
 */
package com.elrenor.xxdd.app.weidgt.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.squareup.picasso.Transformation;
import com.elrenor.xxdd.app.myapp.MyApplication;

/**
 * 利用Picasso 裁剪图成圆形,并带边框，边框颜色可自定义
 */

public class CircleStrokeImageTransformation implements Transformation{
    private static final String KEY = "circleStrokeImageTransformation";
    private int colorRes;
    private int size;

    /**
     * borderSize is converted to pixels once here; the size field and the key both hold that pixel
     * value.
     */
    public CircleStrokeImageTransformation(@ColorRes int colorRes, int borderSize) {//borderSize is the width of the border, in dp
        this.colorRes=colorRes;

        this.size= SizeUtils.dp2px(borderSize);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int min = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - min) / 2;
        int y = (source.getHeight() - min) / 2;

        Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-x, -y);
        shader.setLocalMatrix(matrix);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setShader(shader);

        int size=this.size;
        Paint mStrokePaint = new Paint();//画边框的画笔
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(size);
        mStrokePaint.setColor(ContextCompat.getColor(MyApplication.getContext(),colorRes));
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setAntiAlias(true);


        Bitmap bitmap = Bitmap.createBitmap(min, min, source.getConfig());


        Canvas canvas = new Canvas(bitmap);
        canvas.drawOval(new RectF(0, 0, min, min), mPaint);
        // A stroke is centered on its radius, so a radius of (min - size)/2 puts the ring's outer
        // edge on the bitmap edge. For example, min 200 and size 6 give centre 100 and radius 97,
        // so the ring spans 94 to 100. Integer division truncates odd values.
        canvas.drawCircle(min/2,min/2,(min-size)/2,mStrokePaint);

        source.recycle();

        return bitmap;
    }

    @Override
    public String key() {
        return KEY + "(colorRes=" + colorRes + ",size=" + size + ")";
    }
}
