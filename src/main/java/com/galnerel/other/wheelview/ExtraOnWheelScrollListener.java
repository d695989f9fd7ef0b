/*
 * ExtraWheelView calls started on touch down and finished on touch up or cancel, bracketing each
 * gesture.
 */
package com.galnerel.other.wheelview;

/**
 * Told when a drag on an ExtraWheelView starts and when it ends.
 */
public interface ExtraOnWheelScrollListener {
    void onScrollingStarted(ExtraWheelView wheel);

    void onScrollingFinished(ExtraWheelView wheel);
}
