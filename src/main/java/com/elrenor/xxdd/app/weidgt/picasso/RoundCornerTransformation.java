/*
 * Picasso transformation that draws the source onto a new bitmap of the same size through a
 * clamped bitmap shader, filling only a rounded rectangle. Corners outside the radius are left
 * unpainted. The source is then recycled.
 */
package com.elrenor.xxdd.app.weidgt.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.blankj.utilcode.util.SizeUtils;
import com.squareup.picasso.Transformation;

/**
 * 利用Picasso 把图片四角裁成圆角（半径单位 dp）
 */
public class RoundCornerTransformation implements Transformation {

    private final int radiusDp;

    public RoundCornerTransformation(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The pixel radius is computed on every call, so the same radiusDp gives a larger radius
        // on denser screens.
        float radius = SizeUtils.dp2px(radiusDp);
        // Keeps the source's config and falls back to ARGB_8888 when getConfig returns null.
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso expects the input to be recycled when a new bitmap is returned.
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso caches results by this key, so each radius gets its own cache entry.
        return "roundCornerTransformation(" + radiusDp + ")";
    }
}
