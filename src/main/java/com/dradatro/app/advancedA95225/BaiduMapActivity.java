/*
 * 公司位置. Baidu's map SDK is not served and a map renderer is not rebuilt here: this screen
 * shows the company's name and its coordinates, which the main screen left in Info, as text.
 */
package com.dradatro.app.advancedA95225;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dradatro.app.advancedA95225.tool.Info;

public class BaiduMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView location = new TextView(this);
        location.setPadding(24, 24, 24, 24);
        location.setText(Info.companyName + "\n" + Info.memberDetailLat + ", " + Info.memberDetailLng);
        setContentView(location);
    }
}
