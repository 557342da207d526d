/*
 * Fragment that shows the fragment_car_source layout; initView does nothing, so the screen is
 * whatever that layout defines, and getInstance returns a new instance with no arguments on every
 * call.
 */
package com.lanvalor.wuCheHFD_shipper.car_source;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseFragment;

/**
 * 车源（首页没有它的标签）
 */
public class CarSourceFragment extends WCBaseFragment {

    public static CarSourceFragment getInstance() {
        return new CarSourceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_source;
    }

    @Override
    public void initView() {
    }
}
