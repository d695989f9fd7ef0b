// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.model.GeneralBasicParams): an image to read text from.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {
    private File imageFile;
    private boolean detectDirection;

    public void setImageFile(File imageFile) { this.imageFile = imageFile; }

    public void setDetectDirection(boolean detectDirection) { this.detectDirection = detectDirection; }
}
