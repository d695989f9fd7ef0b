/*
 * Callback handing a view a vin string, a QR code string and a message.
 */
package com.zalritro.qxzsh.common;

public interface IReturnVinWithQrCode {
    void returnCarVinWithQrCode(String vin,String qrCode,String message);
}
