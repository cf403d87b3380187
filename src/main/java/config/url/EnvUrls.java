/*
 * Fixed lookup from environment to base service URL. Only FAT and PRO have entries, so a lookup
 * for any other Env returns null.
 */
package config.url;

import com.common.support.atd.base.Env;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class EnvUrls {
    @NotNull
    public static final Map<Env, String> urls = MapsKt.mapOf(
            new Pair<>(Env.FAT, "https://fat.service.example"),
            new Pair<>(Env.PRO, "https://service.example")
    );
}
