/*
 * Enumerates the ad modes MOPUB and MAX, declared in that order.
 */
package com.fensavo.android.fram.domain.norveDor

enum class AdMode {
    MOPUB , MAX ,
}
