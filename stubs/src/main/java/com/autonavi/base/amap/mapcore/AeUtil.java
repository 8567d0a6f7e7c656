// Stand-in for the AMap navigation engine's AeUtil (the engine can't be had here): the resource paths under the app's files.
package com.autonavi.base.amap.mapcore;

import android.content.Context;

import com.autonavi.base.ae.gmap.GLMapEngine;

import java.io.File;

public class AeUtil {
    public static GLMapEngine.InitParam initResource(Context context) {
        GLMapEngine.InitParam param = new GLMapEngine.InitParam();
        String root = context.getFilesDir().getAbsolutePath() + File.separator + "amap" + File.separator;
        param.mRootPath = root;
        param.mConfigContent = "";
        param.mOfflineDataPath = root + "data";
        param.mP3dCrossPath = root + "p3dcross";
        return param;
    }
}
