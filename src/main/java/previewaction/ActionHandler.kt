/*
 * Generic in both data type and action type; handleAction returns nothing to its caller.
 */
package previewaction

/**
 * Written from its callers (ShowImageUrlMoreHolderView.actionHandler, PreviewActionHandler):
 * receives an action on the shown data.
 */
interface ActionHandler<D, A> {
    fun handleAction(data: D, action: A)
}
