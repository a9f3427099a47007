package com.ralrono.sports

import com.ralrono.sports.ui.viewmodel.EventViewModel

/** The app-wide EventViewModel shared by every sports screen. */
val eventViewModel: EventViewModel by lazy {
    (me.hgj.mvvmhelper.base.appContext as SportsApplication).appViewModelProvider[EventViewModel::class.java]
}
