/*
 * Keeps a shared instance that holds the OSS client, plus an empty Listener interface.
 */
package app.util;

import com.alibaba.sdk.android.oss.OSSClient;

public class ServiceHolder {

    public static ServiceHolder instance;

    public OSSClient service = null;

    public interface Listener {

    }
}
