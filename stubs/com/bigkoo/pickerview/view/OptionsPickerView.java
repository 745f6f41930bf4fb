// Stand-in for the Android-PickerView library, com.bigkoo.pickerview (not served): a dialog of up to three linked wheels.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Three wheels (platform NumberPickers) in a dialog. The second wheel lists the items of the first
 * wheel's pick, the third those of the first two picks; a wheel without items is hidden. "确定"
 * tells the listener the three positions and closes the dialog; "取消" only closes it.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int textColor;
    private final int textSize;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int textColor, int textSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    /**
     * @param options2Items per item of the first wheel, the items of the second (may be null)
     * @param options3Items per first and second pick, the items of the third (may be null)
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker wheel1 = wheel(row);
        NumberPicker wheel2 = wheel(row);
        NumberPicker wheel3 = wheel(row);
        fill(wheel1, items1);
        refill(wheel1, wheel2, wheel3);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refill(wheel1, wheel2, wheel3));
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(wheel3, at(items3, wheel1.getValue(), wheel2.getValue())));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        View confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
        });
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            if (textColor != 0) wheel.setTextColor(textColor);
            if (textSize > 0) wheel.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void refill(NumberPicker wheel1, NumberPicker wheel2, NumberPicker wheel3) {
        fill(wheel2, at(items2, wheel1.getValue()));
        fill(wheel3, at(items3, wheel1.getValue(), wheel2.getValue()));
    }

    /**
     * Shows the items on the wheel at position 0, or hides it when there are none.
     */
    private void fill(NumberPicker wheel, List<?> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setVisibility(View.VISIBLE);
    }

    private static List<?> at(List<? extends List<?>> lists, int index) {
        return lists == null || index >= lists.size() ? null : lists.get(index);
    }

    private static List<?> at(List<? extends List<? extends List<?>>> lists, int index1, int index2) {
        List<? extends List<?>> inner = lists == null || index1 >= lists.size() ? null : lists.get(index1);
        return inner == null || index2 >= inner.size() ? null : inner.get(index2);
    }
}
