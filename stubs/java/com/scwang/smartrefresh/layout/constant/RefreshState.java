// Stand-in for SmartRefreshLayout 1.x's RefreshState: only a parameter type here.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
}
