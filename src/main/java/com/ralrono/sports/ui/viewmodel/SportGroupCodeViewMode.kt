/*
 * Turns the sport group JSON passed in the screen's extras back into a SportGroup and publishes it
 * through sportGroup.
 */
package com.ralrono.sports.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralrono.sports.data.response.SportGroup
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.gson

class SportGroupCodeViewMode : BaseViewModel() {

    var sportGroup = MutableLiveData<SportGroup>()

    fun getSportsGroup(extras: Bundle) {
        // The sender must have stored the JSON under this exact key.
        val sportsGroupJson = extras.getString("sports_group_json_str")
        sportGroup.value = gson.fromJson(sportsGroupJson, SportGroup::class.java)
    }

}
