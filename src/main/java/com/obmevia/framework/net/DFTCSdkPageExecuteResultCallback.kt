/*
 * Single-method callback that carries one Boolean outcome back from a host page.
 */
package com.obmevia.framework.net

/**
 * 用于宿主APP与SDk共享统一页面过程中，用于返回处理结果，再决定是否退出SDk
 *
 */
interface DFTCSdkPageExecuteResultCallback {
    fun executeResult(result: Boolean)
}
