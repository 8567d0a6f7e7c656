/*
 * getDeviceId forwards to DeviceInfo, while obtainId returns DeviceInfo's fallback id when one
 * exists and otherwise creates one. A new id is a random UUID written to KeyValueStore under
 * KEY_DEVICE_ID_ plus prdId, and to a file named device_id_ plus prdId in the app's files
 * directory. readPrimaryId and readSecondaryId read those two copies back, each returning an empty
 * string when nothing is found.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * 设备标识：按产品 id 生成一次，存于偏好（主）与应用文件（副）两处
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo.getDeviceId(context);
    }

    public static String obtainId(Context context, String prdId) {
        String id = DeviceInfo.getFallbackId(context, prdId);
        // A non-empty id from DeviceInfo is returned as is, and nothing is written.
        if (!id.isEmpty()) {
            return id;
        }
        id = UUID.randomUUID().toString();
        KeyValueStore.Companion.putString(primaryKey(prdId), id);
        try {
            Files.write(secondaryFile(context, prdId).toPath(), id.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return id;
    }

    public static String readPrimaryId(Context context, String prdId) {
        return KeyValueStore.Companion.getString(primaryKey(prdId), "");
    }

    public static String readSecondaryId(Context context, String prdId) {
        File file = secondaryFile(context, prdId);
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            return "";
        }
    }

    private static String primaryKey(String prdId) {
        return "KEY_DEVICE_ID_" + prdId;
    }

    private static File secondaryFile(Context context, String prdId) {
        return new File(context.getFilesDir(), "device_id_" + prdId);
    }
}
