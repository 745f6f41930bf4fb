// Stand-in for the Android-PickerView library's wheel item interface, com.contrarywind.interfaces (not served).
package com.contrarywind.interfaces;

/**
 * An item an options picker shows by a text of its own; other items are shown by toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
