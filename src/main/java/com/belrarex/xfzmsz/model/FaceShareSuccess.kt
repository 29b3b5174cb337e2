/*
 * Publishes non-null face-share data to faceShareResult, and null data keeps the previous value.
 */
package com.belrarex.xfzmsz.model

import com.belrarex.xfzmsz.bean.FaceShareBean
import com.belrarex.xfzmsz.bean.GSBaseResponse

internal class FaceShareSuccess(
    private val model: InviteViewModel
) : (GSBaseResponse<FaceShareBean>) -> Unit {

    override fun invoke(bean: GSBaseResponse<FaceShareBean>) {
        // LiveData's value setter must run on the main thread.
        bean.data?.run { model.faceShareResult.value = this }
    }
}
