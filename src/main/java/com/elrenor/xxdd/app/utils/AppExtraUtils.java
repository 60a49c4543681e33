package com.elrenor.xxdd.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.WebViewActivity;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.weidgt.view.SlidingActivity;
import com.elrenor.xxdd.module.home.activity.BooksDetailActivity;
import com.elrenor.xxdd.module.home.activity.BooksRecommendActivity;
import com.elrenor.xxdd.module.home.activity.CompanyIntroActivity;
import com.elrenor.xxdd.module.home.activity.CourseChoicenessActivity;
import com.elrenor.xxdd.module.home.activity.CourseSystemActivity;
import com.elrenor.xxdd.module.home.activity.LiveNoticeActivity;
import com.elrenor.xxdd.module.home.activity.NewestDynamicActivity;
import com.elrenor.xxdd.module.home.activity.OfflineActivityActivity;
import com.elrenor.xxdd.module.home.activity.PublicBenefitActivity;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.mine.activity.MyMemberActivity;
import com.elrenor.xxdd.module.study.activity.LiveActivity;
import com.elrenor.xxdd.module.study.activity.StudiesOfChineseBooksActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Static helpers of the app: number and privacy display, images and files, push alias, status
 * bar and the in-app routing of links.
 */
public class AppExtraUtils {

    /**
     * Screens a rule link "xxdd://{screen}?{extra}={value}&..." can open; every query parameter
     * goes to the screen as a String extra of the same name.
     */
    private static final Map<String, Class<?>> RULE_SCREENS = new HashMap<>();

    static {
        RULE_SCREENS.put("main", MainActivity.class);
        RULE_SCREENS.put("course", BaseVideoDetailActivity.class);
        RULE_SCREENS.put("course_choiceness", CourseChoicenessActivity.class);
        RULE_SCREENS.put("course_system", CourseSystemActivity.class);
        RULE_SCREENS.put("book", BooksDetailActivity.class);
        RULE_SCREENS.put("books_recommend", BooksRecommendActivity.class);
        RULE_SCREENS.put("chinese_books", StudiesOfChineseBooksActivity.class);
        RULE_SCREENS.put("company_intro", CompanyIntroActivity.class);
        RULE_SCREENS.put("offline_activity", OfflineActivityActivity.class);
        RULE_SCREENS.put("live_notice", LiveNoticeActivity.class);
        RULE_SCREENS.put("live", LiveActivity.class);
        RULE_SCREENS.put("newest_dynamic", NewestDynamicActivity.class);
        RULE_SCREENS.put("public_benefit", PublicBenefitActivity.class);
        RULE_SCREENS.put("member", MyMemberActivity.class);
    }

    private static final int JPUSH_ALIAS_SEQUENCE = 1;

    // ------------------------------------------------------------------ numbers and text

