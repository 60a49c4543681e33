// Stand-in for blankj utilcode (served version is AndroidX-only): regular-expression checks on input text.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    private static final String MOBILE_SIMPLE = "^[1]\\d{10}$";
    private static final String ID_CARD15 = "^[1-9]\\d{7}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}$";
    private static final String ID_CARD18 = "^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}[0-9Xx]$";
    private static final String URL = "[a-zA-Z]+://[^\\s]*";
    private static final String ZH = "^[\\u4e00-\\u9fa5]+$";

    private RegexUtils() {
    }

    /** Whole-input match; empty or null input never matches. */
    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(MOBILE_SIMPLE, input);
    }

    public static boolean isIDCard15(CharSequence input) {
        return isMatch(ID_CARD15, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return isMatch(ID_CARD18, input);
    }

    public static boolean isURL(CharSequence input) {
        return isMatch(URL, input);
    }

    /** Only Chinese characters. */
    public static boolean isZh(CharSequence input) {
        return isMatch(ZH, input);
    }
}
