// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), not served by any registry here:
// the states of the layout that the app tells apart.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
