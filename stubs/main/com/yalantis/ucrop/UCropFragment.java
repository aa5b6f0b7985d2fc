// Stand-in for uCrop's UCropFragment, which no registry serves: only the members this app calls
// (c.h.a.UCropFragmentCallback names its result class and nothing else).
package com.yalantis.ucrop;

public class UCropFragment {

    /**
     * The result a crop hands to its callback.
     */
    public static class UCropResult {
    }
}
