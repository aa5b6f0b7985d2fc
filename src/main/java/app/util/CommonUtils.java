/*
 * Groups independent static helpers for date strings, Glide image loading, decimal and timestamp
 * formatting, input checks, escape decoding and media path lookup. appContext is the only shared
 * state; these methods do not read it, but PrefsUtils does, so it must be set before that code
 * runs.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * 上下文
     */
    public static Context appContext;
    /**
     * An optional leading 0, then 1, a digit 3-9 and nine more digits: 13812345678 and
     * 013812345678 both match.
     */
    public static final Pattern phonePattern = Pattern.compile("^0?(1[3-9])[0-9]{9}$");
    /**
     * Eighteen digits: six starting 1-9, a four-digit year starting 1-9, a two-digit month up to
     * 12, a two-digit day and four more.
     */
    private static final Pattern idcardPattern = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{4}$");
    /**
     * One or more characters from U+4E00 to U+9FFF only; empty, spaced or Latin input fails.
     */
    private static final Pattern namePattern = Pattern.compile("^[\u4E00-\u9FFF]+$");

    /**
     * 获取n天前的日期字符串
     */
    public static String getDateBefore(int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // n = 1 gives yesterday, and a negative n moves forward, so n = -1 gives tomorrow.
        calendar.add(Calendar.DAY_OF_YEAR, -n);
        //calendar.getTime()返回的是Date类型，也可以使用calendar.getTimeInMillis()获取时间戳
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }


    /**
     * 加载圆角图片
     *
     * @param context 上下文
     * @param radius  圆角半径
     * @param iconRes 图标资源
     * @param imgView ImageView
     */
    public static void loadRoundedImage(Context context, int radius, int iconRes, ImageView imgView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(
                        new CenterCrop(), new RoundedCorners(radius)));

        Glide
                .with(context)
                .load(iconRes)
                .apply(options)
                .into(imgView);
    }

    /**
     * 加载圆角图片
     *
     * @param context 上下文
     * @param radius  圆角半径
     * @param path    图片url
     * @param imgView ImageView
     */
    public static void loadImage(Context context, int radius, String path, ImageView imgView) {
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)));

        // Requesting a Drawable lets Glide decode either a still or an animated image from the
        // path.
        Glide.with(context).as(Drawable.class)
                .load(path)
                .apply(options)
                .into(imgView);
    }

    /**
     * 格式化double
     *
     * @param divisor  除数
     * @param maxScale 最大保留小数位数
     */
    public static String formatDecimal(double number, double divisor, int maxScale) {
        if (maxScale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Double.toString keeps the short decimal text, so 0.1 stays exactly 0.1 instead of its
        // binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(number));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));
        // 10 / 3 at scale 2 rounds half up to 3.33; a zero divisor makes divide throw
        // ArithmeticException.
        number = b1.divide(b2, maxScale, BigDecimal.ROUND_HALF_UP).doubleValue();
        //生成0..00的字符串
        String bStr = maxScale > 0 ? "0." : "0";
        // Scale 2 builds "0.00", so 3.3 prints as 3.30, and scale 0 builds "0". Digits and the
        // separator follow the default locale.
        for (int i = 0; i < maxScale; i++) {
            bStr += "0";
        }
        DecimalFormat decimalFormat = new DecimalFormat(bStr);
        return decimalFormat.format(number);
    }

    /**
     * 时间戳(单位：秒)，转本地字符串
     */
    public static String formatTimestamp(long timestamp, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        // Seconds are scaled to milliseconds and printed in the device's default time zone.
        return dateFormat.format(timestamp * 1000);
    }

    public static PackageInfo getPackageInfo(Context context) {
        // Any lookup failure is printed and yields null, so callers must check the result.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 验证11位数字的手机号码
     */
    public static boolean isPhoneNumber(String number) {
        // matches() needs the whole string to fit, so spaces or a +86 prefix fail.
        Matcher matcher = phonePattern.matcher(number);
        return matcher.matches();
    }

    /**
     * 解码Unicode
     */
    public static String decodeUnicode(String src) {
        Pattern pattern = Pattern.compile("(\\\\u(\\w{4}))");
        Matcher matcher = pattern.matcher(src);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            src = src.replace(matcher.group(1), ch + "");
        }
        return src;
    }

    /**
     * 获取Uri真实路径
     */
    public static String getFilePathFromUri(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        Cursor cursor = null;
        try {
            // Only the DATA column is requested; if there is no cursor or no row, the method
            // returns null.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                //获取真实文件路径
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            // Closing in finally covers both the early return and any exception.
            if (cursor != null) cursor.close();
        }

        return null;
    }

    /**
     * 获取当前时间字符串
     *
     * @return String
     */
    public static String getToday() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(System.currentTimeMillis());
    }
}
