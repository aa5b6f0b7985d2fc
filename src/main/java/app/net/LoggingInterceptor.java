package app.net;

import android.util.Log;

import j.a0;
import j.f0;
import j.i0;
import j.j0;
import j.k0;
import j.z;

import java.io.EOFException;
import java.nio.charset.Charset;

import k.d_2;
import k.g_2;

public class LoggingInterceptor implements z {
    @Override
    public j0 intercept(z.a chain) {
        f0 request = chain.request();
        // When the tag is not loggable at DEBUG, requests pass through untouched and nothing is
        // buffered.
        if (!Log.isLoggable("LoggerInterceptor", Log.DEBUG)) {
            return chain.proceed(request);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(request.b_3.j_3);
        i0 rawRequestBody = request.e;
        if (rawRequestBody != null) {
            d_2 buffer = new d_2();
            rawRequestBody.d(buffer);
            Charset charset = Charset.forName("UTF-8");
            a0 contentType = rawRequestBody.b();
            if (contentType != null) {
                // The body's own content-type charset overrides the UTF-8 default.
                charset = contentType.a(charset);
            }
            // Bodies that fail the plaintext check are left out; only method and URL are logged.
            if (isPlaintext(buffer)) {
                stringBuilder.append("&").append(buffer.D(charset));
            }
        }
        logChunked("LoggerInterceptor", String.format("请求类型：%s \n 请求地址: %s", request.c_4, stringBuilder.toString()));
        j0 response = chain.proceed(request);
        k0 responseBody = response.h;
        g_2 source = responseBody.source();
        // The whole body is buffered, and a clone is read below, so the caller can still consume
        // the response.
        source.k(Long.MAX_VALUE);
        d_2 buffer = source.a();
        // The response falls back to the platform charset, while the request falls back to UTF-8.
        Charset charset = Charset.defaultCharset();
        a0 contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.a(charset);
        }

        logChunked("LoggerInterceptor", String.format("返回结果: %s", buffer.clone().D(charset)));
        return response;
    }

    public static void logChunked(String TAG, String message) {
        // Each chunk has 2001 minus the tag length in characters; "LoggerInterceptor" (17 chars)
        // gives 1984.
        int maxLogSize = 2001 - TAG.length();
        while (message.length() > maxLogSize) {
            Log.i(TAG, message.substring(0, maxLogSize));
            message = message.substring(maxLogSize);
        }
        Log.i(TAG, message);
    }


    /**
     * Looks at up to 16 values from a prefix of at most 64 bytes. An ISO control character that is
     * not whitespace, or an EOFException, means not plain.
     */
    private static boolean isPlaintext(d_2 buffer) {
        try {
            d_2 prefix = new d_2();
            // Caps the copy at 64 bytes: a 10-byte body copies 10, and a 500-byte body copies 64.
            long byteCount = buffer.b < 64 ? buffer.b : 64;
            //源头
            buffer.I(prefix, 0, byteCount);
            // If p() reports true before 16 checks, for example on a short prefix, the body counts
            // as plain.
            for (int i = 0; i < 16; i++) {
                if (prefix.p()) {
                    return true;
                }
                int codePoint = prefix.R();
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
