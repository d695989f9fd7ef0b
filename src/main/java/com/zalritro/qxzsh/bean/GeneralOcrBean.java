/*
 * Holds text recognition output as a list of lines, with each line's text in words.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/**
 * 百度通用文字识别结果，字段名即返回的 JSON 键
 */
public class GeneralOcrBean {
    public List<WordsResultBean> words_result;

    public static class WordsResultBean {
        public String words;
    }
}
