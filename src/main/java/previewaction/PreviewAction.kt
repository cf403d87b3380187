/*
 * Ordinals follow declaration order: Default is 0 and LongClick is 1.
 */
package previewaction

/**
 * Written from its callers (PreviewClickListener, PreviewActionHandler): what the user did on the
 * previewed image; a tap closes the preview, a long press opens the action dialog.
 */
enum class PreviewAction {
    Default,
    LongClick
}
