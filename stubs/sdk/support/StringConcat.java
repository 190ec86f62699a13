// Stand-in for the string-join outline that SingletonImmutableSet.toString calls.
package support;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
