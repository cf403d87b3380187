// Stand-in for the AWS SDK (no registry serves it): only the members the app calls. A region is
// kept by its name.
package com.amazonaws.regions;

public final class Regions {
    private final String name;

    private Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static Regions fromName(String regionName) {
        // Any name is accepted here; the SDK's enum throws for an unknown name.
        return new Regions(regionName);
    }
}