    /**
     * Coins / points: at most two decimals with a "." point, cut (never rounded up, so a capped amount stays within its cap), no trailing zeros: 60 gives "60",
     * 12.345 gives "12.34".
     */
    public static String displayMoney(double value) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value);
    }

    /**
     * Cash price: always two decimals, 5 gives "5.00".
     */
    public static String displayMoney2(double value) {
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * A number sent as text without its trailing zeros: "100.50" gives "100.5", "100.00" gives
     * "100"; text that is no number comes back trimmed.
     */
    public static String removeTrim(String value) {
        if (value == null) {
            return "";
        }
        String s = value.trim();
        try {
            return new BigDecimal(s).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /**
     * Name with every character but the last masked: "张小三" gives "**三".
     */
    public static String displaySafeName(String name) {
        if (name == null || name.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(name.charAt(name.length() - 1)).toString();
    }

    /**
     * Phone with the middle four digits masked: "13812345678" gives "138****5678".
     */
    public static String displaySafePhone(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Phone in groups of 3-4-4: "13812345678" gives "138 1234 5678".
     */
    public static String phoneFormat(String phone) {
        if (phone == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(phone.charAt(i));
        }
        return sb.toString();
    }

    /**
     * True when any of the fields is empty or blank.
     */
    public static boolean editTextIsEmpty(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (editText.getText().toString().trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Luhn check of a card number (digits only).
     */
    public static boolean matchLuhn(String cardNum) {
        if (cardNum == null || !cardNum.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = cardNum.length() - 1; i >= 0; i--) {
            int d = cardNum.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * Size of the app's caches (internal and external), e.g. "1.25MB"; very_clean when empty.
     */
    public static String getMemorySize() {
        Context context = MyApplication.getContext();
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        if (size <= 0) {
            return MyApplication.getStrings(R.string.very_clean);
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return displayMoney2(value) + units[unit];
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    // ------------------------------------------------------------------ images and files

    /**
     * Full URL of an image of the backend's storage (a stored key or a URL).
     */
    public static String makeCommonImgUrl(String url) {
        return OSSImageManager.getInstance().getImageUrl(url == null ? "" : url, null);
    }

    /**
     * Full URL of an image of the backend's storage in the given size.
     */
    public static String makeCommonImgUrl(String url, OSSImageManager.Style style) {
        return OSSImageManager.getInstance().getImageUrl(url == null ? "" : url, style);
    }

    /**
     * An image file decoded and scaled to width x height; null when it cannot be read.
     */
    public static Bitmap convertToBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The centred square of the bitmap cut to a circle.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * Picture of a view as drawn; a view not laid out yet is laid out at screen width first.
     */
    public static Bitmap getBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the picture as a JPEG into the app folder, announces it to the gallery and tells the
     * user where it went.
     */
    public static void savePicture(Bitmap bitmap) {
        File dir = appDir();
        File file = new File(dir, "xxdd_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        scanFile(file);
        ToastUtils.showShort(MyApplication.getStrings(R.string.image_save_to) + file.getAbsolutePath());
    }

    /**
     * Downloads an image (a URL or a stored key) into the app folder; the callback runs on the main
     * thread with the file.
     */
    public static void downloadImage(final String url, final MyCallback<File> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final String fullUrl = makeCommonImgUrl(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(appDir(), EncryptUtils.encryptMD5ToString(fullUrl).toLowerCase() + ".jpg");
                MyException error = null;
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(fullUrl).build()).execute();
                    try {
                        if (!response.isSuccessful() || response.body() == null) {
                            error = new MyException(String.valueOf(response.code()), MyApplication.getStrings(R.string.network_connect_fail));
                        } else {
                            InputStream in = response.body().byteStream();
                            FileOutputStream out = new FileOutputStream(file);
                            try {
                                byte[] buffer = new byte[8192];
                                int len;
                                while ((len = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, len);
                                }
                            } finally {
                                out.close();
                                in.close();
                            }
                        }
                    } finally {
                        response.close();
                    }
                } catch (Exception e) {
                    error = new MyException("", MyApplication.getStrings(R.string.network_connect_fail), e);
                }
                final MyException result = error;
                final File saved = file;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callback.onSuccess(saved);
                        } else {
                            callback.onError(result);
                        }
                    }
                });
            }
        }).start();
    }

    private static File appDir() {
        File dir = new File(Constant.FILE.screenShoot);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static void scanFile(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        MyApplication.getContext().sendBroadcast(intent);
    }

    // ------------------------------------------------------------------ lists

    /**
     * True when the list is scrolled to its end.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null
                && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    // ------------------------------------------------------------------ push, store, window

    /**
     * Binds the push alias (the user id) to this device after login.
     */
    public static void setJPushAlias(User user) {
        if (user == null || user.getUserId() == null) {
            return;
        }
        JPushInterface.setAlias(MyApplication.getContext(), JPUSH_ALIAS_SEQUENCE, user.getUserId());
    }

    /**
     * Removes the push alias on logout.
     */
    public static void logoutJPushAlias() {
        JPushInterface.deleteAlias(MyApplication.getContext(), JPUSH_ALIAS_SEQUENCE);
    }

    /**
     * Opens this app's page in the app market.
     */
    public static void goToEMarket() {
        Context context = MyApplication.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(R.string.no_app_market);
        }
    }

    /**
     * enable: the window draws under a transparent status bar (MyToolBar adds the spacer);
     * otherwise the status bar is hidden (full screen).
     */
    public static void setStatusBar(SlidingActivity activity, boolean enable) {
        Window window = activity.getWindow();
        if (!enable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // ------------------------------------------------------------------ links

    /**
     * Opens the screen a rule link names: "xxdd://{screen}?{extra}={value}&...". An unknown screen
     * opens the main page. backToMain: the screen returns to the main page when closed (the app
     * was in the background).
     */
    public static void sendRuleAction(String rule, boolean backToMain) {
        Context context = MyApplication.getContext();
        Uri uri = Uri.parse(rule);
        Class<?> screen = RULE_SCREENS.get(uri.getHost());
        if (screen == null) {
            screen = MainActivity.class;
        }
        Intent intent = new Intent(context, screen);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        // The main page is where a closed screen goes back to, so it never asks for it itself.
        start(context, intent, backToMain && screen != MainActivity.class);
    }

    /**
     * Opens a web page in WebViewActivity; backToMain as for sendRuleAction.
     */
    public static void sendHtmlAction(String url, boolean backToMain) {
        Context context = MyApplication.getContext();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.URL, url);
        start(context, intent, backToMain);
    }

    private static void start(Context context, Intent intent, boolean backToMain) {
        intent.putExtra(BaseActivity.BACK_TO_MAIN, backToMain);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
