/*
 * Carries the message and button text returned with a config response, under a fixed exception
 * message.
 */
package com.fensavo.android.fram.data.norveDor

class NorveDorException(
    fetchedCode: String?,
    fetchedMessage: String?,
    fetchedButtonText: String?
) : Exception("Fetched code do not match expected code") {
    /**
     * fetchedCode is accepted but not stored.
     */
    val messageText: String? = fetchedMessage
    val buttonText: String? = fetchedButtonText
}
