// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.model.GeneralResult): the OCR server's raw JSON answer (none
// comes here).
package com.baidu.ocr.sdk.model;

public class GeneralResult extends OcrResponseResult {}
