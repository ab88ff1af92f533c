// Stand-in for XUI's IPickerViewItem: an item that gives its own picker text.
package com.xuexiang.xui.widget.picker.wheelview.interfaces;

public interface IPickerViewItem {
    String getPickerViewText();
}
