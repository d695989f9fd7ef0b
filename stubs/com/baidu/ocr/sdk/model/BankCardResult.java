// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.model.BankCardResult): filled from the OCR server's answer in
// the SDK; none comes here.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private String bankCardNumber;

    public String getBankCardNumber() { return bankCardNumber; }
}
