/*
 * Copies a file or directory tree out of the app's assets onto external storage on a background
 * thread, and reports the outcome on the main thread. copyAssetsToSD starts the thread.
 * copyAssetsToDst recurses through the asset tree and leaves its result in the shared fields
 * isSuccess, mFile and errorStr. The thread then posts a SUCCESS or FAILED message, which the
 * main-looper handler passes to the callback set by setFileOperateCallback. One instance is
 * shared, so the callback and the result fields belong to whichever copy ran last.
 */
package com.elrenor.xxdd.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elrenor.xxdd.app.myapp.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 文件的操作放在子线程，文件操作的结果通过主线程的 handler 回调
 */
public class MyFileUtils {

    private Context context;
    /**
     * Written and then read by the copy thread. Each copyAssetsToDst call overwrites it, so a
     * parent directory must check it right after every child call.
     */
    private volatile boolean isSuccess;
    private String errorStr;
    private File mFile;
    private static final int SUCCESS = 1;
    private static final int FAILED = 0;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message that arrives while no callback is set is dropped.
            if (callback != null) {
                if (msg.what == SUCCESS) callback.onSuccess((File) msg.obj);
                if (msg.what == FAILED) callback.onFailed(msg.obj.toString());
            }
        }
    };


    public static MyFileUtils getInstance(Context context) {
        // The context given on the first call is the one kept for every later copy.
        if (instance == null) instance = new MyFileUtils(context);
        return instance;
    }

    private static MyFileUtils instance;

    private MyFileUtils(Context context) {
        this.context = context;
    }

    public MyFileUtils copyAssetsToSD(final String srcPath, final String sdPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //执行拷贝工作
                copyAssetsToDst(context, srcPath, sdPath);
                //回调文件拷贝结果
                if (isSuccess) handler.obtainMessage(SUCCESS, mFile).sendToTarget();
                else handler.obtainMessage(FAILED, errorStr).sendToTarget();
            }
        }).start();
        return this;
    }

    private FileOperateCallback callback;
    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }


    /**
     * 复制assets目录下的文件夹中的资源到本地SD卡根目录
     * 使用前，请选在子线程中进行操作
     * <p>需要添加写内存的权限<p/>
     *
     * @param context
     */
    private void copyAssetsToDst(Context context, String srcPath, String dstPath) {
        try {
            String fileNames[] = context.getAssets().list(srcPath);//获取assets目录下的所有文件及目录名
            File dstFile;
            // An asset path whose listing is empty takes the file branch below and is opened as a
            // file.
            if (fileNames.length > 0) {//如果是目录
                dstFile = new File(Environment.getExternalStorageDirectory(), dstPath);
                if (!dstFile.exists()) dstFile.mkdirs();
                boolean allCopied = true;
                for (String fileName : fileNames) {
                    // An empty srcPath means the assets root, whose entries are named without a
                    // leading separator.
                    if (!srcPath.equals(""))
                        copyAssetsToDst(context, srcPath + File.separator + fileName, dstPath + File.separator + fileName);
                    else // 如果是asset目录
                        copyAssetsToDst(context, fileName, dstPath + File.separator + fileName);
                    if (!isSuccess) allCopied = false;
                }
                // Any failed child marks the whole directory as failed, and the return skips
                // setting mFile and sending the media-scan broadcast.
                if (!allCopied) {
                    isSuccess = false;
                    return;
                }
            } else {//如果是文件
                dstFile = new File(Environment.getExternalStorageDirectory(), dstPath);
                InputStream is = context.getAssets().open(srcPath);
                try {
                    FileOutputStream fos = new FileOutputStream(dstFile);
                    try {
                        byte[] buffer = new byte[1024];
                        int byteCount = 0;
                        while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                            fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                        }
                        fos.flush();//刷新缓冲区
                    } finally {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
            }
            // mFile is set to this call's destination, so after the top-level call it names the
            // top directory or file that was copied.
            isSuccess = true;
            mFile = dstFile;
            //通知扫描sd卡，否则这时候mdia库中还是查询不到这些文件，这是一个广播
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(mFile);
            intent.setData(uri);
            MyApplication.getContext().sendBroadcast(intent);
        } catch (Exception e) {//捕获异常直接打印
            e.printStackTrace();
            // errorStr keeps the message of the last exception. A directory whose children failed
            // leaves in place the message of a failed child.
            errorStr = e.getMessage();
            isSuccess = false;
        }
    }

    public interface FileOperateCallback {
        void onSuccess(File destination);
        void onFailed(String error);
    }
}
