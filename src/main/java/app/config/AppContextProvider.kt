/*
 * One method, aboutAppUrl, returns a string that implementations supply.
 */
package app.config

interface AppContextProvider {
    fun aboutAppUrl(): String
}
