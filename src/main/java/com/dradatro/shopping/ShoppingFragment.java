package com.dradatro.shopping;

import com.dradatro.app.advancedA95225.fragment.MiddleFragment;

/**
 * 商城 (MD007, MD010). Its content is not part of this app yet: it shows the module's title.
 */
public class ShoppingFragment extends MiddleFragment {

    public ShoppingFragment(String classId, int type, int position) {
        super(position);
    }
}
