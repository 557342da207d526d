// Stand-in for ConvenientBanner: a horizontal pager with one page per item, turning every few seconds.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    private static final long TURNING_TIME = 5000;
    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Turns every 5 s even while the user touches it, and from the last page scrolls back across
     * every page to the first. ConvenientBanner instead pauses turning on touch and loops straight
     * on to the first page.
     */
    private final Runnable mTurning = new Runnable() {
        @Override
        public void run() {
            int count = mPager.getAdapter().getItemCount();
            if (count > 1) {
                mPager.smoothScrollToPosition((mLayoutManager.findFirstVisibleItemPosition() + 1) % count);
            }
            postDelayed(this, TURNING_TIME);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mPager);
        addView(mPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ConvenientBanner<T> setPages(final CBViewHolderCreator holderCreator, final List<T> datas) {
        mPager.setAdapter(new RecyclerView.Adapter<Holder<T>>() {
            @SuppressWarnings("unchecked")
            @Override
            public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
                final Holder<T> holder = holderCreator.createHolder(
                        LayoutInflater.from(parent.getContext()).inflate(holderCreator.getLayoutId(), parent, false));
                holder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(Holder<T> holder, int position) {
                holder.updateUI(datas.get(position));
            }

            @Override
            public int getItemCount() {
                return datas.size();
            }
        });
        return this;
    }

    public ConvenientBanner<T> startTurning() {
        removeCallbacks(mTurning);
        postDelayed(mTurning, TURNING_TIME);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }
}
