// Stand-in for a camera (device): instead of its own camera screen it hands over to the platform's
// image-capture intent and returns the picture as a file path.
package com.elrenor.xxdd.module.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 拍照：启动系统相机，把拍到的图片写入文件，以 "paths"（字符串列表）返回给调用方。
 * 没有相机应用响应或未拍照时返回 RESULT_CANCELED。
 */
public class CameraActivity extends Activity {

    /**
     * onActivityResult acts only on results carrying this request code.
     */
    private static final int REQ_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重建时相机已在运行，结果仍会回到 onActivityResult
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No app handles image capture, so the caller gets RESULT_CANCELED at once and no camera
        // is started.
        if (intent.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // No output file is given, so the camera's result comes back in the intent extras.
        startActivityForResult(intent, REQ_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CAPTURE) {
            return;
        }
        // 未指定输出文件时，相机把图片放在结果的 "data" 中
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? data.getExtras().get("data") : null;
        // A cancel, missing extras or any non-Bitmap value leaves the path null.
        String path = photo instanceof Bitmap ? save((Bitmap) photo) : null;
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            // The list always holds exactly one path.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        }
        // Finishes in every branch, so the caller always gets a result.
        finish();
    }

    private String save(Bitmap bitmap) {
        File dir = new File(getFilesDir(), "camera");
        // If the folder cannot be created, opening the stream throws and save returns null.
        dir.mkdirs();
        // Files are named by the current time in milliseconds, with a .jpg extension.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A write failure returns null, which the caller turns into RESULT_CANCELED.
            return null;
        }
    }
}
