/*
 * Spells integers from 0 to 99 as Chinese numerals, using the DIGITS table.
 */
package com.ty.baselibrary.utils;

/**
 * 数字转换
 */
public class NumberUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * 0 - 99 的中文数字，如 12 → 十二，20 → 二十
     */
    public static String int2chineseNum(int num) {
        // A negative num also lands here and throws ArrayIndexOutOfBoundsException.
        if (num < 10) {
            return DIGITS[num];
        }
        // When the tens digit is one it is dropped, so 15 reads 十五. A ones digit of zero is
        // dropped too, so 30 reads 三十. Values of 100 and above index past DIGITS and throw.
        int tens = num / 10;
        int ones = num % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
