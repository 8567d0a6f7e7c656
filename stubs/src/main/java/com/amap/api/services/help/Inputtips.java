// Stand-in for the AMap search SDK's Inputtips (its server can't be had here): matches the keyword against the
// names and addresses of the places in amap/pois.tsv, within the query's city (a city name or an adcode), and
// answers on the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = search(query.getKeyword(), query.getCity());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }

    private static List<Tip> search(String keyword, String city) {
        List<Tip> tips = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return tips;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Inputtips.class.getResourceAsStream("/amap/pois.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // id, name, address, district, adcode, type code, latitude, longitude
                String[] f = line.split("\t");
                if (f.length < 8 || line.startsWith("#")) {
                    continue;
                }
                boolean inCity = city == null || city.isEmpty() || f[3].contains(city)
                        || (city.length() >= 4 && f[4].startsWith(city.substring(0, 4)));
                if (inCity && (f[1].contains(keyword) || f[2].contains(keyword))) {
                    tips.add(new Tip(f[0], f[1], f[2], f[3], f[4], f[5],
                            new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7]))));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return tips;
    }
}
