// Stand-in for SmartRefreshLayout 1.x's RefreshKernel: handed to footers; nothing is called on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
