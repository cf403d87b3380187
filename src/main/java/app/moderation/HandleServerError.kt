package app.moderation

import android.content.Context
import app.base.error.ApiError

/**
 * The screens' shorthand for ServerErrorHandler.handleError with the screen as context.
 */
fun Context.handleServerError(err: ApiError?) = ServerErrorHandler.handleError(this, err)
