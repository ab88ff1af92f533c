// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle: how a footer moves.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
