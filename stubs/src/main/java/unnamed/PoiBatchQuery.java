// Stand-in for the AMap search SDK's batch POI query (the SDK can't be had here): the POI ids to look up.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 POI id 批量查询
 */
public class PoiBatchQuery {
    private List<String> poiIds = new ArrayList<>();

    public List<String> getPoiIds() {
        return poiIds;
    }

    public void setPoiIds(List<String> poiIds) {
        this.poiIds = poiIds;
    }
}
