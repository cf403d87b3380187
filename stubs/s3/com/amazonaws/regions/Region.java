// Stand-in for the AWS SDK (no registry serves it): only the members the app calls.
package com.amazonaws.regions;

public final class Region {
    private final String name;

    private Region(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static Region getRegion(Regions region) {
        // A new object comes back on each call, where the SDK hands back its shared Region.
        return new Region(region.getName());
    }
}
