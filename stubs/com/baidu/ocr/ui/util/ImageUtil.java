// Stand-in for the ImageUtil of the Baidu OCR ui module as this project changed it (com.baidu.ocr.ui.util):
// isVideo tells a video from an image by the file extension of a path or URL.
package com.baidu.ocr.ui.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ImageUtil {
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "avi", "mov", "mkv", "flv", "wmv", "rmvb", "m4v", "mpeg", "mpg", "webm", "ts");

    public static boolean isVideo(String path) {
        if (path == null) return false;
        String p = path.replaceAll("[?#].*$", "");
        int dot = p.lastIndexOf('.');
        return dot >= 0 && dot > p.lastIndexOf('/') && VIDEO.contains(p.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
