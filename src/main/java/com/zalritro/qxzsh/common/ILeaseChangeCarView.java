/*
 * Callback signalling that a lease change-car request succeeded.
 */
package com.zalritro.qxzsh.common;

public interface ILeaseChangeCarView {
    void returnLeaseChangeCarSuccess();
}
