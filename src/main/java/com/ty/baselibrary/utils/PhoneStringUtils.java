/*
 * Cleans, checks and masks identifiers for display. hideAliAccountNo reuses hideNumber for any
 * account without an @. The masking methods return null input as null instead of rejecting it, and
 * they return strings that are too short unchanged.
 */
package com.ty.baselibrary.utils;

import java.util.regex.Pattern;

/**
 * 手机号、证件号等的校验与脱敏
 */
public class PhoneStringUtils {

    /**
     * Eleven digits in total: a leading 1, a second digit from 3 to 9, then nine more.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 去掉空格和横线
     */
    public static String clearPhone(String phone) {
        return phone == null ? "" : phone.replaceAll("[\\s-]", "");
    }

    public static boolean isPhone(String phone) {
        // The pattern is matched against the raw string, so spaces or dashes make it fail; run
        // clearPhone first.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 138****1234
     */
    public static String hideNumber(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // An 11-digit number keeps its first 3 and last 4 digits, and exactly four stars go
        // between them, whatever the input length.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 保留前 4 位和后 4 位
     */
    public static String hideIdCardNo(String idNo) {
        if (idNo == null || idNo.length() < 8) {
            return idNo;
        }
        StringBuilder sb = new StringBuilder(idNo.substring(0, 4));
        // Starting at 8 adds one star for each hidden character. An 18-character number shows 4
        // characters, 10 stars and 4 characters, keeping its length. An input of exactly 8
        // characters gets no stars.
        for (int i = 8; i < idNo.length(); i++) {
            sb.append('*');
        }
        return sb.append(idNo.substring(idNo.length() - 4)).toString();
    }

    /**
     * 手机号按 hideNumber；邮箱只保留用户名的前 3 位
     */
    public static String hideAliAccountNo(String account) {
        if (account == null) {
            return null;
        }
        int at = account.indexOf('@');
        if (at < 0) {
            return hideNumber(account);
        }
        // A six-character name before @ keeps three characters and a two-character one keeps both.
        // Then come *** and everything from @ onward.
        return account.substring(0, Math.min(3, at)) + "***" + account.substring(at);
    }
}
