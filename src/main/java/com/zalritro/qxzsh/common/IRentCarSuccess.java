/*
 * Callback a view implements to learn that renting a car succeeded.
 */
package com.zalritro.qxzsh.common;

public interface IRentCarSuccess {
    void rentCarSuccess();
}
