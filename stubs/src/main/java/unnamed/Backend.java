// Stand-in for the app's backend (a server that can't be had here): answers from backend/main.json on the class
// path, or from the resource that the system property backend.data names, on the main thread as the network
// library does. When that data or its field is missing it fails as a server does, with code "404".
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

final class Backend {
    private Backend() {
    }

    static <T> void answer(String field, IResponse<T> response, Function<JSONObject, T> read) {
        JSONObject data = load();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (data == null || !data.containsKey(field)) {
                response.onFailure("404", "no data for " + field);
            } else {
                response.onSuccess(read.apply(data));
            }
        });
    }

    private static JSONObject load() {
        String name = System.getProperty("backend.data", "/backend/main.json");
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return in == null ? null : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}
