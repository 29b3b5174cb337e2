/*
 * A category with a fixed id and name and a selection flag.
 */
package com.belrarex.xfzmsz.bean

/**
 * Callers use Java-style accessors (getId, getName, isSel, setSel), so the fields are private
 * behind explicit functions.
 */
data class BzCateBean(
    private val id: Int = 0,
    private val name: String = "",
    private var isSel: Boolean = false
) {
    fun getId(): Int = id

    fun getName(): String = name

    fun isSel(): Boolean = isSel

    /**
     * isSel counts in equals and hashCode, so toggling it changes equality.
     */
    fun setSel(sel: Boolean) {
        isSel = sel
    }
}
