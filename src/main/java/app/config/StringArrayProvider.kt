/*
 * Exposes one read-only array of strings for implementations to supply.
 */
package app.config

interface StringArrayProvider {
    val strings: Array<String>
}
