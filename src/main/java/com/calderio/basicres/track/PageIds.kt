/*
 * Named numeric page ids, read through id.
 */
package com.calderio.basicres.track

enum class PageIds(val id: Int) {
    order(3), schedule(4), star(5), member(6), mine(7)
}
