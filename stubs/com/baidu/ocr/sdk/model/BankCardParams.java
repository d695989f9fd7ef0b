// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.model.BankCardParams): the bank card image to recognise.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File imageFile;

    public File getImageFile() { return imageFile; }

    public void setImageFile(File imageFile) { this.imageFile = imageFile; }
}
