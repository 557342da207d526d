// Stand-in for flowlayout-lib's TagFlowLayout: a FlowLayout of tags from a TagAdapter; tapping a tag toggles its selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mLayout = this;
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        for (int i = 0; i < mTagAdapter.mTagDatas.size(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.mTagDatas.get(i));
            TagView container = new TagView(getContext());
            if (tagView.getLayoutParams() != null) container.setLayoutParams(tagView.getLayoutParams());
            tagView.setDuplicateParentStateEnabled(true);
            container.addView(tagView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(container);
            final int position = i;
            container.setOnClickListener(v -> toggle(position, (TagView) v));
            if (mTagAdapter.mCheckedPosList.contains(i)) setChecked(position, container, true);
        }
    }

    /**
     * Every tap toggles freely, so any number of tags can be selected. The library also enforces a
     * maximum set through setMaxSelectCount, which this stub lacks.
     */
    private void toggle(int position, TagView view) {
        setChecked(position, view, !view.isChecked());
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
    }

    private void setChecked(int position, TagView view, boolean checked) {
        view.setChecked(checked);
        if (checked) {
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, view.getChildAt(0));
        } else {
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, view.getChildAt(0));
        }
    }

    // The checkable frame around a tag view; the tag view takes its checked state for its drawables.
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) mergeDrawableStates(states, CHECK_STATE);
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }
    }
}
