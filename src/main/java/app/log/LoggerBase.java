/*
 * Declares an empty class that has no members and can be extended.
 */
package app.log;

public class LoggerBase
{   
    
}
