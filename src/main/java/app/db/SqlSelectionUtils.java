package app.db;

import android.text.TextUtils;

/**
 * Helpers to combine a selection and its selection arguments with additional elements.
 */
@Deprecated
public final class SqlSelectionUtils {

  /**
   * Appends the element array to the args array and returns the result. If the given
   * args array is {@code null} or empty, the element array itself is returned.
   *
   * @param args The args array
   * @param element The element array
   * @return The args array followed by the element array.
   */
  @Deprecated
  public static String[] appendSelectionArgs(String[] args, String[] element) {
    // With null or empty args, element itself is returned, not a copy, and it may be null.
    // Otherwise element must be non-null. For example, {"a"} and {"b","c"} give {"a","b","c"}.
    if (args == null || args.length == 0) {
      return element;
    } else {
      String[] result = new String[args.length + element.length];
      System.arraycopy(args, 0, result, 0, args.length);
      System.arraycopy(element, 0, result, args.length, element.length);
      return result;
    }
  }

  /**
   * Joins two selections with AND, wrapping each in parentheses. If either {@code String} is
   * {@code null} or empty, the other one is returned.
   *
   * @param a A {@code String} that will be joined with {@code b}
   * @param b A {@code String} that will be joined with {@code a}.
   * @return The joined {@code String}
   */
  @Deprecated
  public static String concatenateWhere(String a, String b) {
    // If both are empty, b is returned unchanged.
    if (TextUtils.isEmpty(a)) {
      return b;
    }
    if (TextUtils.isEmpty(b)) {
      return a;
    }
    // Parentheses keep an OR inside either part from binding across the AND, so "x=1 OR y=2" and
    // "z=3" give "(x=1 OR y=2) AND (z=3)".
    return "(" + a + ") AND (" + b + ")";
  }
}
