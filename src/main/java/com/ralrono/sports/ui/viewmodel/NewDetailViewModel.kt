/*
 * Records a view of a knowledge item on the server, then publishes its type id through the shared
 * event model.
 */
package com.ralrono.sports.ui.viewmodel

import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.eventViewModel
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class NewDetailViewModel : BaseViewModel() {
    fun setDetailNum(id: String, typeId: String) {
        rxHttpRequest {
            // The event is set only after the await returns, so a failed request sends no event.
            onRequest = {
                SportRepository.setSportKnowledgeNum(id).await()
                eventViewModel.viewNewsEvent.value = typeId
            }
        }
    }

}
