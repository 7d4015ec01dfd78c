// Stand-in for Android-PickerView (com.contrarywind.interfaces.IPickerViewData), written from the app's callers.
package com.contrarywind.interfaces;

/** An option item that gives its own text for an OptionsPickerView wheel. */
public interface IPickerViewData {
    String getPickerViewText();
}
