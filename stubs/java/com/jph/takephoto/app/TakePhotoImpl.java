// Stand-in for TakePhoto (not served): gallery/camera intents, results copied or cropped into files and reported as TResult.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileIOUtils;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Pictures are not compressed or rotated: multiple picks are copied as they are, and the "with
 * crop" calls cut the centre of the picture to the crop aspect and write it as JPEG to outPutUri.
 * The camera is asked without EXTRA_OUTPUT, so its small preview picture is what gets saved.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int PICK_MULTIPLE = 1001, PICK_CROP = 1002, CAPTURE_CROP = 1003;

    private final TContextWrap mContextWrap;
    private final TakeResultListener mListener;
    private CompressConfig mCompressConfig;
    private TakePhotoOptions mOptions;
    private Uri mOutPutUri;
    private CropOptions mCropOptions;
    private int mLimit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mContextWrap = TContextWrap.of(activity);
        mListener = listener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The config is only stored and showCompressDialog is ignored, so no picture is
        // compressed, whereas TakePhoto compresses the result when compression is enabled.
        mCompressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // Stored only: nothing here reads mOptions, whereas TakePhoto uses these options to pick
        // with its own gallery and to correct the picture's rotation.
        mOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        mOutPutUri = savedInstanceState.getParcelable("takephoto.outPutUri");
        mCropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto.cropOptions");
        mLimit = savedInstanceState.getInt("takephoto.limit", 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto.outPutUri", mOutPutUri);
        outState.putSerializable("takephoto.cropOptions", mCropOptions);
        outState.putInt("takephoto.limit", mLimit);
    }

    @Override
    public void onPickMultiple(int limit) {
        mLimit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // The system picker is used and gets no count limit, unlike TakePhoto's own multi-select
        // gallery; picks past mLimit are dropped when the result returns.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        start(intent, PICK_MULTIPLE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_CROP);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_CROP);
    }

    private void start(Intent intent, int requestCode) {
        try {
            mContextWrap.getActivity().startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(TResult.of(new ArrayList<TImage>()), "No app can handle " + intent.getAction());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_MULTIPLE && requestCode != PICK_CROP && requestCode != CAPTURE_CROP) return;
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == PICK_MULTIPLE) {
                for (Uri uri : pickedUris(data)) {
                    if (images.size() >= mLimit) break;
                    images.add(TImage.of(copy(uri, images.size()).getPath(), TImage.FromType.OTHER));
                }
            } else {
                Bitmap bitmap = null;
                if (requestCode == CAPTURE_CROP) {
                    Bundle extras = data == null ? null : data.getExtras();
                    Object shot = extras == null ? null : extras.get("data");
                    if (shot instanceof Bitmap) bitmap = (Bitmap) shot;
                } else if (data != null && data.getData() != null) {
                    bitmap = decode(data.getData());
                }
                if (bitmap != null && mOutPutUri != null) {
                    File out = new File(mOutPutUri.getPath());
                    writeJpeg(crop(bitmap), out);
                    images.add(TImage.of(out.getPath(),
                            requestCode == CAPTURE_CROP ? TImage.FromType.CAMERA : TImage.FromType.OTHER));
                }
            }
        } catch (IOException | RuntimeException e) {
            mListener.takeFail(TResult.of(images), e.toString());
            return;
        }
        if (images.isEmpty()) mListener.takeFail(TResult.of(images), "No picture received");
        else mListener.takeSuccess(TResult.of(images));
    }

    private static ArrayList<Uri> pickedUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File copy(Uri uri, int index) throws IOException {
        InputStream in = mContextWrap.getActivity().getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        File out = new File(new File(mContextWrap.getActivity().getCacheDir(), "takephoto"),
                System.currentTimeMillis() + "_" + index + ".jpg");
        if (!FileIOUtils.writeFileFromIS(out, in)) throw new IOException("Cannot write " + out);
        return out;
    }

    /** Decodes the picture, sampled down so its longer side stays within 2048 pixels. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        InputStream in = mContextWrap.getActivity().getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        try {
            BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > 2048) sample *= 2;
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        in = mContextWrap.getActivity().getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
    }

    /** The largest centred part of the picture with the crop options' aspect. */
    private Bitmap crop(Bitmap src) {
        if (mCropOptions == null || mCropOptions.getAspectX() <= 0 || mCropOptions.getAspectY() <= 0) return src;
        int w = src.getWidth(), h = src.getHeight();
        int cw = w, ch = (int) ((long) w * mCropOptions.getAspectY() / mCropOptions.getAspectX());
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * mCropOptions.getAspectX() / mCropOptions.getAspectY());
        }
        if (cw <= 0 || ch <= 0 || (cw == w && ch == h)) return src;
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    private static void writeJpeg(Bitmap bitmap, File out) throws IOException {
        File parent = out.getParentFile();
        if (parent != null) parent.mkdirs();
        OutputStream os = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) throw new IOException("Cannot encode " + out);
        } finally {
            os.close();
        }
    }
}
