// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.model.OcrResponseResult): the OCR server's raw JSON answer
// (none comes here).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() { return jsonRes; }
}
