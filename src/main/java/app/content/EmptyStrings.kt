/*
 * Meets StringArrayProvider with an empty array, so iterating strings yields nothing.
 */
package app.content

import app.config.StringArrayProvider

object EmptyStrings : StringArrayProvider {
    override val strings = emptyArray<String>()
}
