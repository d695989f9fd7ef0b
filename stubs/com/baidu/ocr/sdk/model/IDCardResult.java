// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.model.IDCardResult): the fields read off an ID card. The SDK
// fills them from the OCR server's answer; none comes here.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String idCardSide, jsonRes;
    private Word name, idNumber, address, ethnic, signDate, expiryDate, issueAuthority;

    public String getIdCardSide() { return idCardSide; }

    public String getJsonRes() { return jsonRes; }

    public Word getName() { return name; }

    public Word getIdNumber() { return idNumber; }

    public Word getAddress() { return address; }

    public Word getEthnic() { return ethnic; }

    public Word getSignDate() { return signDate; }

    public Word getExpiryDate() { return expiryDate; }

    public Word getIssueAuthority() { return issueAuthority; }
}
