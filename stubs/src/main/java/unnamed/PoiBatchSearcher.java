// Stand-in for the AMap search SDK's batch POI search (a server that can't be had here): looks the ids up in the
// places of amap/pois.tsv and throws the SDK's checked error fi when that data can't be read.
package unnamed;

import android.content.Context;

import com.amap.api.col._3nsl.fi;
import com.amap.api.navi.model.search.LatLonPoint;
import com.amap.api.navi.model.search.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * POI 批量查询：从地图搜索的 POI 数据（amap/pois.tsv）中按 id 查找，找不到的 id 不在结果中
 */
public class PoiBatchSearcher {
    public PoiBatchSearcher(Context context) {
    }

    public Map<String, PoiItem> search(PoiBatchQuery query) throws fi {
        Map<String, PoiItem> found = new HashMap<>();
        InputStream data = PoiBatchSearcher.class.getResourceAsStream("/amap/pois.tsv");
        if (data == null) {
            throw new fi("POI data unavailable", 1802);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(data, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // id, name, address, district, adcode, type code, latitude, longitude
                String[] f = line.split("\t");
                if (f.length < 8 || line.startsWith("#") || !query.getPoiIds().contains(f[0])) {
                    continue;
                }
                PoiItem item = new PoiItem(f[0], new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7])), f[1], f[2]);
                item.setTypeCode(f[5]);
                found.put(f[0], item);
            }
        } catch (IOException e) {
            throw new fi(e.getMessage(), 1802);
        }
        return found;
    }
}
