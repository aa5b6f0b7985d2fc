/*
 * Lazily created shared helper that checks runtime permissions and reports one granted or denied
 * outcome through the most recent callback. requestPermissions stores that callback and either
 * answers at once or starts a system request with code 1. The activity must forward the system
 * result to onRequestPermissionsResult, which answers through the stored callback.
 */
package app.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    public static PermissionHelper instance;
    public PermissionCallback callback;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static PermissionHelper getInstance() {
        if (instance == null)
            instance = new PermissionHelper();
        return instance;
    }

    public void requestPermissions(Activity activity, String[] permissions, @NonNull PermissionCallback callback) {
        this.callback = callback;
        // Before Android 6.0, permissions are granted at install, so success is reported
        // immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted();
            return;
        }

        List<String> needPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(permissions[i]);
            }
        }
        if (needPermissions.size() > 0) {
            // Requests the whole array passed in, including permissions already held, whenever any
            // one is missing.
            ActivityCompat.requestPermissions(activity, permissions, 1);
        } else {
            callback.onGranted();
        }
    }

    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull int[] grantResults) {
        // Request codes other than 1 are ignored, and no callback fires.
        if (1 == requestCode) {
            boolean result = false;
            // A single denial reports onDenied; an empty grantResults array reports onGranted.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                    result = true;
            }
            if (result)
                callback.onDenied();
            else
                callback.onGranted();
        }
    }
}
