package com.dradatro.app.advancedA95225.fragment;

/**
 * 抽奖 (Lottery). Its content is not part of this app yet: it shows the module's title.
 */
public class LotteryFragment extends MiddleFragment {

    public LotteryFragment(int position) {
        super(position);
    }
}
