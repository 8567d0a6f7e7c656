// Stand-in for the AMap navigation engine's GLMapEngine (a renderer that can't be had here): only its InitParam, the resource paths.
package com.autonavi.base.ae.gmap;

public class GLMapEngine {
    public static class InitParam {
        public String mRootPath;
        public String mConfigContent;
        public String mOfflineDataPath;
        public String mP3dCrossPath;
    }
}
