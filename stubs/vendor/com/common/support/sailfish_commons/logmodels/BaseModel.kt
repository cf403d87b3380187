// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. The base of every record the APM logger accepts.
package com.common.support.sailfish_commons.logmodels

open class BaseModel
