/*
 * Shows the company's name and mobile number in the module body. The constructor finds the
 * module's menu position by its "AboutUs" code so that MiddleFragment can title the page;
 * onCreateView adds an empty text view and posts an About_usParser request, and the callback fills
 * the text when the reply arrives.
 */
package com.dradatro.app.advancedA95225.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatro.app.advancedA95225.R;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.net.NetTaskResultInterface;
import com.dradatro.app.advancedA95225.net.NetTool;
import com.dradatro.app.advancedA95225.parser.About_usParser;
import com.example.searchapp.bean.AboutUsBean;

/**
 * 关于我们 (AboutUs): the company's name and telephone number from the server.
 */
public class AboutUsFragment extends MiddleFragment {
    private TextView company;

    public AboutUsFragment() {
        // positionOf runs when the fragment is constructed, so the menu must already be in
        // Info.mLeftAppInfoList; otherwise the position is -1 and the title stays empty.
        super(positionOf("AboutUs"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        company = new TextView(getActivity());
        company.setPadding(24, 24, 24, 24);
        body.addView(company);
        NetTool.netWork(companyResult, new About_usParser(getString(R.string.app_id)), null, getActivity());
        return view;
    }

    private NetTaskResultInterface companyResult = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity myBaseEntity) {
            // A failed request delivers null, which fails this check, so the text stays empty.
            if (myBaseEntity instanceof AboutUsBean) {
                AboutUsBean aboutUsBean = (AboutUsBean) myBaseEntity;
                company.setText(aboutUsBean.getName() + "\n" + aboutUsBean.getMobile());
            }
        }
    };
}
