/* Part of the WheelView stand-in (com.contrarywind:wheelview, not served here): an item that names its own wheel text. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
