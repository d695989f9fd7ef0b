// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.model.AccessToken): the token; only its type is used.
package com.baidu.ocr.sdk.model;

public class AccessToken {}
