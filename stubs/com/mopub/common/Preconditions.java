// Stand-in for the MoPub SDK's Preconditions (com.mopub.common), called members only.
package com.mopub.common;

public final class Preconditions {
    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException("Object can not be null.");
        }
    }
}
