/*
 * Callbacks for a view told when cancelling an order or ending a lease succeeds.
 */
package com.zalritro.qxzsh.common;

public interface ICancelOrderView {
    void returnCancelOrderSuccess();
    void returnEndLeaseSuccess();
}
