// Stand-in for the AMap SDK (com.amap.api), whose search service needs its own server: the routes by bike.
package com.amap.api.services.route;

import java.util.List;

public class RideRouteResult {
    private final List<RoutePath> paths;

    public RideRouteResult(List<RoutePath> paths) {
        this.paths = paths;
    }

    public List<RoutePath> getPaths() {
        return paths;
    }
}
