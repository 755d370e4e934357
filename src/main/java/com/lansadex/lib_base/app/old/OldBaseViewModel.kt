/*
 * Adds nothing to BaseViewModel, so subclasses get the same loading flag.
 */
package com.lansadex.lib_base.app.old

import com.lansadex.lib_base.app.BaseViewModel

open class OldBaseViewModel : BaseViewModel()
