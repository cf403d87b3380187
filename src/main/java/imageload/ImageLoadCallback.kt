/*
 * T is the resource type; onImageFailed carries no cause.
 */
package imageload

/**
 * Told when an image load ends: onImageReady with the loaded resource, or onImageFailed.
 */
interface ImageLoadCallback<T> {
    fun onImageReady(resource: T)

    fun onImageFailed()
}
