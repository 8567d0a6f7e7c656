// Stand-in for the AMap navigation SDK's navigation page (a renderer that can't be had here): a plain screen that
// shows the start, the end and the travel mode it was given.
package com.amap.api.navi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.model.Poi;

public class AmapRouteActivity extends Activity {
    static final String EXTRA_START = "start";
    static final String EXTRA_END = "end";
    static final String EXTRA_TYPE = "naviType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Poi start = getIntent().getParcelableExtra(EXTRA_START);
        Poi end = getIntent().getParcelableExtra(EXTRA_END);
        TextView text = new TextView(this);
        text.setText(describe(start) + "\n" + describe(end) + "\n" + getIntent().getStringExtra(EXTRA_TYPE));
        setContentView(text);
    }

    private static String describe(Poi poi) {
        return poi == null ? "" : poi.getName() + " " + poi.getCoordinate();
    }
}
