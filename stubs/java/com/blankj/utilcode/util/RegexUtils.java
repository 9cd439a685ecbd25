// Stand-in for AndroidUtilCode (com.blankj.utilcode): pattern checks, written from the project's calls.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    private static final String MOBILE = "^1[3-9]\\d{9}$";

    private RegexUtils() {
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isMobileExact(CharSequence input) {
        return isMatch(MOBILE, input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
