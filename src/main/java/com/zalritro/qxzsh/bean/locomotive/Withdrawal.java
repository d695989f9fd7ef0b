/*
 * Names a group together with its list of item strings, and returns name from both getName and
 * toString. ItemBean is an inner class, so each instance needs an enclosing Withdrawal.
 */
package com.zalritro.qxzsh.bean.locomotive;

import java.util.ArrayList;
import java.util.List;

public class Withdrawal implements WheelItem {
    public String name;
    public List<String> itemsList = new ArrayList<>();

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public class ItemBean {
        public String name;

        @Override
        public String toString() {
            return name;
        }
    }
}
