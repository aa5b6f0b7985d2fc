/*
 * Reports a crop's result Uri, offset and size, or the Throwable it failed with.
 */
package c.h.a.b;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface BitmapCropCallback {

    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable e);
}
