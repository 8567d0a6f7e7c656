/*
 * Receives each kind of sensor reading through its own setter, always with a timestamp as the last
 * argument; NaviRegistry holds the registered receivers.
 */
package unnamed;

/**
 * 传感器数据的接收方
 */
public interface SensorListener {
    void setLight(float value, int accuracy, long timestamp);

    void setOrientation(int accuracy, float x, float y, float z, long timestamp);

    void setCompass(double heading, long timestamp);

    void setMagnetic(float x, float y, float z, long timestamp);

    void setGyro(float x, float y, float z, float a, float b, float c, float temperature, long timestamp);

    void setAcce3D(float x, float y, float z, float a, float b, float c, long timestamp);
}
