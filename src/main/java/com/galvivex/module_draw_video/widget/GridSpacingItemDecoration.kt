package com.galvivex.module_draw_video.widget

/** The video module's grids use the same even spacing as module home's. */
typealias GridSpacingItemDecoration = com.lansadex.module_home.widget.GridSpacingItemDecoration
