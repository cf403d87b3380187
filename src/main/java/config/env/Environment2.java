/*
 * Lists the three deployment environments a configuration can select.
 */
package config.env;

public enum Environment2 {
    dev,
    fat,
    pro
}
