package c.h.a.b;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Receives the result Uri with offset and size, or the error.
 */
public interface a {

    void b(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void a(@NonNull Throwable e);
}
