/*
 * Turns the numeric codes found in device settings into Chinese display labels. The methods that
 * take a string parse the code themselves, swallow any failure and return the input.
 * getUnlockMethod takes parsed ints and returns an empty string when no rule matches.
 * getSensityValue also takes a parsed int and always returns one of its labels. DeviceBean calls
 * each of these from its own getter.
 */
package com.zalritro.qxzsh.bean.locomotive;

public class TerminalUtils {

    // Unknown or unparsable values are returned unchanged
    public static String getNoCall(String value){
        String name = value;
        try {
            int count = Integer.parseInt(value);
            if (count == 0){
                name = "无";
            } else if (count == 1){
                name = "半小时";
            } else if ( count == 2){
                name = "一天";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getAlarmType(String value){
        String name = value;
        try {
            int count = Integer.parseInt(value);
            // Codes 1 to 7 each name a combination of notification channels; any other integer, 0
            // included, leaves the input string.
            switch (count){
                case 1:
                    name = "电话";
                    break;
                case 2:
                    name = "微信";
                    break;
                case 3:
                    name = "电话+微信";
                    break;
                case 4:
                    name = "APP推送";
                    break;
                case 5:
                    name = "APP推送+微信";
                    break;
                case 6:
                    name = "电话+微信+APP推送";
                    break;
                case 7:
                    name = "电话+APP推送";
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getFireLock(String value){
        String name = value;
        try {
            int count = Integer.parseInt(value);
            if (count == 0){
                name = "允许打火";
            } else if (count == 1){
                name = "熄火";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getAlarmDelay(String value){
        String name = value;
        try {
            // The zero label is also accepted as input and rewritten to "0.0", so it parses back
            // to that same label.
            if (value.equals("无")) {
                value = "0.0";
            }
            // The value is parsed as a float and then truncated, so "10", "10.0" and "1.9" all map
            // to the same label.
            int count = (int) Float.parseFloat(value);
            if (count == 0){
                name = "无";
            } else if (count == 10 || count == 1){
                name = "10分钟";
            } else if (count == 20 || count == 2){
                name = "20分钟";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getSensityValue(int count){
        String name = "";
        // Counts of 0 to 3 get one label and 4 to 6 a second; 7 and above share a third, and
        // negative values fall into the lowest band.
        if (count > 9){
            name = "超级灵敏";
        } else if (count > 6){
            name = "超级灵敏";
        } else if (count > 3) {
            name = "灵敏";
        } else {
            name = "非常不灵敏";
        }
        return name;
    }

    public static String getUnlockMethod(int method, int status){
        String name = "";
        // Method 2 depends on status, and only status 0 or 1 gives a label; any other method or
        // status yields an empty string.
        if (method == 0){
            name = "解锁撤防/5秒两次打开电门锁";
        } else if (method == 1){
            name = "解锁撤防/一次打开电门锁";
        } else if (method == 2){
            if (status == 0){
                name = "App布防撤防/撤防";
            } else if (status == 1){
                name = "App布防撤防/布防";
            }
        }
        return name;
    }
}
