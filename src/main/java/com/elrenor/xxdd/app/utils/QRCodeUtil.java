package com.elrenor.xxdd.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成工具。
 */
public class QRCodeUtil {

    /**
     * 二维码生成方法
     * @param qrContent 二维码内容参数
     * @param codeSize 二维码尺寸大小
     * @return 返回生成的二维码 Bitmap
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String qrContent, int codeSize) {
        // Defaults are UTF-8, error correction H, a margin of "4" and black on white, with no
        // background image and no logo.
        return createQRCodeBitmap(qrContent, codeSize, "UTF-8", "H", "4", Color.BLACK, Color.WHITE, null, null, 0f);
    }

    /**
     * 二维码生成方法
     * @param qrContent 二维码内容参数
     * @param codeSize 二维码尺寸大小
     * @param codeForegroundColor 二维码前景色
     * @param codeBackgroundColor 二维码背景色
     * @return 返回生成的二维码 Bitmap
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String qrContent, int codeSize, @ColorInt int codeForegroundColor, @ColorInt int codeBackgroundColor) {
        return createQRCodeBitmap(qrContent, codeSize, "UTF-8", "H", "4", codeForegroundColor, codeBackgroundColor, null, null, 0f);
    }

    /**
     * 二维码生成方法
     * @param qrContent 二维码内容参数
     * @param codeSize 二维码尺寸大小
     * @param logoBitmap 二维码内嵌的 Logo 图标
     * @param logoPercent Logo 图标大小的比例
     * @return 返回生成的二维码 Bitmap
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String qrContent, int codeSize, @Nullable Bitmap logoBitmap, float logoPercent) {
        // The logo overload uses margin "0" and level H, so the code can stay readable with part
        // of it covered by the logo.
        return createQRCodeBitmap(qrContent, codeSize, "UTF-8", "H", "0", Color.BLACK, Color.WHITE, null, logoBitmap, logoPercent);
    }

    /**
     * 二维码生成方法
     * @param qrContent 二维码内容参数
     * @param codeSize 二维码尺寸大小
     * @param background 二维码背景图片
     * @return 返回生成的二维码 Bitmap
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String qrContent, int codeSize, Bitmap background) {
        return createQRCodeBitmap(qrContent, codeSize, "UTF-8", "H", "4", Color.BLACK, Color.WHITE, background, null, 0);
    }

    /**
     * 二维码生成方法
     * @param qrContent 二维码内容参数
     * @param codeSize 二维码尺寸大小
     * @param characterSet 设置内容编码格式
     * @param errorCorrectionLevel 设置容错率，L最低H最高
     * @param paddingSize 白边大小
     * @param codeForegroundColor 二维码前景色
     * @param codeBackgroundColor 二维码背景色
     * @param backgroundBitmap 背景图片
     * @param logoBitmap 二维码内嵌的 Logo 图标
     * @param logoPercent Logo 图标大小的比例
     * @return 返回生成的二维码 Bitmap
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String qrContent, int codeSize, @Nullable String characterSet,
                                            @Nullable String errorCorrectionLevel,@Nullable String paddingSize,
                                            @ColorInt int codeForegroundColor, @ColorInt int codeBackgroundColor,
                                            @Nullable Bitmap backgroundBitmap, @Nullable Bitmap logoBitmap, float logoPercent) {
        // Empty content or a non-positive size returns null without encoding anything.
        if (TextUtils.isEmpty(qrContent)) return null;
        if (codeSize <= 0) return null;

        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // Hints are passed as strings. Empty ones are left out, so ZXing falls back to its own
            // defaults for them.
            if (!TextUtils.isEmpty(characterSet)) hst.put(EncodeHintType.CHARACTER_SET, characterSet);
            if (!TextUtils.isEmpty(errorCorrectionLevel)) hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            if (!TextUtils.isEmpty(paddingSize)) hst.put(EncodeHintType.MARGIN, paddingSize);

            BitMatrix matrix = new QRCodeWriter().encode(qrContent, BarcodeFormat.QR_CODE, codeSize, codeSize, hst);

            if (backgroundBitmap != null) {
                // The background is scaled to codeSize so that getPixel(x, y) stays inside its
                // bounds.
                backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, codeSize, codeSize, false);
            }

            // Pixels are stored row by row. With codeSize 300, point (10, 2) is at index 2*300+10
            // = 610.
            int[] pixels = new int[codeSize * codeSize];
            for (int y = 0; y < codeSize; y++) {
                for (int x = 0; x < codeSize; x++) {
                    // Dark modules take the background pixel when an image is given, otherwise the
                    // foreground color. Light modules always use codeBackgroundColor.
                    if (matrix.get(x, y)) {
                        if (backgroundBitmap != null) {
                            pixels[y * codeSize + x] = backgroundBitmap.getPixel(x, y);
                        } else {
                            pixels[y * codeSize + x] = codeForegroundColor;
                        }
                    } else {
                        pixels[y * codeSize + x] = codeBackgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(codeSize, codeSize, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, codeSize, 0, 0, codeSize, codeSize);
            if (logoBitmap != null) {
                return addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 二维码内嵌 Logo 图标
     * @param qrBitmap 源二维码图片
     * @param logoBitmap logo 图片
     * @param logoPercent 百分比
     * @return 返回内嵌的二维码图片
     */
    @Nullable
   private static Bitmap addLogo(@Nullable Bitmap qrBitmap, @Nullable Bitmap logoBitmap, float logoPercent) {
        if (qrBitmap == null) return null;
        if (logoBitmap == null) return qrBitmap;
        //二维码大小的 Logo 大小比例，值为 0 <= logoPercent <= 1
        if (logoPercent < 0f || logoPercent > 1f) logoPercent = 0.2f;

        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        // Drawing happens on a new bitmap, so qrBitmap itself is not changed.
        Bitmap blankBitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(blankBitmap);
        canvas.drawBitmap(qrBitmap, 0, 0, null);
        // The scale makes the logo span logoPercent of the code. For example, a 400 px code, a 100
        // px logo and 0.2 give sx = 0.8, so the logo is drawn 80 px wide. sx and sy are separate,
        // so non-square logos are stretched.
        float sx = (qrBitmapWidth * logoPercent) / logoBitmapWidth;
        float sy = (qrBitmapHeight * logoPercent) / logoBitmapHeight;
        // The scale pivots on the centre, and the logo is centred in unscaled coordinates, so it
        // stays centred after scaling.
        canvas.scale(sx, sy, qrBitmapWidth / 2, qrBitmapHeight / 2);
        canvas.drawBitmap(logoBitmap, qrBitmapWidth / 2 - logoBitmapWidth / 2, qrBitmapHeight / 2 - logoBitmapHeight / 2, null);
        return blankBitmap;
    }
}
