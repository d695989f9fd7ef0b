// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.model.OcrRequestParams): an image to recognise.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {
    private File imageFile;

    public void setImageFile(File imageFile) { this.imageFile = imageFile; }
}
