/*
 * Builds a Region from an endpoint and service name, adds it to the caller's list, and returns it.
 */
package app.region;

import com.amazonaws.regions.Region;

import java.util.ArrayList;

public final class RegionFactory {
    public static Region createRegion(String regionEndpoint, String serviceName, ArrayList regions) {
        Region region = new Region(regionEndpoint, serviceName);
        regions.add(region);
        return region;
    }
}
