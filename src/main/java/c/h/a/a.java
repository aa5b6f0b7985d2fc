package c.h.a;

import com.yalantis.ucrop.UCropFragment;

/**
 * Receives a UCropFragment result and changes in loading state.
 */
public interface a {

    void a(UCropFragment.UCropResult result);

    void b(boolean isLoading);
}
