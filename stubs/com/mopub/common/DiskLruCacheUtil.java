// Stand-in for the MoPub SDK's DiskLruCacheUtil (com.mopub.common), called members only:
// the US-ASCII charset that ads.mopub.LineReader accepts.
package com.mopub.common;

import java.nio.charset.Charset;

public final class DiskLruCacheUtil {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
}
