package c.h.a;

import com.yalantis.ucrop.UCropFragment;

/**
 * Receives a UCropFragment result and changes in loading state.
 */
public interface a {

    void a(UCropFragment.i_2 result);

    void b(boolean isLoading);
}
