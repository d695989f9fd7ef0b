/*
 * Requires an item to supply its display name and be serializable.
 */
package com.zalritro.qxzsh.bean.locomotive;

import java.io.Serializable;

public interface WheelItem extends Serializable  {

    String getName();
}
