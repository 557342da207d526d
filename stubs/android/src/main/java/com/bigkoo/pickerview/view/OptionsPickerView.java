// Stand-in for Android-PickerView's OptionsPickerView: a plain list dialog of the options.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        mOptions = optionsItems;
    }

    // Only the first level is offered; the callers pass no further levels.
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions = options1Items;
    }

    public void show() {
        CharSequence[] items = new CharSequence[mOptions.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(mOptions.get(i));
        }
        // The second and third indexes are always 0 and the view is null here; the library passes
        // each level's chosen index and the clicked view.
        new AlertDialog.Builder(mContext)
                .setItems(items, (dialog, which) -> mListener.onOptionsSelect(which, 0, 0, null))
                .show();
    }
}
