/*
 * Picasso transformation that draws the source into a rounded rectangle inset by margin on all
 * four sides of a new bitmap of the same size. The band outside that rectangle stays unpainted,
 * and the source is recycled afterwards.
 */
package com.elrenor.xxdd.app.weidgt.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * 利用Picasso 把图片裁成圆角：radius 为圆角半径（px），margin 为四边留出的透明边距（px）
 */
public class RoundedImageTransformation implements Transformation {

    private final int radius;
    private final int margin;

    public RoundedImageTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The bitmap is always ARGB_8888, so the margin band and the cut corners have an alpha
        // channel whatever the source format.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader is not offset, so the margin crops the image rather than shrinking it.
        // Example: for a 200x100 source with margin 10, source pixels from (10,10) to (190,90) are
        // drawn in place.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        // Picasso expects the input to be recycled when a new bitmap is returned.
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Both values go into the cache key, so any change to radius or margin yields a separate
        // cached result.
        return "roundedImageTransformation(radius=" + radius + ", margin=" + margin + ")";
    }
}
