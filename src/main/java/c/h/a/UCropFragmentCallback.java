/*
 * Callback that receives a crop's result and whether loading is under way.
 */
package c.h.a;

import com.yalantis.ucrop.UCropFragment;

public interface UCropFragmentCallback {

    void onCropFinish(UCropFragment.UCropResult result);

    void loadingProgress(boolean isLoading);
}
