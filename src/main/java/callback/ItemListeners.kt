/*
 * The aliases only rename the types, so a listener written for either name fits wherever the other
 * is expected.
 */
package callback

// The list click listeners of BRVAH under the names the chat lists import.
typealias ItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
typealias ItemLongClickListener = com.chad.library.adapter.base.listener.OnItemLongClickListener
