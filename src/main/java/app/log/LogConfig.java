/*
 * Holds four public static flags, one per log level, each false until some caller assigns it.
 */
package app.log;

public final class LogConfig
{
    public static boolean debugEnabled;
    public static boolean warnEnabled;
    public static boolean errorEnabled;
    public static boolean infoEnabled;
}
