// Stand-in for the AMap navigation engine's SoundInfo (the engine can't be had here): a custom voice prompt.
package com.autonavi.ae.guide;

public class SoundInfo {
}
