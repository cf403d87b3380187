package app.ui.click

/** BRVAH's item click listener. */
typealias ItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
