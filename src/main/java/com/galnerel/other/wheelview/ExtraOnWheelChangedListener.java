/*
 * Called from ExtraWheelView.setCurrentItem after the index changes, with the previous and new
 * item indexes.
 */
package com.galnerel.other.wheelview;

/**
 * Told when the current item of an ExtraWheelView changes.
 */
public interface ExtraOnWheelChangedListener {
    void onChanged(ExtraWheelView wheel, int oldValue, int newValue);
}
