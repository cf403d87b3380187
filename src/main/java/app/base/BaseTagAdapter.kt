package app.base

/**
 * What a start-up task (ServiceBase) does when AppStartup runs it.
 */
interface BaseTagAdapter : Runnable
