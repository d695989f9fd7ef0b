/*
 * Nests three recognised fields under words_result. Each field is a WordBean whose text is held in
 * Words, and any of them may be null.
 */
package com.zalritro.qxzsh.bean;

/**
 * 百度营业执照识别结果，字段名即返回的 JSON 键
 */
public class OcrResponseBean {
    public WordsResultBean words_result;

    public static class WordsResultBean {
        public WordBean 社会信用代码;
        public WordBean 单位名称;
        public WordBean 地址;
    }

    public static class WordBean {
        public String Words;
    }
}
