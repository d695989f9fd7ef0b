/*
 * Callbacks signalling that a lock or an unlock request has completed.
 */
package com.zalritro.qxzsh.common;

public interface ILockGpsView {
    void returnLock();
    void returnUnLock();
}
