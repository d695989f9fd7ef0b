// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.model.Word): one recognised field's text.
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public String getWords() { return words; }

    public void setWords(String words) { this.words = words; }
}
