package com.belrarex.xfzmsz.bean

/**
 * No field of this bean is read anywhere yet.
 */
class MaterialInfoBean
