/*
 * Holds task_id and job_id, plus isOk and code, which can be changed after creation.
 */
package com.belrarex.xfzmsz.bean

data class FaceMovie(
    val task_id: String,
    val job_id: String,
    var isOk: Boolean,
    var code: Int,
    val msg: String
)
