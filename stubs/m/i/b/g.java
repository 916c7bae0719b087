// Stand-in for the minified Kotlin null-check class (kotlin.jvm.internal.Intrinsics) that the
// project's Java files call as m.i.b.g: a areEqual, c checkNotNullExpressionValue,
// d checkNotNullParameter, g stringPlus, h throwUninitializedPropertyAccessException.
package m.i.b;

public final class g {
    private g() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void c(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void d(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static String g(String self, Object other) {
        return self + other;
    }

    public static void h(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized");
    }
}
