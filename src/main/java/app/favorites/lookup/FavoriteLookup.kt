/*
 * Declares an empty class with no members or behavior.
 */
package app.favorites.lookup

class FavoriteLookup
