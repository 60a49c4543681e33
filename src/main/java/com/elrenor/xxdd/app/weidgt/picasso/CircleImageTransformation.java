/*
 * A Picasso transformation that crops the largest centered square from a bitmap and draws it
 * inside an antialiased circle. It returns a new bitmap and recycles the input. key returns a
 * fixed string, so Picasso treats every use of this transform as the same one when caching.
 */
package com.elrenor.xxdd.app.weidgt.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * 利用Picasso 裁剪图成圆形的工具类
 */

public class CircleImageTransformation implements Transformation{
    private static final String KEY = "circleImageTransformation";

    public CircleImageTransformation() {

    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // Offsets that center the square; for example, a 300x200 source gives size 200, x 50 and y
        // 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-x, -y);
        shader.setLocalMatrix(matrix);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setShader(shader);

        Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());


        Canvas canvas = new Canvas(bitmap);
        canvas.drawOval(new RectF(0, 0, size, size), mPaint);

        // The shader reads the source pixels while drawOval runs, so recycling has to come after
        // drawing.
        source.recycle();

        return bitmap;
    }

    @Override
    public String key() {
        return KEY;
    }
}
