/*
 * Each mode carries an Int value; three share 2, so value cannot identify a mode.
 */
package com.fensavo.android.fram.domain.norveDor

enum class AppMode(val value: Int) {
    DEFAULT(2), ALT(4), GUARDIAN(2), DISABLED(2)
}
