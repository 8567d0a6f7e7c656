// Stand-in for the AMap navigation SDK's ParallelRoadListener (the SDK can't be had here): a parallel-road listener.
package com.amap.api.navi;
public interface ParallelRoadListener {
}
