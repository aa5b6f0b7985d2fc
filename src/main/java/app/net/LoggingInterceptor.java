/*
 * When the LoggerInterceptor tag is loggable at DEBUG, logs the method, the URL and any plain-text
 * request body before the call, and the whole response body after it. Bodies are read from
 * buffered copies, so request and response pass on unchanged, and logChunked splits long text
 * across several Log.i calls.
 */
package app.net;

import android.util.Log;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // With logging off, the request passes straight through and no body is read.
        if (!Log.isLoggable("LoggerInterceptor", Log.DEBUG)) {
            return chain.proceed(request);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(request.url().toString());
        RequestBody rawRequestBody = request.body();
        if (rawRequestBody != null) {
            Buffer buffer = new Buffer();
            rawRequestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = rawRequestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            if (isPlaintext(buffer)) {
                // The body follows an ampersand, so form data reads like a query string after the
                // URL.
                stringBuilder.append("&").append(buffer.readString(charset));
            }
        }
        logChunked("LoggerInterceptor", String.format("请求类型：%s \n 请求地址: %s", request.method(), stringBuilder.toString()));
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE bytes buffers the whole body; reading a clone leaves that
        // buffer intact for the caller.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();
        Charset charset = Charset.defaultCharset();
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }

        logChunked("LoggerInterceptor", String.format("返回结果: %s", buffer.clone().readString(charset)));
        return response;
    }

    public static void logChunked(String TAG, String message) {
        // With the 17-character tag, each chunk is 1984 characters: a 5000-character message logs
        // as 1984, 1984 and 1032.
        int maxLogSize = 2001 - TAG.length();
        while (message.length() > maxLogSize) {
            Log.i(TAG, message.substring(0, maxLogSize));
            message = message.substring(maxLogSize);
        }
        Log.i(TAG, message);
    }


    /**
     * Samples at most 64 bytes and 16 code points; copyTo leaves the source buffer unread for the
     * later readString. A control character other than whitespace, or an incomplete UTF-8 sequence
     * raising EOFException, marks the body as not plain.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            //源头
            buffer.copyTo(prefix, 0, byteCount);
            // If exhausted() reports true before 16 checks, for example on a short prefix, the body
            // counts as plain.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
