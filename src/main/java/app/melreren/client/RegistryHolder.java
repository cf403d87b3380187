/*
 * Holds one process-wide, insertion-ordered map through the static registry field; INSTANCE itself
 * carries no state.
 */
package app.melreren.client;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class RegistryHolder {

    @NotNull
    public static final RegistryHolder INSTANCE = new RegistryHolder();

    @NotNull
    public static final LinkedHashMap registry = new LinkedHashMap();
}
