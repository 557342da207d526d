/*
 * Base for full-screen, focusable popups. The constructor inflates the subclass layout from
 * getViewId into view and dims the backdrop with translucent black. Subclasses report results
 * through the ClickListener given to setClickListener.
 */
package com.xu.xbase.bases;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Description: 弹窗基类，点击结果通过 ClickListener 回传
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {
    protected View view;
    protected ClickListener mClickListener;

    public BasePopupWindow(Activity activity) {
        super(activity);
        // getViewId runs here, before subclass fields are initialized, so it must return a
        // constant.
        view = LayoutInflater.from(activity).inflate(getViewId(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    public abstract int getViewId();

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void onClickListener(Object value);
    }
}
