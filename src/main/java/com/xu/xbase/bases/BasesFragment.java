/*
 * Base for fragments, built like BasesActivity. onCreateView inflates the layout that the subclass
 * names without attaching it, binds ButterKnife to that view and then runs initView. The static
 * fields hold the same map and Bundle objects as BasesActivity, so entries put in through either
 * class are seen by both, as long as neither field is reassigned.
 */
package com.xu.xbase.bases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.Map;

/**
 * Description: Fragment 基类，请求参数和请求头与 Activity 共用
 */
public abstract class BasesFragment extends Fragment implements View.OnClickListener {
    public static Map<String, Object> mParams = BasesActivity.mParams;
    public static Map<String, String> mHeaders = BasesActivity.mHeaders;
    public static Bundle mBundle = BasesActivity.mBundle;
    protected Activity mActivity;

    public abstract int getLayoutId();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mActivity is set only here. toastShow and openActivity therefore need onCreateView to
        // have run first; before that mActivity is null.
        mActivity = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Empty, so any subclass that registers this fragment as a click listener must override it.
     */
    @Override
    public void onClick(View v) {
    }

    public void toastShow(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
