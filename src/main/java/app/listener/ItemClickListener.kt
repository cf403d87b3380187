package app.listener

/** The item-click listener of BRVAH, under the name the main handlers import. */
typealias ItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
