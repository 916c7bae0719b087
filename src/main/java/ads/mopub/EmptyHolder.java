/*
 * Declares a class with no fields and no methods, so it holds no state.
 */
package ads.mopub;

public class EmptyHolder {
}
