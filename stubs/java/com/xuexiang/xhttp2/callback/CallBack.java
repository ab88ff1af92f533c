// Stand-in for XHttp2's CallBack: common base of the request callbacks.
package com.xuexiang.xhttp2.callback;

public abstract class CallBack<T> {
}
