// Stand-in for the vendor emoji UI library com.norrira.support (no registry serves it): one emoji
// face of the panel, with only the member the app reads (app.ui.gift.EmojiFaceAdapter): its image
// file name, e.g. "smile.png".
package com.norrira.support.emojifaceutil

class EmojiFace(val fileName: String)
