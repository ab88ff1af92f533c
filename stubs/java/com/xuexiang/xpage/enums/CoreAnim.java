// Stand-in for XPage's CoreAnim: the page animations a @Page can name.
package com.xuexiang.xpage.enums;

public enum CoreAnim {
    none, slide, fade
}
